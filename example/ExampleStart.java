// Example start: does a host app's part and no more. It grants the location permission, points the SDK at
// the running AEPS server replacement, starts the SDK for the action given, and prints what the opened
// screen shows. Robolectric is the Android host here. Run it as README says.
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lordafen.aepssdk.R;
import com.lordafen.aepssdk.ui.action.ActionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.AepsSdk;

@RunWith(RobolectricTestRunner.class)
public class ExampleStart {
    @Test
    public void start() throws InterruptedException {
        // Both values come from -D system properties and fall back to these defaults; the server
        // address keeps the trailing slash that Retrofit's relative paths need.
        String action = System.getProperty("action", "Cash Withdrawal");
        String server = System.getProperty("server", "http://127.0.0.1:8080/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // AepsSdk.init() builds its client from serverUrl, so the address has to be in place
        // before the SDK screen starts.
        AepsSdk.Companion.getInstance().setServerUrl(server);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionActivity.Companion.start(host, action);
        // Robolectric records the intent that start() fires instead of launching it, so the screen
        // is built here from that recorded intent.
        ActionActivity screen = Robolectric.buildActivity(ActionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ListView banks = null;
        // Polls at most 500 rounds of about 10 ms. Each idle() delivers what the server's thread
        // posted to the main looper, and the loop ends once the bank picker's list has an entry.
        for (int wait = 0; wait < 500 && (banks == null || banks.getCount() == 0); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("select_bank");
            banks = ((AlertDialog) picker.getDialog()).getListView();
            Thread.sleep(10);
        }
        System.out.println("Screen: " + ((TextView) screen.findViewById(R.id.titleTextView)).getText());
        System.out.println("Banks offered by " + server + ":");
        for (int i = 0; i < banks.getCount(); i++) {
            System.out.println("  " + banks.getItemAtPosition(i));
        }
        // AepsViewModel posts an empty list on failure and on an empty body alike, so zero entries
        // here means no usable answer came.
        if (banks.getCount() == 0) {
            System.out.println("  none: is the server replacement running there?");
        }
    }
}
