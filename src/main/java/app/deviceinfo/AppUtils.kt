/*
 * Reads package metadata (version name, install and update times) through PackageManager, checks
 * the SIM operator and SIM state through TelephonyManager, and checks whether the default locale's
 * language is Chinese. Every method is static and stateless. Any package lookup failure is caught
 * and turned into a fallback value, either an empty string or the current time. The private date
 * formats are built lazily by the provider objects in this package, so a SimpleDateFormat is
 * created only when its field is first read.
 */
package app.deviceinfo

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.Locale
import bradatro.suhu.apps.vpn.wine.apli.WineApplication

@SuppressLint("SimpleDateFormat")
object AppUtils {
    const val INDEX_ZERO = 0

    /**
     * Each `by lazy(...)` calls the provider's invoke once on first access and then keeps that
     * single SimpleDateFormat instance for the lifetime of the object.
     */
    private val slashDateTimeFormat by lazy(SlashDateTimeFormatProvider)
    private val yearMonthDaySecondFormat by lazy(YearMonthDaySecondFormatProvider)
    private val yearMonthDayMinuteFormat by lazy(YearMonthDayMinuteFormatProvider)
    private val yearMonthDaySlashFormat by lazy(YearMonthDaySlashFormatProvider)
    private val yearMonthFormat by lazy(YearMonthFormatProvider)
    private val dayYearFormat by lazy(DayYearFormatProvider)
    private val dayYearSpacedFormat by lazy(DayYearSpacedFormatProvider)
    private val monthDayFormat by lazy(MonthDayFormatProvider)

    @JvmStatic
    fun getVersionName(context: Application): String {
        try {
            val packageManager = context.packageManager
            // Flag 0 requests no extra package data, because only versionName is read.
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null in the manifest, and that case is mapped to an empty string
            // just like a failed lookup.
            return packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun getFirstInstallTime(context: Application): Long {
        try {
            val packageManager = context.packageManager
            // From API 33 the PackageInfoFlags overload is used; older levels use the int flag
            // overload with the same GET_CONFIGURATIONS value.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_CONFIGURATIONS.toLong()))
            } else {
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            }
            return packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package cannot be found, the current time is returned, so callers always get
            // a usable timestamp rather than zero.
            return System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun getLastUpdateTime(context: Application): Long {
        try {
            val packageManager = context.packageManager
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_CONFIGURATIONS.toLong()))
            } else {
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            }
            return packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // This uses the same current-time fallback as getFirstInstallTime.
            return System.currentTimeMillis()
        }
    }


    @JvmStatic
    fun hasAllowedSimOperator(): Boolean {
        val systemService = WineApplication.app.getSystemService(Context.TELEPHONY_SERVICE)
        val simOperator = (systemService as TelephonyManager).simOperator
        // An empty operator counts as allowed; otherwise the operator code must start with one of these prefixes
        if (!TextUtils.isEmpty(simOperator)) {
            // The check is a plain prefix match: an operator of "46001" passes because it starts
            // with "460", while "23415" matches none of the prefixes and returns false.
            if (!simOperator.startsWith("418") && !simOperator.startsWith("432") && !simOperator.startsWith("525")
                && !simOperator.startsWith("310") && !simOperator.startsWith("460") && !simOperator.startsWith("454")
                && !simOperator.startsWith("250")
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isSimReady(): Boolean {
        val systemService = WineApplication.app.getSystemService(Context.TELEPHONY_SERVICE)
        // Only SIM_STATE_READY counts as ready; every other state returns false.
        return (systemService as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY
    }


    @JvmStatic
    fun isChineseLanguage(): Boolean {
        // Lowercasing with Locale.ROOT avoids locale-specific case rules, and only the language
        // part is compared, so both zh-CN and zh-TW match.
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        return "zh" == language
    }
}
