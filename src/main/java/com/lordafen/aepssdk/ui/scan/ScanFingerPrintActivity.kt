/*
 * Runs one AEPS fingerprint transaction, from reading the caller's transaction details to
 * returning a result. It reads the details from the launching intent, checks that the device is
 * ready and that location permission is granted, then asks an external device app for device info
 * and then a PID capture through startActivityForResult. The capture reply is parsed with
 * XmlParser, merged with the earlier device info and packed into an InRequest. ScanViewModel then
 * runs an initiate call followed by the process call. The fields carry state between these
 * asynchronous steps, so the steps must run in that order. Cancel, back, up and the view model
 * replies end the screen through finishWithError or finishWithSuccess, which return the attempt
 * limit with the result.
 */
package com.lordafen.aepssdk.ui.scan

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import aeps.model.Bank
import aeps.model.CaptureResponse
import aeps.model.DeviceInfo
import aeps.model.InRequest
import aeps.model.InitiateAepsResponse
import aeps.model.ProcessAepsRequest
import aeps.model.ProcessAepsResponse
import viewmodel.LoadingState
import viewmodel.ScanViewModel
import util.AepsConstants
import util.AepsConstants.ResultExtras
import util.DeviceReadyChecker
import util.InputValidator
import parser.CaptureRequestForm
import parser.XmlParser
import com.lordafen.aepssdk.R
import dialog.LoadingDialog
import store.AepsStore

class ScanFingerPrintActivity : AppCompatActivity() {
        /**
         * Label chosen by the caller. It is compared with string resources in onActivityResult to
         * pick the PID options XML, and it is shown in the device name text.
         */
        private var captureMode: String? = null
        private lateinit var selectedBank: Bank
        private var amount: String? = null
        private var agentId: String? = null
        private var referenceId: String? = null
        /**
         * Fallback coordinates, sent when neither the listener nor the last known GPS fix has
         * supplied a position. They are kept as text because InRequest takes strings.
         */
        private var latitude: String = "18.5204"
        private var longitude: String = "73.8567"
        private var transactionType: String = "CASH_WITHDRAW"
        /**
         * Built in buildAepsRequest but only submitted after the initiate reply arrives, so
         * onInitiateResponse relies on it having been set first.
         */
        private lateinit var processAepsRequest: ProcessAepsRequest
        /**
         * Sent back in every result intent and in the request. readIntentExtras replaces this
         * value with the extra, or with 5 when the extra is missing.
         */
        private var attemptLimit: Int = 1
        /**
         * Parsed from the device info reply and later copied into the capture response. It stays
         * null until a device info reply passes validation.
         */
        private var deviceInfo: DeviceInfo? = null
        private lateinit var locationManager: LocationManager
        /**
         * Gate for starting the device flow. It is set by DeviceReadyChecker's callback and by a
         * successful locationRequestCode result.
         */
        private var ready: Boolean = false
        private var loadingDialog: LoadingDialog? = null
        private val viewModel: ScanViewModel by viewModels()

        /**
         * Keeps latitude and longitude current while GPS updates run. buildAepsRequest may still
         * replace them with the last known GPS fix.
         */
        private val locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                        Log.d("Sample", location.toString())
                        latitude = "${location.latitude}"
                        longitude = "${location.longitude}"
                }
        }

        /**
         * The ready check is started before permission is requested because startLocationUpdates
         * stops early when ready is false. The extras are read before any request can be built.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_scan_finger_print)
                checkLocationEnabled()
                readIntentExtras()
                observeViewModel()
                setupClickListeners()
                requestLocationPermission()
        }

        override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
        ) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                // Only the first grant result is checked, which is the coarse location entry from
                // requestLocationPermission's array. Denial ends the screen through plain finish,
                // so no result intent is set.
                if (requestCode == AepsConstants.permissionRequestCode()) {
                        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                startLocationUpdates()
                        } else {
                                Toast.makeText(
                                        this,
                                        "Location permission is required",
                                        Toast.LENGTH_SHORT
                                ).show()
                                finish()
                        }
                }
        }

        /**
         * locationManager is assigned before the ready check, so onDestroy and buildAepsRequest
         * find it initialized even when the flow stops here. When ready is true, it opens the
         * device info request and asks GPS for updates with a minimum time of 10 ms and a minimum
         * distance of 10 m.
         */
        @SuppressLint("MissingPermission")
        private fun startLocationUpdates() {
                locationManager =
                        getSystemService(LOCATION_SERVICE) as LocationManager
                if (!ready) return

                launchDeviceIntent()
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        10,
                        10.0f,
                        locationListener
                )
        }

        /**
         * Both location permissions are requested when coarse location is missing, and the answer
         * arrives in onRequestPermissionsResult. When permission is already granted, control goes
         * straight to startLocationUpdates, so onCreate and the scan button both start the device
         * flow this way.
         */
        private fun requestLocationPermission() {
                if (
                        ContextCompat.checkSelfPermission(
                                this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                        ActivityCompat.requestPermissions(
                                this,
                                arrayOf(
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION
                                ),
                                AepsConstants.permissionRequestCode()
                        )
                } else {
                        startLocationUpdates()
                }
        }

        private fun observeViewModel() {
                // These callbacks run while the activity is started and are removed when it is
                // destroyed.
                viewModel.processResult().observe(this) { response -> onProcessResponse(response) }
                viewModel.initiateResult().observe(this) { response -> onInitiateResponse(response) }
                viewModel.loadingState().observe(this) { state -> onLoadingStateChanged(state) }
        }

        /**
         * Decodes the bank from JSON text. The other extras may be null and are used as such
         * later, except transactionType and attemptLimit, which get defaults.
         */
        @SuppressLint("SetTextI18n")
        private fun readIntentExtras() {
                selectedBank =
                        Gson().fromJson(
                                intent.getStringExtra(ResultExtras.bankKey()),
                                object : TypeToken<Bank>() {}.type
                        )
                captureMode = intent.getStringExtra(ResultExtras.captureModeKey())
                agentId = intent.getStringExtra(ResultExtras.agentIdKey())
                referenceId = intent.getStringExtra(ResultExtras.referenceIdKey())
                amount = intent.getStringExtra(ResultExtras.amountKey())
                // A missing extra keeps the "CASH_WITHDRAW" default.
                transactionType = intent.getStringExtra(ResultExtras.transactionTypeKey()) ?: transactionType
                attemptLimit = intent.getIntExtra(ResultExtras.attemptLimitKey(), 5)
                findViewById<TextView>(R.id.deviceNameTextView).text = "Selected device - $captureMode"
        }

        private fun checkLocationEnabled() {
                // The callback may set ready to false as well as true. A later successful
                // locationRequestCode result forces it to true.
                DeviceReadyChecker(this).check { isReady -> ready = isReady }
        }

        private fun onScanClicked() {
                requestLocationPermission()
        }

        /**
         * The action is resolved by whichever installed app handles it. The reply returns to
         * onActivityResult under deviceInfoRequestCode.
         */
        private fun launchDeviceIntent() {
                val intent = Intent()
                intent.action = AepsConstants.deviceInfoAction()
                startActivityForResult(intent, AepsConstants.deviceInfoRequestCode())
        }

        /**
         * For an OK result it handles three replies in turn: the location request, the device info
         * reply that starts a capture, and the capture reply that leads to buildAepsRequest. A
         * cancelled result of any kind only shows a toast and leaves the screen open.
         */
        @SuppressLint("SetTextI18n")
        override fun onActivityResult(
                requestCode: Int,
                resultCode: Int,
                data: Intent?
        ) {
                super.onActivityResult(requestCode, resultCode, data)

                if (resultCode == RESULT_OK) {
                        // After the location request succeeds, the device is treated as ready and
                        // the permission path runs again to start the device flow.
                        if (requestCode == AepsConstants.locationRequestCode) {
                                ready = true
                                requestLocationPermission()
                        }

                        if (requestCode == AepsConstants.deviceInfoRequestCode()) {
                                val deviceNotConnected = data?.getStringExtra("DNC")
                                val deviceNotReady = data?.getStringExtra("DNR")
                                val deviceInfoResponse = data?.getStringExtra("DEVICE_INFO")
                                val rdServiceResponse = data?.getStringExtra("RD_SERVICE_INFO")

                                // The branches are checked in order, so a not-connected flag wins
                                // over not-ready, and both win over missing RD service text. Each
                                // of these three branches only updates the status text.
                                when {
                                        deviceNotConnected != null ->
                                                findViewById<TextView>(R.id.deviceStatusTextView).text = getString(R.string.aeps_device_not_connected)
                                        deviceNotReady != null ->
                                                findViewById<TextView>(R.id.deviceStatusTextView).text = getString(R.string.aeps_device_not_ready)
                                        rdServiceResponse == null || rdServiceResponse.isEmpty() ->
                                                findViewById<TextView>(R.id.deviceStatusTextView).text = getString(R.string.aeps_rd_service_info_missing)
                                        else -> {
                                                // RD service info must parse to a non-null value,
                                                // and device info must pass InputValidator, before
                                                // any capture is requested.
                                                val rdServiceInfo =
                                                        XmlParser().parseRdServiceInfo(rdServiceResponse)
                                                if (rdServiceInfo == null) {
                                                        findViewById<TextView>(R.id.deviceStatusTextView).text = getString(R.string.aeps_rd_service_invalid)
                                                        Toast.makeText(applicationContext, getString(R.string.aeps_rd_service_error), Toast.LENGTH_LONG)
                                                                .show()
                                                } else if (!InputValidator.isValid(deviceInfoResponse)) {
                                                        findViewById<TextView>(R.id.deviceStatusTextView).text = getString(R.string.aeps_device_info_invalid)
                                                } else {
                                                        deviceInfo = XmlParser().parseDeviceInfo(deviceInfoResponse)
                                                        // These settings feed formCaptureRequestXML. The
                                                        // resulting XML is used unless captureMode matches
                                                        // one of the literal options below.
                                                        val captureRequest = CaptureRequestForm()
                                                        captureRequest.env = "P"
                                                        captureRequest.fCount = "1"
                                                        captureRequest.fType = "0"
                                                        captureRequest.iCount = "0"
                                                        captureRequest.posh = "1"
                                                        captureRequest.timeout = "15000"
                                                        captureRequest.wadh = ""
                                                        var captureXml = captureRequest.formCaptureRequestXML()
                                                        // captureMode is matched against string resources,
                                                        // and a mode matching none of them, including null,
                                                        // keeps the XML built above. The literals differ in
                                                        // timeout, for example 20000 for the long timeout
                                                        // mode and 15000 for the basic mode, as written in
                                                        // each string.
                                                        if (captureMode == getString(R.string.aeps_device_basic)) {
                                                                captureXml = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" posh=\"UNKNOWN\"  /></PidOptions>"
                                                        } else if (captureMode == getString(R.string.aeps_device_short_timeout)) {
                                                                captureRequest.posh = "UNKNOWN"
                                                                captureXml = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"200\" wadh=\"\" posh=\"UNKNOWN\" /><Demo></Demo><CustOpts><Param name=\"\" value=\"\" /></CustOpts></PidOptions>"
                                                        } else if (captureMode == getString(R.string.aeps_device_with_connection)) {
                                                                captureXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"1\" iType=\"0\" pCount=\"1\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><Demo></Demo><CustOpts><Param name=\"\" value=\"\"/> <Param name=\"Connection\" value=\"Y\"/></CustOpts></PidOptions>"
                                                        } else if (captureMode == getString(R.string.aeps_device_form_options)) {
                                                                captureXml = captureXml
                                                        } else if (captureMode == getString(R.string.aeps_device_left_thumb)) {
                                                                captureXml = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" format=\"0\" timeout=\"10000\" pidVer=\"2.0\" posh=\"LEFT_THUMB\"  /></PidOptions>"
                                                        } else if (captureMode == getString(R.string.aeps_device_long_timeout)) {
                                                                captureXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" env=\"P\" wadh=\"\" posh=\"UNKNOWN\"/><Demo/><CustOpts><Param name=\"\" value=\"\"/></CustOpts></PidOptions>"
                                                        }

                                                        // A capture starts only with non-empty XML. The
                                                        // reply comes back under pidRequestCode with the PID
                                                        // data as text.
                                                        if (captureXml.isNotEmpty()) {
                                                                val pidIntent = Intent()
                                                                pidIntent.action = AepsConstants.pidAction()
                                                                pidIntent.putExtra("PID_OPTIONS", captureXml)
                                                                startActivityForResult(pidIntent, AepsConstants.pidRequestCode())
                                                        }
                                                }
                                        }
                                }
                        }

                        if (requestCode == AepsConstants.pidRequestCode()) {
                                val resData = data?.getStringExtra("PID_DATA")
                                InputValidator.isValid(resData)

                                // A reply that does not parse ends with a toast and no status
                                // change.
                                val captureResponse = XmlParser().parseCaptureResponse(resData)
                                if (captureResponse == null) {
                                        Toast.makeText(applicationContext, getString(R.string.aeps_capture_failed), Toast.LENGTH_LONG)
                                                .show()
                                        return
                                } else {
                                        // Session key, hmac and PID data must all pass
                                        // InputValidator. Otherwise the device's error info is
                                        // shown and no request is built.
                                        val sessionKey = captureResponse.getSessionKey()
                                        val hmac = captureResponse.getHmac()
                                        val pidData = captureResponse.piddata

                                        if (InputValidator.isValid(sessionKey) &&
                                                        InputValidator.isValid(hmac) &&
                                                        InputValidator.isValid(pidData)
                                        ) {
                                                // Device info values override the matching capture
                                                // response fields only when they pass
                                                // InputValidator. If deviceInfo is null, no request is
                                                // built and the flow stops silently here.
                                                deviceInfo?.let { info ->
                                                        if (InputValidator.isValid(info.dpId)) captureResponse.dpId =
                                                                info.dpId
                                                        if (InputValidator.isValid(info.rdsId)) captureResponse.rdsId =
                                                                info.rdsId
                                                        if (InputValidator.isValid(info.rdsVer)) captureResponse.rdsVer =
                                                                info.rdsVer
                                                        if (InputValidator.isValid(info.dc)) captureResponse.dc =
                                                                info.dc
                                                        if (InputValidator.isValid(info.mi)) captureResponse.mi =
                                                                info.mi
                                                        if (InputValidator.isValid(info.mc)) captureResponse.mc =
                                                                info.mc
                                                        if (InputValidator.isValid(info.dpId)) captureResponse.dpId =
                                                                info.dpId
                                                        // The device info value becomes the PID data type of
                                                        // the capture response, which buildAepsRequest then
                                                        // reads back.
                                                        if (InputValidator.isValid(info.value)) captureResponse.setPidDatatype(info.value)

                                                        buildAepsRequest(captureResponse)
                                                }
                                        } else {
                                                findViewById<TextView>(R.id.deviceStatusTextView).text = captureResponse.errInfo
                                                return
                                        }
                                }
                        }
                }

                if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "User cancelled", Toast.LENGTH_LONG).show()
                }
        }

        /**
         * locationManager is set by now, because the device info request is only launched from
         * startLocationUpdates after assigning it. A last known GPS fix, when present, replaces
         * the listener's or the default coordinates.
         */
        @SuppressLint("MissingPermission")
        private fun buildAepsRequest(captureResponse: CaptureResponse) {
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                        latitude = it.latitude.toString()
                        longitude = it.longitude.toString()
                }

                // The store is emptied before a new transaction, so after onProcessResponse it
                // holds only this transaction's reply.
                AepsStore.instance.clear()

                // Amount text is normalised through Double, so "100" is sent as "100.0" and a
                // missing amount as "0.0"; text that is not a number throws here. A null
                // referenceId or agentId becomes the text "null" through toString. Most arguments
                // are strings, so their order must follow the InRequest constructor exactly.
                val inRequest =
                        InRequest(
                                "",
                                (amount ?: "0").toDouble().toString(),
                                referenceId.toString(),
                                selectedBank.bankIin,
                                latitude,
                                longitude,
                                agentId.toString(),
                                "",
                                transactionType,
                                captureResponse.getPidDatatype(),
                                captureResponse.getPiddata(),
                                captureResponse.ci,
                                captureResponse.dc,
                                captureResponse.dpId,
                                captureResponse.errCode,
                                captureResponse.errInfo,
                                captureResponse.fCount,
                                attemptLimit.toString(),
                                captureResponse.hmac,
                                captureResponse.iCount,
                                captureResponse.mc,
                                captureResponse.mi,
                                captureResponse.nmPoints,
                                captureResponse.pCount,
                                captureResponse.pType,
                                captureResponse.qScore,
                                captureResponse.rdsId,
                                captureResponse.rdsVer,
                                captureResponse.sessionKey,
                                captureResponse.extra
                        )

                processAepsRequest = ProcessAepsRequest(null, inRequest, "Android Client")
                // Only the initiate call is made here. The built request waits in
                // processAepsRequest until onInitiateResponse receives the reply.
                viewModel.submitInitiateRequest(null)
        }

        private fun onInitiateResponse(response: InitiateAepsResponse) {
                Log.d("onInitiateAepsResponse:", Gson().toJson(response))
                // A FAILED or RPI status ends the screen with the status text, and the process
                // call is never made.
                if (response.statusCode == "FAILED" || response.statusCode == "RPI") {
                        finishWithError(response.status.toString())
                        return
                }
                // The agent id from the first transaction replaces the one from the intent. An
                // empty transactions list throws here.
                processAepsRequest.request?.agentId = response.transactions[0].agentId
                Log.d("onInitiateAepsResponse:", "Submitting AEPS request")
                viewModel.submitAepsRequest(processAepsRequest)
        }

        private fun onProcessResponse(response: ProcessAepsResponse) {
                // The reply is saved to the store before the screen finishes, so the caller can
                // read it from AepsStore. Only a message and the attempt limit travel in the
                // result intent.
                AepsStore.instance.save(response)
                Log.d("onProcessAepsResponse: ", Gson().toJson(response))
                finishWithSuccess("Successfully fetched")
        }

        private fun onLoadingStateChanged(state: LoadingState) {
                when (state) {
                        // Each LOADING shows a new dialog and keeps only the newest reference, so
                        // DISMISS closes only that one. Other states change nothing.
                        LoadingState.LOADING -> {
                                loadingDialog = LoadingDialog.newInstance(getString(R.string.aeps_net_req_message))
                                loadingDialog!!.show(supportFragmentManager, "loadingDialog")
                        }
                        LoadingState.DISMISS -> {
                                loadingDialog?.dismiss()
                        }
                        else -> {}
                }
        }

        private fun onCancelClicked() {
                finishWithError(getString(R.string.aeps_transaction_cancelled))
        }

        /**
         * The caller receives RESULT_CANCELED with the error text and the attempt limit as extras.
         */
        private fun finishWithError(errorMessage: String) {
                val resultIntent = Intent().apply {
                        putExtra(ResultExtras.errorKey(), errorMessage)
                        putExtra(ResultExtras.attemptKey(), attemptLimit)
                }
                setResult(RESULT_CANCELED, resultIntent)
                finish()
        }

        /**
         * Works like finishWithError but uses RESULT_OK and a success message.
         */
        private fun finishWithSuccess(message: String) {
                val resultIntent = Intent().apply {
                        putExtra(ResultExtras.successKey(), message)
                        putExtra(ResultExtras.attemptKey(), attemptLimit)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
        }

        override fun onDestroy() {
                super.onDestroy()
                // The location updates started in startLocationUpdates end with the screen.
                if (::locationManager.isInitialized) locationManager.removeUpdates(locationListener)
        }

        /**
         * The toolbar up action ends the transaction as a cancellation, the same as the cancel
         * icon.
         */
        override fun onSupportNavigateUp(): Boolean {
                finishWithError(getString(R.string.aeps_transaction_cancelled))
                return true
        }

        /**
         * The cancelled result is set before the default back handling runs, so the caller still
         * sees the error extras.
         */
        override fun onBackPressed() {
                finishWithError(getString(R.string.aeps_transaction_cancelled))
                super.onBackPressed()
        }

        private fun setupClickListeners() {
                // The scan button reruns the permission path, which restarts the whole device flow
                // when location is granted.
                findViewById<Button>(R.id.scanButton).setOnClickListener { onScanClicked() }
                findViewById<ImageView>(R.id.cancelImageView).setOnClickListener { onCancelClicked() }
        }
}
