/*
 * Hand-written Kotlin coroutine body, in SuspendLambda form. It calls NativeAdManager.showAd for
 * placement 22 with the second guide screen and its frameNative. create binds a fresh copy to a
 * new continuation, and invoke runs that copy at once. The body never suspends, so it finishes in
 * a single pass.
 */
package guide;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideTo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows native ad 22 in the second guide's frame_native once resumed. */
public final class GuideTwoResumeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WineGuideTo activity;

    @SuppressWarnings("unchecked")
    public GuideTwoResumeAction(WineGuideTo activity, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so showAd runs only on a normal start.
        ResultKt.throwOnFailure(result);
        NativeAdManager.showAd(22, activity, activity.binding.frameNative);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per start keeps each run's continuation separate; the activity reference
        // is shared.
        return (Continuation<Unit>) (Continuation<?>) new GuideTwoResumeAction(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit.INSTANCE stands as the first resume value; the scope argument is not read.
        return ((GuideTwoResumeAction) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
