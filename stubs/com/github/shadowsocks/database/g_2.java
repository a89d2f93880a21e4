// Stand-in for the VPN client library's profile database (kept in memory).
package com.github.shadowsocks.database;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class g_2 {
    private static final Map<Long, e_2> profiles = new ConcurrentHashMap<>();
    private static long lastId;

    /** Adds the profile under a new id, which it stores in the profile. */
    public static synchronized void a(e_2 profile) {
        profile.a = ++lastId;
        profiles.put(profile.a, profile);
    }

    /** The profile with this id, or null. */
    public static e_2 b(long id) throws IOException {
        return profiles.get(id);
    }
}
