// Stand-in for the VPN client library's server profile.
package com.github.shadowsocks.database;

public final class e_2 {
    /** Id, assigned by g_2.a. */
    public long a;
    /** Name. */
    public String b = "";
    /** Host. */
    public String c = "";
    /** Port. */
    public int d;
    /** Password. */
    public String y = "";
    /** Cipher method. */
    public String z = "";

    public e_2(int i) {
    }
}
