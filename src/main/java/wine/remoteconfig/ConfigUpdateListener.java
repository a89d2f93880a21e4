package wine.remoteconfig;

import android.content.Context;

import androidx.lifecycle.p0_2;

import contexts.ContextOps;

import coroutines.DispatcherSet;
import coroutines.JobHandle;
import coroutines.MainDispatcher;
import coroutines.Scopes;

import dispatch.MainLoader;

import remoteconfig.RemoteConfig;

import scheduling.WorkerScheduler;

import tasks.CompleteListener;
import tasks.PendingTask;

/**
 * Built in fetchRemoteConfig with the RemoteConfig instance that ran fetchAndActivate, so the sync
 * reads the values that call activated.
 */
public final class ConfigUpdateListener implements CompleteListener {
    public final RemoteConfig remoteConfig;
    public final Context context;

    // Once the remote config task is done, the sync runs in a coroutine on the main dispatcher
    @Override
    public final void onComplete(PendingTask task) {
        RemoteConfig remoteConfig = this.remoteConfig;
        Context context = this.context;
        WorkerScheduler dispatcherA = DispatcherSet.defaultDispatcher;
        MainDispatcher dispatcher = MainLoader.dispatcher;
        JobHandle coroutineContext = p0_2.c();
        // The task outcome is never checked, so the sync also runs after a failed fetch, using
        // whatever values RemoteConfig holds then.
        p0_2.p(Scopes.create(ContextOps.Defaults.plus(dispatcher, coroutineContext)), null, new RemoteConfigSync(remoteConfig, context, null), 3);
    }

    public ConfigUpdateListener(RemoteConfig remoteConfig, Context context) {
        this.remoteConfig = remoteConfig;
        this.context = context;
    }
}
