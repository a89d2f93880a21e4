package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import ta.l_2;

import ua.j_2;

public final class PrivacyLinkClick extends j_2 implements l_2 {
    public final SettingsFragment fragment;

    @Override
    public final Object g(Object o) {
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
        return ha.j_2.a;
    }

    public PrivacyLinkClick(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
