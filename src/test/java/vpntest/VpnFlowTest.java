/*
 * Drives connect, disconnect and server picking through WineMainActivity, with loopback
 * ServerSockets acting as VPN servers. Each test writes a server into the preferences with server,
 * opens the screen at level 10 with open, and presses the connect button with click. It reads back
 * the profile the app built through profile: the pair profileId holds the id, which g_2 maps to an
 * e_2. Countdowns pass by advancing the main-looper clock instead of waiting, and tearDown closes
 * the screen, stops the service and closes every socket.
 */
package vpntest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.shadowsocks.database.e_2;
import com.github.shadowsocks.database.g_2;

import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.deviceinfo.VpnStateManager;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;
import core.AppCore;
import prefs.Preferences;
import testing.WineTestBase;
import z3.h_2;

public class VpnFlowTest extends WineTestBase {
    private ActivityController<WineMainActivity> controller;
    private WineMainActivity main;
    /**
     * Holds every socket opened by listen, all closed in tearDown. last is the newest one, which
     * the tests close or accept on.
     */
    private final Set<ServerSocket> servers = new HashSet<>();
    private ServerSocket last;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppCore.stopService();
        idle();
        for (ServerSocket s : servers) {
            s.close();
        }
    }

    private int listen() throws Exception {
        ServerSocket s = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        servers.add(s);
        last = s;
        return s.getLocalPort();
    }

    private void server(String name, int port) {
        // The stored range is [port, port + 1), so updateState can only pick port itself. For
        // example, port 40000 stores wine_ps 40000 and wine_pe 40001.
        prefs.edit().putString("wine_host", "127.0.0.1").putString("wine_ne", name).putString("wine_pas", "pw")
                .putString("wine_pol", "aes").putInt("wine_ps", port).putInt("wine_pe", port + 1).commit();
    }

    private void open() {
        level(10);
        controller = Robolectric.buildActivity(WineMainActivity.class).setup();
        main = controller.get();
        idle();
    }

    private String state() {
        return ((TextView) main.findViewById(R.id.tv_home_state)).getText().toString();
    }

    private void click() {
        main.findViewById(R.id.cl_btn).performClick();
    }

    private static e_2 profile() throws Exception {
        // The pair's value bytes are read as one eight-byte big-endian long (ByteBuffer's default
        // order), and that long is the profile id.
        return g_2.b(ByteBuffer.wrap(Preferences.store.pairDao.get("profileId").c).getLong());
    }

    private static void advance(int seconds) {
        // idleFor moves the looper clock forward and runs every task due in that span, so the
        // 20-second countdowns pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void pickServer(int result) {
        // Launches the line picker through the screen's own launcher, then answers it with the
        // given result code. Clearing the started activities limits later getNextStartedActivity
        // checks to what happens after the pick.
        main.lineLauncher.launch(new Intent(main, WineLineActivity.class));
        idle();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, result, null);
        shadowOf(main).clearNextStartedActivities();
        idle();
    }

    /** Connect (permission granted, profile from prefs, countdown, 106), then disconnect (107). */
    @Test
    public void connectThenDisconnect() throws Exception {
        int port = listen();
        server("Tokyo", port);
        // A null prepare result means VPN permission is already granted, so no permission screen
        // is started.
        ShadowVpnService.setPrepareResult(null);
        open();
        click();
        // The label reads connecting at once. It keeps reading connecting after the service
        // reports Connected, until the countdown ends.
        assertEquals(main.getString(R.string.connecting), state());
        assertTrue(waitFor(() -> VpnStateManager.currentState == h_2.Connected));
        e_2 p = profile();
        // The profile carries the host, the listening port, the name, the password and the cipher
        // taken from the preferences.
        assertEquals("127.0.0.1 " + port + " Tokyo pw aes", p.c + " " + p.d + " " + p.b + " " + p.y + " " + p.z);
        assertEquals(h_2.Connected, AppCore.state());
        assertEquals(main.getString(R.string.connecting), state());
        // Nothing is started before the countdown. Twenty seconds later the result screen opens
        // and the notify id has moved from 105 to 106.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        advance(20);
        assertEquals(WineResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(106, VpnStateManager.notifyId);
        // Pausing and resuming makes the screen read the state again, and it now shows connected.
        controller.pause().resume();
        idle();
        assertEquals(main.getString(R.string.connected), state());

        click();
        idle();
        // A disconnect also counts down. The label shows disconnecting while the service is still
        // Connected, and only after 21 seconds is it Stopped, with the result screen opened and id
        // 107.
        assertEquals(main.getString(R.string.disconnecting), state());
        assertEquals(h_2.Connected, AppCore.state());
        advance(21);
        assertEquals(h_2.Stopped, AppCore.state());
        assertEquals(WineResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(107, VpnStateManager.notifyId);
        assertEquals(main.getString(R.string.disconnect), state());
    }

    /** Error paths: refused permission publishes Idle; an unreachable server ends Stopped with its message. */
    @Test
    public void refusedPermissionAndUnreachableServer() throws Exception {
        // Closing the socket right after binding leaves a port where nothing listens, so a
        // connection to it is refused.
        int port = listen();
        last.close();
        server("Closed", port);
        open();
        click();
        assertEquals(main.getString(R.string.connecting), state());
        // This test sets no prepare result at first, so the screen asks for VPN permission with a
        // result-bound activity. Cancelling that request must publish Idle and restore the
        // disconnect label.
        IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(ask);
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(h_2.Idle, VpnStateManager.currentState);
        assertEquals(main.getString(R.string.disconnect), state());

        ShadowVpnService.setPrepareResult(null);
        click();
        assertEquals(main.getString(R.string.connecting), state());
        // With permission granted, the connect fails against the closed port. The service ends
        // Stopped and the toast contains ":" plus the port, e.g. ":41234" for port 41234.
        assertTrue(waitFor(() -> AppCore.state() == h_2.Stopped));
        idle();
        assertEquals(h_2.Stopped, VpnStateManager.currentState);
        assertEquals(main.getString(R.string.disconnect), state());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(":" + port));
    }

    /** Rule: updateState picks a port in [wine_ps, wine_pe), wine_ps when not below wine_pe, 7771..7773 when unset. */
    @Test
    public void portRange() throws Exception {
        // Each case samples 80 ports. 5000 to 5003 gives 5000, 5001 and 5002, with the end
        // excluded. A start of 6000 that is above or equal to the end gives only 6000. With
        // neither key stored, the ports are 7771 to 7773.
        assertEquals(Set.of(5000, 5001, 5002), ports(5000, 5003));
        assertEquals(Set.of(6000), ports(6000, 5000));
        assertEquals(Set.of(6000), ports(6000, 6000));
        prefs.edit().remove("wine_ps").remove("wine_pe").commit();
        assertEquals(Set.of(7771, 7772, 7773), ports(null, null));
    }

    private Set<Integer> ports(Integer start, Integer stop) throws Exception {
        // A null start leaves the keys as they are, which the last case relies on after removing
        // them.
        if (start != null) {
            prefs.edit().putInt("wine_ps", start).putInt("wine_pe", stop).commit();
        }
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 80; i++) {
            // Each updateState call stores a profile, and profile() then reads its port back.
            VpnStateManager.updateState(h_2.Idle);
            seen.add(profile().d);
        }
        idle();
        return seen;
    }

    /** A server picked while idle connects; picked while Connected it reloads onto the new server. */
    @Test
    public void pickServerConnectsThenReloads() throws Exception {
        int first = listen();
        server("First", first);
        ShadowVpnService.setPrepareResult(null);
        open();
        // A cancelled pick leaves the screen disconnected; an OK pick starts connecting.
        pickServer(Activity.RESULT_CANCELED);
        assertEquals(main.getString(R.string.disconnect), state());
        pickServer(Activity.RESULT_OK);
        assertEquals(main.getString(R.string.connecting), state());
        assertTrue(waitFor(() -> VpnStateManager.currentState == h_2.Connected));
        assertEquals(first, profile().d);
        // Passes the connect countdown before the second pick.
        advance(21);

        int second = listen();
        server("Second", second);
        // The pick happens while Connected, and the profile switches to the second port at once.
        pickServer(Activity.RESULT_OK);
        assertEquals(second, profile().d);
        // Accepting one connection proves the client reached the second server. The 5-second
        // timeout makes accept throw instead of hanging if it never does.
        last.setSoTimeout(5000);
        last.accept().close();
        assertTrue(waitFor(() -> VpnStateManager.currentState == h_2.Connected));
        assertEquals(main.getString(R.string.connected), state());
        advance(21);
        // A reload opens no result screen, even after a countdown's worth of time.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
