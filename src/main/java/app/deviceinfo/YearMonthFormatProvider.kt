/*
 * Creates a new SimpleDateFormat on each call, formatting only year and month.
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object YearMonthFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("yyyy-MM")
}
