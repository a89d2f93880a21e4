// Stand-in for the mobile-ads SDK: the value of a paid event.
package y4;

public final class g_2 {
    /** Value in micros of the currency. */
    public final long a;
    /** ISO 4217 currency code. */
    public final String b;

    public g_2(long a, String b) {
        this.a = a;
        this.b = b;
    }
}
