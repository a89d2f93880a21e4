// Stand-in for the VPN client library's core and its VPN service, run in process: "connecting"
// opens a TCP connection to the stored profile's host and port and keeps it as the tunnel.
package core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import com.github.shadowsocks.database.a_2;
import com.github.shadowsocks.database.e_2;
import com.github.shadowsocks.database.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

import prefs.Preferences;

import z3.h_2;

public final class AppCore {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final AtomicLong received = new AtomicLong();
    private static volatile h_2 state = h_2.Idle;
    /** Counts connects; a finished attempt whose number is no longer current is dropped. */
    private static int attempt;
    private static Socket tunnel;
    private static Application reloadApp;

    public static Application getApp() {
        return WineApplication.app;
    }

    /** Connects to the profile stored under "profileId": Connecting, then Connected or Stopped. */
    public static void startService() {
        closeTunnel();
        final int current = ++attempt;
        e_2 profile = null;
        a_2 pair = Preferences.store.pairDao.get("profileId");
        if (pair != null) {
            try {
                profile = g_2.b(ByteBuffer.wrap(pair.c).getLong());
            } catch (IOException e) {
                profile = null;
            }
        }
        if (profile == null || profile.c.isEmpty()) {
            setState(h_2.Stopped, "No server to connect to");
            return;
        }
        setState(h_2.Connecting, null);
        final String host = profile.c;
        final int port = profile.d;
        // A plain socket to the profile's host and port stands in for the tunnel here, so no
        // device traffic is routed through it, whereas the real VPN service tunnels the device's
        // traffic.
        Thread connect = new Thread(() -> {
            Socket socket = new Socket();
            IOException error = null;
            try {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                error = e;
                close(socket);
            }
            final IOException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (current != attempt) {
                    close(socket);
                } else if (failure != null) {
                    setState(h_2.Stopped, "Failed to connect to " + host + ":" + port + ": " + failure.getMessage());
                } else {
                    tunnel = socket;
                    setState(h_2.Connected, null);
                    count(socket);
                }
            });
        }, "AppCore-connect");
        connect.setDaemon(true);
        connect.start();
    }

    /** Disconnects: Stopping, then Stopped. */
    public static void stopService() {
        attempt++;
        setState(h_2.Stopping, null);
        closeTunnel();
        setState(h_2.Stopped, null);
    }

    public static h_2 state() {
        return state;
    }

    /** Bytes received on the tunnel so far. */
    public static long receivedBytes() {
        return received.get();
    }

    /** Reconnects on the reload broadcast; registered once per application. */
    public static void listenForReload() {
        Application app = getApp();
        if (reloadApp == app) {
            return;
        }
        reloadApp = app;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startService();
            }
        };
        IntentFilter filter = new IntentFilter("com.github.shadowsocks.RELOAD");
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    private static void setState(h_2 newState, String msg) {
        state = newState;
        y3.c_2.stateChanged(newState, msg);
    }

    /** Counts what arrives on the tunnel until it closes. */
    private static void count(final Socket socket) {
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Only bytes read from this one socket are counted, while the real service
                    // counts all the traffic it tunnels.
                    received.addAndGet(n);
                }
            } catch (IOException e) {
                // closed
            }
        }, "AppCore-tunnel");
        reader.setDaemon(true);
        reader.start();
    }

    private static void closeTunnel() {
        if (tunnel != null) {
            close(tunnel);
            tunnel = null;
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
