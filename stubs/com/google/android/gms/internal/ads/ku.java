// Stand-in for the mobile-ads SDK: the adapter creator passed to a native ad loader builder.
package com.google.android.gms.internal.ads;

public final class ku {
}
