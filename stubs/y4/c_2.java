// Stand-in for the mobile-ads SDK: the listener of a native ad's events.
package y4;

/**
 * Every method is abstract here, while the real listener gives each one an empty default, so
 * subclasses here must override all four.
 */
public abstract class c_2 {
    /** The load failed. */
    public abstract void b(k_2 loadAdError);

    /** An impression was recorded. */
    public abstract void c();

    /** The ad was clicked. */
    public abstract void e();

    public abstract void L();
}
