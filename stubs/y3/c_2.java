// Stand-in for the VPN client library's service connection: binds in process to core.AppCore,
// which plays the VPN service.
package y3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import core.AppCore;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /** Bound connections; touched on the main thread only. */
    private static final List<c_2> connections = new ArrayList<>();
    private static final y3.a_2 service = () -> AppCore.state().ordinal();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 callback;
    private long interval;
    private long lastReceived;
    private final Runnable trafficTick = new Runnable() {
        @Override
        public void run() {
            long received = AppCore.receivedBytes();
            long down = (received - lastReceived) * 1000 / interval;
            lastReceived = received;
            if (callback != null) {
                // The stand-in only receives on its connection, so nothing goes up.
                callback.h0(0, new d_2(0, down));
            }
            handler.postDelayed(this, interval);
        }
    };

    /**
     * The flag is ignored, while in the real connection it turns on listening for the binder's
     * death; callback c() is never called in this stub.
     */
    public c_2(boolean z) {
    }

    /** Binds: the callback gets d(service) on the main looper, then every state change. */
    public void a(Context context, final a_2 callback) {
        this.callback = callback;
        if (!connections.contains(this)) {
            connections.add(this);
        }
        AppCore.listenForReload();
        handler.post(() -> {
            if (this.callback == callback) {
                callback.d(service);
            }
        });
    }

    /** Releases the binding; the callback hears nothing more. */
    public void b(Context context) {
        connections.remove(this);
        callback = null;
    }

    /** Traffic sample interval in ms; 0 stops the samples. */
    public void c(long ms) {
        interval = ms;
        handler.removeCallbacks(trafficTick);
        if (ms > 0) {
            lastReceived = AppCore.receivedBytes();
            handler.postDelayed(trafficTick, ms);
        }
    }

    /** Hands a state change to every bound connection's callback, on the main looper. */
    public static void stateChanged(final z3.h_2 state, final String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (c_2 connection : new ArrayList<>(connections)) {
                if (connection.callback != null) {
                    connection.callback.h(state, msg);
                }
            }
        });
    }

    public interface a_2 {
        /** Bound to the service. */
        void d(y3.a_2 service);

        void h(z3.h_2 state, String msg);

        void h0(long id, d_2 stats);

        void b();

        /** The service's binder died. */
        void c();

        void e();
    }
}
