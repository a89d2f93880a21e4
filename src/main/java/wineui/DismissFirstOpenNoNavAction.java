/*
 * Click handler that closes the first-open overlay. It stores the flag, hides the overlay and
 * cancels its animation, in that order.
 */
package wineui;

import android.animation.AnimatorSet;
import android.view.View;

import app.deviceinfo.PrefStore;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Close button of the first-open overlay: hides it for good and stops its pulse. */
public final class DismissFirstOpenNoNavAction extends Lambda implements Function1 {
    public final WineMainActivity activity;

    public DismissFirstOpenNoNavAction(WineMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        // Stored as false rather than removed. WineApplication's contains check then stays true,
        // so later runs never set it back to true.
        PrefStore.setBooleanPref("IsFirstOpen", false);
        activity.binding.llGuide.setVisibility(View.GONE);
        ((AnimatorSet) activity.guideAnimator.getValue()).cancel();
        return kotlin.Unit.INSTANCE;
    }
}
