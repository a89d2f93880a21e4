// Stand-in for the mobile-ads SDK: the error passed to a failed full-screen show (the stand-in's shows do not fail).
package y4;

public final class a_2 {
}
