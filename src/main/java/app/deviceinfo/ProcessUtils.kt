/*
 * Groups process-level helpers: a click-listener wrapper and a lookup of the current process name.
 * The device ID is read lazily through DeviceIdProvider, so preferences are only touched on first
 * access.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.view.View
import androidx.lifecycle.n0_2

object ProcessUtils {
    private val providers by n0_2.z("config")
    private val deviceIdLazy by lazy(DeviceIdProvider)

    @JvmStatic
    fun setOnClickHandler(view: View, block: View.() -> Unit) {
        // The block runs with the clicked view as its receiver.
        view.setOnClickListener { it.block() }
    }

    private var timestamp: Long = 0

    @JvmStatic
    fun Context.getProcessName(): String {
        // On API 33 and above the name comes directly from Process; older levels search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return Process.myProcessName()
        val pid = Process.myPid()
        val service = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        service.runningAppProcesses.find { it.pid == pid }?.let { return it.processName }
        // An empty string is returned when no running process matches this pid.
        return ""
    }
}
