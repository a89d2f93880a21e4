// Stand-in for the VPN client library's key/value pair (a typed value stored as bytes).
package com.github.shadowsocks.database;

public final class a_2 {
    public String a;
    /** Value type. */
    public int b;
    public byte[] c;
}
