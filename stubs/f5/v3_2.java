// Stand-in for the mobile-ads SDK: wraps the ad listener given to a native ad loader builder.
package f5;

import y4.c_2;

public final class v3_2 {
    public final c_2 a;

    public v3_2(c_2 a) {
        this.a = a;
    }
}
