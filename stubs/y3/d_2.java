// Stand-in for the VPN client library's traffic sample.
package y3;

public final class d_2 {
    /** Upload rate, bytes per second. */
    public long a;
    /** Download rate, bytes per second. */
    public long b;

    public d_2(long up, long down) {
        this.a = up;
        this.b = down;
    }
}
