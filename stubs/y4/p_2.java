// Stand-in for the mobile-ads SDK: the response info of a loaded ad.
package y4;

public final class p_2 {
    /** Info on the adapter that served the ad. */
    public final i_2 c = new i_2();
}
