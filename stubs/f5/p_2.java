// Stand-in for the mobile-ads SDK: holder of the shared client API (p_2.f.b).
package f5;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
