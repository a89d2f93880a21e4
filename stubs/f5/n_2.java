// Stand-in for the mobile-ads SDK: the client API handle that an ad loader builder is made with.
package f5;

public final class n_2 {
}
