/*
 * Creates a new SimpleDateFormat on each call, with 24-hour time to the minute.
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object YearMonthDayMinuteFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("yyyy-MM-dd HH:mm")
}
