/*
 * Keeps ints, booleans and strings in a single app-private SharedPreferences file, and uses those
 * int accessors to cap how often each ad id may be shown or clicked, both per id and in total.
 * canShowAd only reads the counters and limits. recordShow and recordClick each raise a per-id
 * counter together with its matching total, so each show or click must be recorded for the caps to
 * take effect. Every write is committed through apply, which queues the disk write instead of
 * waiting for it.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

public final class PrefStore
{
    
    /**
     * Every accessor here reads and writes the same preferences file, opened in private mode.
     */
    public static final int getIntPref(String key, int defValue)
    {
        // When the key has never been stored, getInt returns defValue.
        return WineApplication.Companion.getInstance().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt(key, defValue);
    }
    
    public static final void setIntPref(String key, int value)
    {
        SharedPreferences.Editor editor = WineApplication.Companion.getInstance().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }
    
    public static final void setBooleanPref(String key, boolean value)
    {
        SharedPreferences.Editor editor = WineApplication.Companion.getInstance().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    
    public static final String getStringPref(String key)
    {
        // An absent key yields the empty string rather than null, which callers can test with a
        // length check.
        return WineApplication.Companion.getInstance().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getString(key, "");
    }
    
    public static final void setStringPref(String key, String value)
    {
        SharedPreferences.Editor editor = WineApplication.Companion.getInstance().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
    
    public static final boolean canShowAd(int id, int maxshow, int maxclick)
    {
        int lastshow = getIntPref("xter_" + id + "_show", 0);
        int alltotal = getIntPref("xter_total_show_count", 0);
        int lastclick = getIntPref("xter_" + id + "_click", 0);
        int allclick = getIntPref("xter_total_click_count", 0);
        // The global caps default to 60 shows and 15 clicks unless "wine_total_sh" or
        // "wine_total_clk" has been stored.
        int maxAllShow = getIntPref("wine_total_sh", 60);
        int maxAllClick = getIntPref("wine_total_clk", 15);
        // All four limits must hold. For example, with maxshow 3, an id already shown 3 times is
        // refused even when the totals are far below 60 and 15.
        return (lastshow < maxshow && lastclick < maxclick && alltotal < maxAllShow && allclick < maxAllClick);
    }
    
    public static final void recordShow(int id)
    {
        int lastshow = getIntPref("xter_" + id + "_show", 0);
        int alltotal = getIntPref("xter_total_show_count", 0);
        // The per-id counter and the total are raised by one each, so the total stays equal to the
        // sum over ids only if nothing else writes these keys.
        setIntPref("xter_" + id + "_show", lastshow + 1);
        setIntPref("xter_total_show_count", alltotal + 1);
    }
    
    public static final void recordClick(int id)
    {
        int lastclick = getIntPref("xter_" + id + "_click", 0);
        int totalClick = getIntPref("xter_total_click_count", 0);
        setIntPref("xter_" + id + "_click", lastclick + 1);
        setIntPref("xter_total_click_count", totalClick + 1);
    }
    
}
