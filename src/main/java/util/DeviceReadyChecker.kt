/*
 * Reports through a callback whether location is on, and when it is off also opens the system
 * location settings for the user.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

/**
 * The device is ready when location is on. Otherwise the user is asked to turn it on in the
 * location settings, whose answer comes back under AepsConstants.locationRequestCode.
 */
class DeviceReadyChecker(private val activity: Activity) {
        fun check(callback: (Boolean) -> Unit) {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val enabled = LocationManagerCompat.isLocationEnabled(locationManager)
                // The settings screen is opened but not waited for. callback gets false at once,
                // and the user's return arrives later on this activity as a result with request
                // code 2001.
                if (!enabled) {
                        activity.startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                AepsConstants.locationRequestCode
                        )
                }
                callback(enabled)
        }
}
