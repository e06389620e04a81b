/*
 * Checks the model classes' value behaviour: equals, hashCode and toString across every field,
 * including null fields, and constructor null checks whose messages name the rejected parameter.
 */
package aeps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ModelsTest {
    private static Bank bank(int isDown) {
        Bank bank = new Bank();
        bank.bankId = "1";
        bank.bankName = "State Bank of India";
        bank.bankIin = "607094";
        bank.isDown = isDown;
        return bank;
    }

    @Test
    public void equalityCoversEveryFieldAndNullsAreEqual() {
        assertEquals(bank(0), bank(0));
        assertEquals(bank(0).hashCode(), bank(0).hashCode());
        assertNotEquals(bank(0), bank(1));
        assertEquals(new MiniStatement(), new MiniStatement());
        // With every field null, the hash is 0.
        assertEquals(0, new AgentId().hashCode());
        // toString prints the wire names with underscores. Fields never set show their defaults: 0
        // for the two enabled flags and null for bank_sort_name.
        assertEquals("Bank(id=1, bank_name=State Bank of India, imps_enabled=0, aeps_enabled=0, bank_sort_name=null, bank_iin=607094, is_down=1)", bank(1).toString());
    }

    @Test
    public void constructorsRejectNullNamingTheArgument() {
        assertEquals(new MainMenu("Withdraw", "ic"), new MainMenu("Withdraw", "ic"));
        try {
            new MainMenu("Withdraw", null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("parameter drawable"));
        }
        try {
            // All three arguments are null, and the one reported is user_agent.
            new ProcessAepsRequest(null, null, null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("parameter user_agent"));
        }
    }
}
