/*
 * Creates a new SimpleDateFormat on each call, with slash-separated year, month and day.
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object YearMonthDaySlashFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("yyyy/MM/dd")
}
