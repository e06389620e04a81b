package com.lordafen.aepssdk.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lordafen.aepssdk.AepsHost;
import com.lordafen.aepssdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import aeps.model.ResponseData;
import rdservice.RdServiceStandIn;
import sdk.AepsSdk;
import util.AepsConstants;
import util.Constants;
import viewmodel.ScanViewModel;

@RunWith(RobolectricTestRunner.class)
public class ScanFingerPrintActivityTest {
    private AepsHost host;

    @Before
    public void setUp() throws Exception {
        // Every test starts from this submitted withdrawal form, which names the Mantra device and
        // an amount of 100.
        host = new AepsHost();
        host.open(R.string.actionWithdraw);
        host.fill("State Bank of India", "Mantra", "123456789012", "9876543210", "100");
        host.submit();
    }

    @After
    public void tearDown() {
        // Stops the host's server so that it does not outlive the test.
        host.server.stop();
    }

    /**
     * Read after every RD answer to see which message the screen chose.
     */
    private String status() {
        return ((TextView) host.scan.findViewById(R.id.deviceStatusTextView)).getText().toString();
    }

    /**
     * Presses the scan button on the same screen, so each later step in the first test is a retry,
     * not a new activity.
     */
    private void scanAgain() {
        host.scan.findViewById(R.id.scanButton).performClick();
    }

    @Test
    public void deviceStatesShowWhatTheCodeNamesAndScanRetries() {
        host.rd.state = RdServiceStandIn.State.NOT_CONNECTED;
        host.startScan(host.scanIntent);
        host.answerRd();
        assertEquals(host.app.getString(R.string.aeps_device_not_connected), status());

        host.rd.state = RdServiceStandIn.State.NOT_READY;
        scanAgain();
        host.answerRd();
        assertEquals(host.app.getString(R.string.aeps_device_not_ready), status());

        host.rd.state = RdServiceStandIn.State.READY;
        scanAgain();
        // Here RD_SERVICE_INFO is given as null, which the screen reports as missing, not as
        // invalid.
        host.answerRd("RD_SERVICE_INFO", null);
        assertEquals(host.app.getString(R.string.aeps_rd_service_info_missing), status());

        scanAgain();
        // Well-formed XML that is not an RDService element counts as invalid rather than missing,
        // and it also raises a toast.
        host.answerRd("RD_SERVICE_INFO", "<DeviceInfo dpId=\"x\"/>");
        assertEquals(host.app.getString(R.string.aeps_rd_service_invalid), status());
        assertEquals(host.app.getString(R.string.aeps_rd_service_error), ShadowToast.getTextOfLatestToast());

        scanAgain();
        // A blank DEVICE_INFO fails as invalid device info, even though the RD service info
        // answered with it is valid.
        host.answerRd("DEVICE_INFO", " ");
        assertEquals(host.app.getString(R.string.aeps_device_info_invalid), status());

        scanAgain();
        // Two round trips: the plain answer gets the device info through, and then a truncated
        // PID_DATA that cannot be parsed ends in a capture-failed toast.
        host.answerRd();
        host.answerRd("PID_DATA", "<PidData><Resp errCode=\"0\"");
        assertEquals(host.app.getString(R.string.aeps_capture_failed), ShadowToast.getTextOfLatestToast());

        host.rd.state = RdServiceStandIn.State.CAPTURE_FAILED;
        scanAgain();
        host.answerRd();
        host.answerRd();
        assertEquals("Capture timed out", status());
        assertFalse(host.scan.isFinishing());

        // The cancel icon, the back key and the Up button must all finish with the same cancelled
        // result; the last two each use a fresh screen.
        host.scan.findViewById(R.id.cancelImageView).performClick();
        assertCancelled(host.scan);
        assertCancelled(backOrUp(true));
        assertCancelled(backOrUp(false));
    }

    /**
     * Starts a new scan screen and leaves it by the back key or by Up, without waiting for any RD
     * answer.
     */
    private ScanFingerPrintActivity backOrUp(boolean back) {
        ScanFingerPrintActivity scan = host.startScan(host.scanIntent);
        if (back) {
            scan.onBackPressed();
        } else {
            scan.onSupportNavigateUp();
        }
        return scan;
    }

    /**
     * A cancel must give RESULT_CANCELED, with the transaction-cancelled text under the error key
     * of Constants.IntentKeys.
     */
    private void assertCancelled(Activity scan) {
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertEquals(host.app.getString(R.string.aeps_transaction_cancelled),
                shadowOf(scan).getResultIntent().getStringExtra(Constants.IntentKeys.INSTANCE.errorKey()));
    }

    @Test
    public void deniedLocationFinishesAndLocationOffWaitsForTheSettings() {
        // With coarse location denied, a denied permission result finishes the screen, and the
        // activity it last started is the permission request it made itself.
        shadowOf(host.app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ScanFingerPrintActivity denied = host.startScan(host.scanIntent);
        denied.onRequestPermissionsResult(AepsConstants.INSTANCE.permissionRequestCode(),
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(denied).getNextStartedActivity().getAction());

        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        // With the permission granted but location off, the screen opens the location source
        // settings and makes no device request until a result comes back.
        shadowOf(locationManager).setLocationEnabled(false);
        ScanFingerPrintActivity scan = host.startScan(host.scanIntent);
        Intent settings = shadowOf(scan).getNextStartedActivity(); // the latest: no device request yet
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(locationManager).setLocationEnabled(true);
        // Returning from the settings with location now on makes the screen go on to the RD
        // device-info request.
        shadowOf(scan).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(AepsConstants.INSTANCE.deviceInfoAction(), shadowOf(scan).getNextStartedActivity().getAction());
    }

    @Test
    public void destroyingTheScreenReleasesItsObserversAndLocationUpdates() {
        // setup() runs create, start and resume, after which the screen must have a GPS location
        // request registered.
        ActivityController<ScanFingerPrintActivity> controller = Robolectric.buildActivity(ScanFingerPrintActivity.class, host.scanIntent).setup();
        // ViewModelProvider on the same activity returns the ScanViewModel stored for it, so these
        // LiveData are the ones the screen observes.
        ScanViewModel model = new ViewModelProvider(controller.get()).get(ScanViewModel.class);
        LocationManager locationManager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        // After the full teardown, none of the three LiveData may keep an observer and no GPS
        // request may remain.
        controller.pause().stop().destroy();
        assertFalse(model.processResult().hasObservers() || model.initiateResult().hasObservers() || model.loadingState().hasObservers());
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aBalanceEnquiryWithoutAnAmountIsSubmitted() {
        // A balance enquiry, action type BAP, with the amount extra removed must still be sent and
        // succeed.
        Intent balance = new Intent(host.scanIntent).putExtra(Constants.IntentKeys.INSTANCE.actionTypeKey(), "BAP");
        balance.removeExtra(Constants.IntentKeys.INSTANCE.amountKey());
        host.startScan(balance);
        host.answerRd();
        host.answerRd();
        // The server answers on its own thread, so the test waits until the screen finishes
        // instead of asserting at once.
        AepsHost.waitFor(host.scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(host.scan).getResultCode());
        // The SDK's response data is turned back into ResponseData through a Gson round trip. BAP
        // leaves the balance unchanged and the server writes it with two decimals, hence
        // "10000.00".
        assertEquals("10000.00", new Gson().fromJson(new Gson().toJson(AepsSdk.Companion.getInstance().getProcessAepsResponse().getData()), ResponseData.class).getBalance());
    }

    @Test
    public void eachDeviceGetsItsPidOptions() {
        assertPidOptions(R.string.mantraDevice, "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" posh=\"UNKNOWN\"  /></PidOptions>");
        assertPidOptions(R.string.sclDevice, "timeout=\"200\"");
        assertPidOptions(R.string.evoluteDevice, "<Param name=\"Connection\" value=\"Y\"/>");
        String form = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"1\" /></PidOptions>";
        assertPidOptions(R.string.precisionDevice, form);
        assertPidOptions(R.string.secugenDevice, "posh=\"LEFT_THUMB\"");
        assertPidOptions(R.string.acplDevice, "timeout=\"20000\"");
    }

    /**
     * Starts a screen for the named device and answers only the device-info request, then takes
     * the capture intent that the screen started for a result.
     */
    private void assertPidOptions(int device, String expected) {
        Intent intent = new Intent(host.scanIntent).putExtra(Constants.IntentKeys.INSTANCE.deviceNameKey(), host.app.getString(device));
        host.startScan(intent);
        host.answerRd();
        Intent capture = shadowOf(host.scan).getNextStartedActivityForResult().intent;
        assertEquals(AepsConstants.INSTANCE.pidAction(), capture.getAction());
        // On failure, the message shows the full PID_OPTIONS that were sent.
        assertTrue(capture.getStringExtra("PID_OPTIONS"), capture.getStringExtra("PID_OPTIONS").contains(expected));
    }
}
