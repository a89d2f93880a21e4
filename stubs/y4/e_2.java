// Stand-in for the mobile-ads SDK: an ad request (it carries nothing; the stand-in loads every request).
package y4;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    /** Request builder. */
    public static final class a_2 {
    }
}
