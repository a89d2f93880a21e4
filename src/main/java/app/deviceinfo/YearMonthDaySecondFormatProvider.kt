/*
 * Creates a new SimpleDateFormat on each call, with 24-hour time to the second.
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object YearMonthDaySecondFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
}
