package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout/flag_set_laytou (settings): b root, c privacy row, d version text; a is the caller's tag. */
public final class u80 {
    public final int a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final TextView d;

    public u80(LinearLayout root, LinearLayout privacyRow, TextView versionText, int tag) {
        this.a = tag;
        this.b = root;
        this.c = privacyRow;
        this.d = versionText;
    }
}
