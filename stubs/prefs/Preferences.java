// Stand-in for the VPN client library's preference holder.
package prefs;

public final class Preferences {
    public static final KeyValueStore store = new KeyValueStore();
}
