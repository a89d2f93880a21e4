/*
 * Creates a new SimpleDateFormat on each call, using the pattern "dd, yyyy".
 */
package app.deviceinfo

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object DayYearFormatProvider : () -> DateFormat {
    override fun invoke() = SimpleDateFormat("dd, yyyy")
}
