/*
 * Creates a new SimpleDateFormat on each call; the year runs straight into the hour.
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object SlashDateTimeFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("dd/MM/yyyyHH:mm")
}
