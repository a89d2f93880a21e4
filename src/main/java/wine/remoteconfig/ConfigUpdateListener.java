/*
 * Reacts to the end of a remote config fetch by launching RemoteConfigSync as a coroutine on the
 * main dispatcher, handing it the same RemoteConfig and Context. The task's outcome is never
 * inspected, so the sync runs after success or failure alike and reads whatever values the
 * RemoteConfig returns at that point.
 */
package wine.remoteconfig;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import remoteconfig.RemoteConfig;

import tasks.CompleteListener;
import tasks.PendingTask;

public final class ConfigUpdateListener implements CompleteListener {
    public final RemoteConfig remoteConfig;
    public final Context context;

    // Once the remote config task is done, the sync runs in a coroutine on the main dispatcher
    @Override
    public final void onComplete(PendingTask task) {
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // A new SupervisorJob per completion gives each launch its own scope with no parent job;
        // nothing keeps the job, so it is never cancelled from here.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigSync(remoteConfig, context, null));
    }

    public ConfigUpdateListener(RemoteConfig remoteConfig, Context context) {
        this.remoteConfig = remoteConfig;
        this.context = context;
    }
}
