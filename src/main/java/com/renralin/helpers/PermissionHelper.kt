/*
 * Checks and requests Android runtime permissions and keeps a stored UserPermissions record
 * (location, notifications and Bluetooth as status strings) in step, reporting it to a server.
 * Each enable or disable method reads the record from SharedPreferencesHelper and saves it only if
 * that one field changes, but always calls sendOnServer. sendOnServer builds a query URL on the
 * remote-config base and runs getData2UseCase on an IO coroutine. updatePermissions instead reads
 * the real system state and hands it to setStateAfterRestart, which overwrites and saves the whole
 * record. Below API 23, runtime checks are skipped and permissions count as granted.
 */
package com.renralin.helpers

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.renralin.model.UserPermissions
import com.renralin.usecases.GetData2UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PermissionHelper(
    val application: Application,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val getData2UseCase: GetData2UseCase
) {

    /**
     * Path appended to the remote-config marsUrl in sendOnServer.
     */
    val urlPermissions = "/api/AppPermissions"

    /**
     * Status strings stored in UserPermissions and sent as query values. All three "denied" values
     * are the same string.
     */
    var LOCATION_ALLOWED_ALWAYS = "allowedAlways"
    var LOCATION_ALLOWED_WHEN_IN_USE = "allowedWhenInUse"
    var LOCATION_DENIED = "denied"

    var NOTIFICATIONS_ALLOWED = "allowed"
    var NOTIFICATIONS_DENIED = "denied"

    var BLUETOOTH_ALLOWED = "allowed"
    var BLUETOOTH_DENIED = "denied"

    /**
     * Only permissions not yet granted are requested, and nothing is requested if all are granted.
     * On API 23+ a null activity throws at the !!; below that, the activity is never touched.
     */
    fun requestPermissionsIfNeeded(
        activity: AppCompatActivity?,
        requestCode: Int,
        permissions: List<String>
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsToRequest = mutableListOf<String>()
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(activity!!, it) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(it)
                }
            }
            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(activity!!, permissionsToRequest.toTypedArray(), requestCode)
            }
        }
    }

    /**
     * Returns false at the first permission not granted, so an empty list yields true. A null
     * context or null entry throws at the !!.
     */
    fun isPermissionsGranted(context: Context?, permissions: List<String?>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(context!!, it!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    fun openApplicationSettings(activity: Activity) {
        // Opens the system details screen for this package, where the user can change permissions
        // by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    private fun sendOnServer(userPermissions: UserPermissions) {
        // For example: marsUrl +
        // "/api/AppPermissions?location=denied&notifications=allowed&bluetooth=denied&usage=allowed".
        // The usage value is always "allowed".
        val link = "${remoteConfigHelper.MarsConfig().marsUrl}$urlPermissions" +
            "?location=${userPermissions.location}" +
            "&notifications=${userPermissions.notifications}" +
            "&bluetooth=${userPermissions.bluetooth}" +
            "&usage=allowed"

        // The result is not read, and the caller does not wait for the request.
        GlobalScope.launch(Dispatchers.IO) {
            getData2UseCase(getData2UseCase.Params(link))
        }
    }

    fun enableNotifications() {
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        // The record is saved only on a change, but the server is sent the current state every
        // time.
        if (userPermissions.notifications != NOTIFICATIONS_ALLOWED) {
            userPermissions.notifications = NOTIFICATIONS_ALLOWED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun disableNotifications() {
    }

    fun enableLocationPermissionInUse() {
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        if (userPermissions.location != LOCATION_ALLOWED_WHEN_IN_USE) {
            userPermissions.location = LOCATION_ALLOWED_WHEN_IN_USE
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun enableLocationPermissionAlways() {
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        // "allowedAlways" matches the state updatePermissions derives when background location is
        // granted.
        if (userPermissions.location != LOCATION_ALLOWED_ALWAYS) {
            userPermissions.location = LOCATION_ALLOWED_ALWAYS
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun disableLocationPermission() {
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        if (userPermissions.location != LOCATION_DENIED) {
            userPermissions.location = LOCATION_DENIED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun enableBluetoothPermission() {
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        if (userPermissions.bluetooth != BLUETOOTH_ALLOWED) {
            userPermissions.bluetooth = BLUETOOTH_ALLOWED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun disableBluetoothPermission() {
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        if (userPermissions.bluetooth != BLUETOOTH_DENIED) {
            userPermissions.bluetooth = BLUETOOTH_DENIED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun updatePermissions() {
        // Either coarse or fine location counts as granted; fine is checked only when coarse is
        // not granted.
        val locationGranted = if (isPermissionsGranted(
                application,
                listOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        ) {
            true
        } else isPermissionsGranted(
            application,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )

        // Before Android Q there is no separate background permission, so a foreground grant maps
        // to "allowedAlways".
        val backgroundLocationGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            true
        } else {
            isPermissionsGranted(
                application,
                listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            )
        }
        // For example, on Q+ with coarse granted but background not granted, this gives
        // "allowedWhenInUse".
        val location: String = if (!locationGranted) LOCATION_DENIED else {
            if (backgroundLocationGranted) LOCATION_ALLOWED_ALWAYS else LOCATION_ALLOWED_WHEN_IN_USE
        }

        val notifications: Boolean = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // devices without Bluetooth have no default adapter
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // Bluetooth status reflects whether the adapter is turned on, not a permission grant. No
        // adapter means "denied".
        val bluetooth = bluetoothAdapter?.isEnabled ?: false

        setStateAfterRestart(location, bluetooth, notifications)
    }

    private fun setStateAfterRestart(
        location: String,
        bluetooth: Boolean,
        notification: Boolean,
    ) {
        // Unlike the enable and disable methods, this saves and sends the record every time, even
        // when nothing changed.
        val userPermissions = sharedPreferencesHelper.getUserPermissions()
        if (userPermissions.location != location) {
            userPermissions.location = location
        }
        userPermissions.notifications = if (notification) NOTIFICATIONS_ALLOWED else NOTIFICATIONS_DENIED
        val bluetoothString = if (bluetooth) BLUETOOTH_ALLOWED else BLUETOOTH_DENIED
        if (userPermissions.bluetooth != bluetoothString) {
            userPermissions.bluetooth = bluetoothString
        }
        sharedPreferencesHelper.saveUserPermissions(userPermissions)
        sendOnServer(userPermissions)
    }
}
