/*
 * Holds static VPN run state that the whole process shares, and in updateState builds a connection
 * profile from stored preferences. The profile is passed to g_2.a and then looked up by its a
 * field, and that id is written to the key-value store under "profileId". Finally the method
 * either sends a reload broadcast or starts the service, depending on the state it was given.
 * updateState never assigns currentState or posts to either LiveData, so those are kept current
 * elsewhere.
 */
package app.deviceinfo;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.github.shadowsocks.database.a_2;
import com.github.shadowsocks.database.e_2;
import com.github.shadowsocks.database.g_2;

import core.AppCore;

import y3.d_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.SQLException;
import java.util.Random;

import prefs.KeyValueStore;
import prefs.Preferences;

import z3.h_2;

public final class VpnStateManager
{
    public static int notifyId = 105;
    
    public static boolean running;
    
    public static boolean stopping;
    
    public static h_2 currentState;
    
    public static final MutableLiveData<h_2> stateLiveData;
    
    public static final MutableLiveData<d_2> eventLiveData;
    
    
    public VpnStateManager()
    {
    }
    
    /**
     * currentState is set before stateLiveData is built from it, so observers first receive Idle.
     */
    static
    {
        currentState = h_2.Idle;
        stateLiveData = new MutableLiveData<>(currentState);
        eventLiveData = new MutableLiveData<>();
    }
    
    public static void updateState(h_2 state)
    {
        e_2 prof = new e_2(0);
        
        // Each of the four stored strings replaces its profile field only when it is non-empty. An
        // unset key returns "", which leaves the value that new e_2(0) set.
        String host = PrefStore.getStringPref("wine_host");
        if (host == null)
        {
            host = "";
        }
        if (host.length() > 0)
        {
            prof.c = host;
        }
        
        String netName = PrefStore.getStringPref("wine_ne");
        if (netName == null)
        {
            netName = "";
        }
        if (netName.length() > 0)
        {
            prof.b = netName;
        }
        
        String password = PrefStore.getStringPref("wine_pas");
        if (password == null)
        {
            password = "";
        }
        if (password.length() > 0)
        {
            prof.y = password;
        }
        
        String method = PrefStore.getStringPref("wine_pol");
        if (method == null)
        {
            method = "";
        }
        if (method.length() > 0)
        {
            prof.z = method;
        }
        
        // Zero is treated as unset, so the port range falls back to 7771 through 7774.
        int start = PrefStore.getIntPref("wine_ps", 0);
        if (start == 0)
        {
            start = 7771;
        }
        int stop = PrefStore.getIntPref("wine_pe", 0);
        if (stop == 0)
        {
            stop = 7774;
        }
        
        int port = start;
        if (start < stop)
        {
            // nextInt excludes its bound, so with start 7771 and stop 7774 the port is 7771, 7772
            // or 7773 and never 7774. If start is not below stop, start is used as is.
            port = start + new Random().nextInt(stop - start);
        }
        
        prof.d = port;
        try
        {
            // the callee does not declare SQLException, so it is named here to be catchable
            if (false)
            {
                throw (SQLException) null;
            }
            g_2.a(prof);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        
        try
        {
            // The id is stored only when the lookup by prof.a finds something. The value then used
            // comes from a second lookup; if that one is null, a fresh e_2(0) is passed to g_2.a
            // and its a is used instead.
            if (g_2.b(prof.a) != null)
            {
                e_2 saved = g_2.b(prof.a);
                if (saved == null)
                {
                    saved = new e_2(0);
                    g_2.a(saved);
                }
                long profileId = saved.a;
                KeyValueStore store = Preferences.store;
                // store the profile id as an 8-byte value under "profileId"
                a_2 pair = new a_2();
                pair.a = "profileId";
                pair.b = 4;
                // ByteBuffer writes in big-endian order by default, so the long becomes exactly 8
                // bytes, most significant byte first.
                pair.c = ByteBuffer.allocate(8).putLong(profileId).array();
                store.pairDao.put(pair);
                // Listeners are notified only after put, so they read the new value.
                store.notifyChanged("profileId");
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (state == h_2.Connected)
        {
            // setPackage limits the broadcast to this app's own receivers. Every state other than
            // Connected takes the startService branch instead.
            AppCore.getApp().sendBroadcast((new Intent("com.github.shadowsocks.RELOAD")).setPackage(AppCore.getApp().getPackageName()));
        } else
        {
            AppCore.startService();
        }
    }
    
}
