// Stand-in for the mobile-ads SDK: the error passed to a failed load (the stand-in's loads do not fail).
package y4;

public final class k_2 {
}
