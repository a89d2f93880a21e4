// Stand-in for the VPN client library's key/value store (kept in memory).
package prefs;

import com.github.shadowsocks.database.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyValueStore {
    public final Dao pairDao = new Dao();

    /** Tells the store's listeners that key changed; nothing in this app registers one. */
    public void notifyChanged(String key) {
    }

    public static final class Dao {
        private final Map<String, a_2> pairs = new ConcurrentHashMap<>();

        public void put(a_2 pair) {
            pairs.put(pair.a, pair);
        }

        public a_2 get(String key) {
            return pairs.get(key);
        }
    }
}
