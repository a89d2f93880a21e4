// Stand-in for the mobile-ads SDK: the view a native ad is shown in; attaching an ad records its impression,
// and a click on the call-to-action view records a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import m5.c_2;

public final class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The stand-in tracks clicks on the call-to-action view only; the other asset views are just accepted.
    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Unlike the SDK, which records an impression once the ad is seen on screen, this stub records
     * one as soon as the ad is attached.
     */
    public void setNativeAd(c_2 nativeAd) {
        if (callToActionView != null)
            callToActionView.setOnClickListener(v -> nativeAd.recordClick());
        nativeAd.recordImpression();
    }
}
