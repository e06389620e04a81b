/*
 * Runs whole transactions through the action and scan screens against the local server and checks
 * the text the user would see. Each test gets a new AepsHost and so a new server, which is why
 * each starts from the stub accounts' opening balances. transact() goes through open, fill, submit
 * and scan-and-return, then reads the displayMessageDialog text.
 */
package com.lordafen.aepssdk.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lordafen.aepssdk.AepsHost;
import com.lordafen.aepssdk.R;
import com.lordafen.aepssdk.ui.statement.DisplayMiniStatementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {
    private static final String SBI = "State Bank of India";
    private static final String AADHAAR = "123456789012";
    private static final String MOBILE = "9876543210";
    private AepsHost host;

    @Before
    public void setUp() throws Exception {
        host = new AepsHost();
    }

    @After
    public void tearDown() {
        // Stops the server this test's host started, so it does not outlive the test.
        host.server.stop();
    }

    /**
     * Always uses the same bank, device and mobile number; only the action, Aadhaar number and
     * amount vary.
     */
    private String transact(int action, String aadhaar, String amount) {
        host.open(action);
        host.fill(SBI, "Mantra", aadhaar, MOBILE, amount);
        host.submit();
        host.scanAndReturn();
        return AepsHost.message(host.action, "displayMessageDialog");
    }

    @Test
    public void withdrawalDebitsTheAccountAndClearsTheForm() {
        String message = transact(R.string.actionWithdraw, AADHAAR, "500");
        // The account opens at 10000.00, so withdrawing 500 leaves 9500.00. The message starts
        // with the action's name and carries a transaction ID that begins with WTX.
        assertTrue(message, message.startsWith("Cash Withdrawal\n\n \u20b9500.00 \n\nBank Balance \u20b9 9500.00 \n \n\nTransaction ID : WTX"));
        // A successful transaction empties the form, checked here on the Aadhaar field.
        assertEquals("", ((TextInputLayout) host.action.findViewById(R.id.aadharTextField)).getEditText().getText().toString());
        assertEquals("Cash Withdrawal", ((TextView) host.action.findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void depositIsCreditedAndBalanceEnquiryShowsIt() {
        String deposit = transact(R.string.actionDeposit, AADHAAR, "1000");
        // 10000.00 plus 1000 gives 11000.00, and the balance enquiry that follows on the same
        // server sees it.
        assertTrue(deposit, deposit.startsWith("Cash Deposit\n\n \u20b91000.00 \n\nBank Balance \u20b9 11000.00 \n \n\nTransaction ID : WTX"));
        String message = transact(R.string.actionBalance, AADHAAR, null);
        // Balance enquiry hides the amount field, and fill() types no amount for it.
        assertEquals(View.GONE, host.action.findViewById(R.id.amountTextField).getVisibility());
        assertTrue(message, message.startsWith("Bank Balance\n\n\u20b9 11000.00 \n\nTransaction ID : WTX"));
    }

    @Test
    public void miniStatementListsTheAccountsLines() {
        host.open(R.string.actionStatement);
        host.fill(SBI, "Mantra", AADHAAR, MOBILE, null);
        host.submit();
        host.scanAndReturn();
        // A mini statement opens its own screen instead of a message dialog.
        Intent intent = shadowOf(host.action).getNextStartedActivity();
        DisplayMiniStatementActivity statement = Robolectric.buildActivity(DisplayMiniStatementActivity.class, intent).setup().get();
        // DisplayMiniStatementActivity sets a bare ListView as its content, so it is the content
        // view's first child.
        ListView lines = (ListView) ((android.view.ViewGroup) statement.findViewById(android.R.id.content)).getChildAt(0);
        String line = (String) lines.getItemAtPosition(0);
        // The date is matched only by its pattern; the first line is the opening credit of
        // 10000.00.
        assertTrue(line, line.matches("\\d{4}-\\d\\d-\\d\\d  Cr  \u20b910000.00\nOpening balance"));
    }

    @Test
    public void otherActionIsCarriedOutAsAWithdrawal() {
        // Other is carried out as a withdrawal: 10000.00 minus 100 leaves 9900.00, which the next
        // enquiry confirms.
        String other = transact(R.string.actionOther, AADHAAR, "100");
        assertTrue(other, other.startsWith("Cash Withdrawal\n\n \u20b9100.00 \n\nBank Balance \u20b9 9900.00 \n \n\nTransaction ID : WTX"));
        String message = transact(R.string.actionBalance, AADHAAR, null);
        assertTrue(message, message.startsWith("Bank Balance\n\n\u20b9 9900.00 \n\n"));
    }

    @Test
    public void formChecksShowOneToastInOrder() {
        host.open(R.string.actionWithdraw);
        // The checks run in the order bank, Aadhaar, mobile, amount, device, and each Submit
        // toasts only the first check still failing. This first Submit comes even before the bank
        // list has loaded.
        assertToastOnSubmit(R.string.selectBank);
        AepsHost.waitFor(() -> host.list("select_bank").getCount() > 0);
        host.pick("select_bank", SBI);
        assertToastOnSubmit(R.string.invalidAadhaar);
        // 11 digits are still rejected with the same toast; the 12 digits below pass.
        host.type(R.id.aadharTextField, "12345678901");
        assertToastOnSubmit(R.string.invalidAadhaar);
        host.type(R.id.aadharTextField, AADHAAR);
        assertToastOnSubmit(R.string.mobileRequired);
        host.type(R.id.mobileTextField, MOBILE);
        assertToastOnSubmit(R.string.amountRequired);
        host.type(R.id.amountTextField, "100");
        assertToastOnSubmit(R.string.selectDevice);
        // No failing check starts the scan screen.
        assertNull(shadowOf(host.action).getNextStartedActivity());

        host.open(R.string.actionDeposit);
        // With everything but the amount filled in, a deposit still stops at the amount check.
        host.fill(SBI, "Mantra", AADHAAR, MOBILE, null);
        assertToastOnSubmit(R.string.amountRequired);
        assertNull(shadowOf(host.action).getNextStartedActivity());
    }

    private void assertToastOnSubmit(int text) {
        host.action.findViewById(R.id.submitButton).performClick();
        // Only the latest toast is read, so each call checks the toast from its own Submit.
        assertEquals(host.app.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingRdServiceOpensItsStorePage() {
        host.open(R.string.actionWithdraw);
        // The chosen device's RD service is not the one package AepsHost installed. Submit
        // therefore opens a store page for it and starts no scan screen.
        host.fill(SBI, "Morpho", AADHAAR, MOBILE, "100");
        host.action.findViewById(R.id.submitButton).performClick();
        Intent store = shadowOf(host.action).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.scl.rdservice", store.getDataString());
        assertNull(shadowOf(host.action).getNextStartedActivity()); // no scan screen without the driver
    }

    @Test
    public void failedTransactionsShowTheServersStatus() {
        // The dialog shows the server's status text unchanged: first for an Aadhaar number with no
        // account, then for a 300 withdrawal the server refuses for lack of balance.
        assertEquals("No account for this Aadhaar number at this bank", transact(R.string.actionWithdraw, "999999999999", "100"));
        assertEquals("Insufficient balance", transact(R.string.actionWithdraw, "234567890123", "300"));

        host.open(R.string.actionWithdraw);
        host.fill(SBI, "Mantra", AADHAAR, MOBILE, "100");
        host.submit();
        // Stopping the server after Submit makes the scan screen's call fail. Its status is the
        // exception message, which names the server address, and it appears in resultCancelDialog.
        host.server.stop();
        host.scanAndReturn();
        String error = AepsHost.message(host.action, "resultCancelDialog");
        assertTrue(error, error.contains("127.0.0.1"));
        // Dismissing that dialog finishes the action screen.
        AepsHost.dialog(host.action, "resultCancelDialog").dismiss();
        AepsHost.idle();
        assertTrue(host.action.isFinishing());
    }

    @Test
    public void closeIconFinishesTheScreen() {
        host.open(R.string.actionBalance);
        host.action.findViewById(R.id.closeButton).performClick();
        assertTrue(host.action.isFinishing());
    }
}
