/*
 * Drives the SDK's screens in Robolectric tests the way a host app and its user would. The
 * constructor starts a local AEPS server, points the SDK at it, and readies location and one RD
 * service package; open, fill, submit and scanAndReturn then walk one transaction in that order.
 * RdServiceStandIn answers the RD service requests through answerRd, and the static helpers idle
 * the main looper so posted work, such as server answers delivered through LiveData, has run
 * before a check.
 */
package com.lordafen.aepssdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.lordafen.aepssdk.ui.action.ActionActivity;
import com.lordafen.aepssdk.ui.scan.ScanFingerPrintActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import rdservice.RdServiceStandIn;
import sdk.AepsSdk;
import server.AepsServer;

/** Plays the host app in tests: the server replacement, the RD service stand-in and the user's taps. */
public final class AepsHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final AepsServer server;
    public final RdServiceStandIn rd = new RdServiceStandIn("MANTRA.MSIPL", "RENESAS.MANTRA.001", "1.0.8", "MFS100", "MC-CERT", "DC-42", "2837155");
    public ActionActivity action;
    public ScanFingerPrintActivity scan;
    public Intent scanIntent;

    public AepsHost() throws IOException {
        // Port 0 is passed in, and the URL below uses whatever port() reports. The data directory
        // resolves against the working directory.
        server = new AepsServer(0, Paths.get("stubs/data"));
        AepsSdk.Companion.getInstance().setServerUrl("http://127.0.0.1:" + server.port() + "/");
        // Granting location and switching it on makes DeviceReadyChecker.check report true, so the
        // flow never goes to the location settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Only this one package is installed, so PackageHelper.isInstalled reports false for every
        // other package name.
        PackageInfo rdPackage = new PackageInfo();
        rdPackage.packageName = "com.mantra.rdservice";
        shadowOf(app.getPackageManager()).installPackage(rdPackage);
    }

    /** Starts the SDK as a host does, with the action string of resource id action. */
    public void open(int action) {
        // A bare Activity plays the host. Robolectric records the intent that start() fires, and
        // the action screen is built from that recorded intent and kept in action.
        Activity hostApp = Robolectric.buildActivity(Activity.class).setup().get();
        ActionActivity.Companion.start(hostApp, app.getString(action));
        this.action = Robolectric.buildActivity(ActionActivity.class, shadowOf(hostApp).getNextStartedActivity()).setup().get();
    }

    /** Picks the bank and the device in their pickers and types the three fields. */
    public void fill(String bank, String device, String aadhaar, String mobile, String amount) {
        // The bank list arrives from the server's thread, so the picker is polled until it has
        // entries before one is picked.
        waitFor(() -> list("select_bank").getCount() > 0);
        pick("select_bank", bank);
        // Tapping the device row opens the device picker, which list() then finds by its tag.
        action.findViewById(R.id.deviceLayout).performClick();
        pick("select_device", device);
        type(R.id.aadharTextField, aadhaar);
        type(R.id.mobileTextField, mobile);
        // A null amount leaves the amount field untouched, for actions that take no amount.
        if (amount != null) {
            type(R.id.amountTextField, amount);
        }
    }

    public void type(int field, String text) {
        ((TextInputLayout) action.findViewById(field)).getEditText().setText(text);
    }

    /** Taps Submit and keeps the scan screen's intent that it starts. */
    public void submit() {
        action.findViewById(R.id.submitButton).performClick();
        // getNextStartedActivityForResult() returns null when Submit started nothing, as after a
        // failed form check, and reading its intent then throws. Tests that expect a toast tap
        // Submit themselves.
        scanIntent = shadowOf(action).getNextStartedActivityForResult().intent;
    }

    public ScanFingerPrintActivity startScan(Intent intent) {
        return scan = Robolectric.buildActivity(ScanFingerPrintActivity.class, intent).setup().get();
    }

    /** Answers the scan screen's next RD service request with the stand-in's data, less or plus one extra. */
    public Intent answerRd(String extra, String value) {
        // Takes the oldest request the scan screen started for a result and has not yet had
        // answered; each call uses one up.
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        Intent data = rd.answer(request.intent);
        if (extra != null) {
            data.removeExtra(extra);
            if (value != null) {
                data.putExtra(extra, value);
            }
        }
        // Delivers the result to the scan screen under the request code it used with that same
        // intent.
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request.intent;
    }

    public Intent answerRd() {
        return answerRd(null, null);
    }

    /** Runs the scan screen's device-info and capture exchange and hands its result back to the action screen. */
    public void scanAndReturn() {
        startScan(scanIntent);
        // The first answer goes to the device-info request, the second to the capture request the
        // scan screen sends after it.
        answerRd();
        answerRd();
        // The scan screen finishes asynchronously, so this polls rather than idling once.
        waitFor(scan::isFinishing);
        // Hands the scan screen's result code and intent to the action screen as the answer to
        // scanIntent's request.
        shadowOf(action).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        idle();
    }

    public ListView list(String tag) {
        idle();
        // Expects a showing AlertDialog under this tag; otherwise this throws.
        return ((AlertDialog) dialog(action, tag).getDialog()).getListView();
    }

    public void pick(String tag, String name) {
        ListView list = list(tag);
        for (int i = 0; i < list.getCount(); i++) {
            // Matches with equals against the listed item, which for both pickers is the text
            // shown.
            if (list.getItemAtPosition(i).equals(name)) {
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        }
        // Reached only when no item matches, and the message names the missing choice.
        throw new AssertionError(name + " is not offered");
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        idle();
        // Idles first so that a just-committed dialog fragment is found; returns null when no
        // fragment has this tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static String message(FragmentActivity activity, String tag) {
        // android.R.id.message is the AlertDialog's message view.
        return ((TextView) dialog(activity, tag).getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, for answers that come from the server's threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall time; the 10 ms sleeps let the server's threads run
        // between checks.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
