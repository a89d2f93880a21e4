package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyLinkClick extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // only forces class initialization
        int initMarker = SettingsFragment.INIT_MARKER;
        Fragment host = fragment;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vpnapp.example/privacy.php"));
        // FLAG_ACTIVITY_NEW_TASK, so the VIEW intent can be started even when the context passed
        // below is not an Activity.
        intent.addFlags(268435456);
        Context callback = host.getContext();
        // A detached fragment has no host callback to start the intent from, so a click then
        // throws.
        if (callback == null) {
            throw new IllegalStateException("Fragment " + host + " not attached to Activity");
        }
        ContextCompat.startActivity(callback, intent, null);
        return kotlin.Unit.INSTANCE;
    }

    public PrivacyLinkClick(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
