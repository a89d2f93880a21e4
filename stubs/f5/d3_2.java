// Stand-in for the mobile-ads SDK: a built native ad loader.
package f5;

public final class d3_2 {
    public final e3_2 a;

    public d3_2(e3_2 a) {
        this.a = a;
    }
}
