package wineui;

import android.animation.AnimatorSet;

import app.deviceinfo.PrefStore;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import ta.l_2;

import ua.j_2;

/** Close button of the first-open overlay: hides it for good and stops its pulse. */
public final class DismissFirstOpenNoNavAction extends j_2 implements l_2 {
    public final WineMainActivity activity;

    public DismissFirstOpenNoNavAction(WineMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object g(Object view) {
        PrefStore.setBooleanPref("IsFirstOpen", false);
        activity.binding.llGuide.setVisibility(8);
        ((AnimatorSet) activity.guideAnimator.a()).cancel();
        return kotlin.Unit.INSTANCE;
    }
}
