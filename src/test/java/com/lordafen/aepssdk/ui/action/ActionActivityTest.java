package com.lordafen.aepssdk.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordafen.aepssdk.AepsHost;
import com.lordafen.aepssdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {
    private AepsHost host;

    @Before
    public void setUp() throws Exception {
        host = new AepsHost();
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void withdrawalDebitsTheAccountAndClearsTheForm() {
        host.open(R.string.actionWithdraw);
        host.fill("State Bank of India", "Mantra", "123456789012", "9876543210", "500");
        host.submit();
        host.scanAndReturn();
        String message = AepsHost.message(host.action, "displayMessageDialog");
        assertTrue(message, message.startsWith("Cash Withdrawal\n\n \u20b9500.00 \n\nBank Balance \u20b9 9500.00"));
        assertEquals("", ((com.google.android.material.textfield.TextInputLayout) host.action.findViewById(R.id.aadharTextField)).getEditText().getText().toString());
    }
}
