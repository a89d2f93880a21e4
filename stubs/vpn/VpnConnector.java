// Stand-in adapter over y3.c_2 (the VPN client library's service connection) under readable names.
package vpn;

import android.content.Context;

public final class VpnConnector extends y3.c_2 {
    public VpnConnector(boolean z) {
        super(z);
    }

    public void register(Context context, Listener listener) {
        a(context, listener);
    }

    public void unregister(Context context) {
        b(context);
    }

    public void setPollInterval(long ms) {
        c(ms);
    }

    public interface Listener extends y3.c_2.a_2 {
        void onServiceStatus(y3.a_2 status);

        void onStateUpdated(z3.h_2 state, String msg);

        void updateTraffic(long id, y3.d_2 traffic);

        void onServiceDisconnected();

        void onServiceReleased();

        void onBinderDied();

        @Override
        default void d(y3.a_2 service) {
            onServiceStatus(service);
        }

        @Override
        default void h(z3.h_2 state, String msg) {
            onStateUpdated(state, msg);
        }

        @Override
        default void h0(long id, y3.d_2 stats) {
            updateTraffic(id, stats);
        }

        @Override
        default void b() {
            onServiceDisconnected();
        }

        @Override
        default void e() {
            onServiceReleased();
        }

        @Override
        default void c() {
            onBinderDied();
        }
    }
}
