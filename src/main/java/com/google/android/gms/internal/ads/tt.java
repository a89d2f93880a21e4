package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout/line_activity: a root, b frame_native, c iv_return, d rv_service. */
public final class tt {
    public final ConstraintLayout a;
    public final FrameLayout b;
    public final ImageView c;
    public final RecyclerView d;

    public tt(ConstraintLayout a, FrameLayout b, ImageView c, RecyclerView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
