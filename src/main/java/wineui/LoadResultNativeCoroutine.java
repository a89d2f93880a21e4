/*
 * Hand-written Kotlin coroutine body, in SuspendLambda form. It calls NativeAdManager.showAd for
 * placement 23 with WineResultActivity and its frameNative. create builds a fresh copy bound to a
 * new continuation, and invoke runs that copy immediately. There is no suspension point, so it
 * completes in one pass. Since it touches views, run it on the main dispatcher.
 */
package wineui;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows native ad 23 in the result screen's frame_native once resumed. */
public final class LoadResultNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WineResultActivity activity;

    @SuppressWarnings("unchecked")
    public LoadResultNativeCoroutine(WineResultActivity activity, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume, so showAd only runs on a normal start.
        ResultKt.throwOnFailure(result);
        NativeAdManager.showAd(23, activity, activity.binding.frameNative);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance and continuation, while the activity reference is
        // shared.
        return (Continuation<Unit>) (Continuation<?>) new LoadResultNativeCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Ignores the scope argument and passes Unit.INSTANCE as the first resume value.
        return ((LoadResultNativeCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
