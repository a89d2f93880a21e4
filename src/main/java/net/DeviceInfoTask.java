/*
 * Coroutine body that posts a prepared device-info JSON, such as the one
 * WineNetManager.buildDeviceInfo builds, and stores the reply's level through PrefStore. It
 * follows the SuspendLambda pattern: invoke goes through create to a fresh instance and runs
 * invokeSuspend once. The body never suspends, and because post blocks, it must run on a
 * background dispatcher.
 */
package net;

import app.deviceinfo.PrefStore;

import com.google.gson.JsonObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import wine.net.WineNetManager;

/**
 * Coroutine body (run on the IO dispatcher) that posts the device info and stores the level the
 * backend answers as "XTerLevel". A failed request leaves the stored level as it was.
 */
public final class DeviceInfoTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final JsonObject deviceInfo;

    @SuppressWarnings("unchecked")
    public DeviceInfoTask(JsonObject deviceInfo, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume before any network work starts.
        ResultKt.throwOnFailure(result);
        int level;
        try {
            // Every failure in this chain lands in the catch and ends the task. That covers an
            // IOException or non-200 status from post, and an IllegalStateException from a reply
            // that is not an object. It also covers a NullPointerException when "level" is missing
            // and a NumberFormatException when it is not numeric. For example, the reply
            // {"level":3} yields 3.
            level = WineNetManager.post(WineNetManager.DEVICE_INFO_PATH, deviceInfo).getAsJsonObject().get("level").getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
        // Outside the try, so only a fully parsed level ever reaches the store.
        PrefStore.setIntPref("XTerLevel", level);
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new DeviceInfoTask(deviceInfo, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeviceInfoTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
