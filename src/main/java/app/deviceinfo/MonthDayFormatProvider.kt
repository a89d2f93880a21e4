/*
 * Creates a new SimpleDateFormat on each call, formatting only month and day.
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object MonthDayFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("MM-dd")
}
