/*
 * Returns a per-install random UUID stored in private shared preferences, generating and saving
 * one on the first call when none exists. apply() writes asynchronously, but the in-memory
 * preferences already hold the new value, so later calls return the same ID.
 */
package app.deviceinfo

import android.content.Context
import java.util.UUID
import bradatro.suhu.apps.vpn.wine.apli.WineApplication

object DeviceIdProvider : () -> String {
    override fun invoke(): String {
        var uuid = WineApplication.app.getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getString("DeviceId", "").orEmpty()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            val editor = WineApplication.app.getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).edit()
            editor.putString("DeviceId", uuid)
            editor.apply()
        }
        return uuid
    }
}
