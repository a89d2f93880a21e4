/*
 * Hand-written Kotlin coroutine body, in SuspendLambda form. It calls NativeAdManager.showAd for
 * placement 20 with WineMainActivity and its frameNative. create binds a fresh copy to a new
 * continuation, and invoke runs it at once. The body never suspends, so one pass completes it. It
 * touches views, so the dispatcher it runs on should be the main one.
 */
package wineui;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows native ad 20 in the main screen's frame_native once resumed. */
public final class LoadNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WineMainActivity activity;

    @SuppressWarnings("unchecked")
    public LoadNativeAdCoroutine(WineMainActivity activity, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume, so showAd runs only on a normal start.
        ResultKt.throwOnFailure(result);
        NativeAdManager.showAd(20, activity, activity.binding.frameNative);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per start keeps continuations apart; the activity reference is shared
        // between copies.
        return (Continuation<Unit>) (Continuation<?>) new LoadNativeAdCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is ignored, and Unit.INSTANCE serves as the first resume value.
        return ((LoadNativeAdCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
