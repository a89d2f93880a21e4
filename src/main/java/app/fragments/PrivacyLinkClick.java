package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyLinkClick extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    @Override
    public final Object invoke(Object o) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vpnapp.example/privacy.php"));
        // A new task, so the VIEW intent can be started even when the context passed below is not
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = fragment.getContext();
        // A detached fragment has no context to start the intent from, so a click then throws.
        if (context == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        ContextCompat.startActivity(context, intent, null);
        return kotlin.Unit.INSTANCE;
    }

    public PrivacyLinkClick(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
