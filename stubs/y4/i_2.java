// Stand-in for the mobile-ads SDK: the info on the adapter that served an ad; a.y is the ad source name.
package y4;

public final class i_2 {
    /** Every ad comes from this stand-in, so its source name is the stand-in's. */
    public final Source a = new Source("stand-in");

    public static final class Source {
        public final String y;

        public Source(String y) {
            this.y = y;
        }
    }
}
