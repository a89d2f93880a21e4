/*
 * Builds and shows the settings screen: it binds the privacy row and the version text, shows a
 * fixed version label, and opens the privacy page when the row is clicked. onCreateView must
 * assign binding before onViewCreated uses it.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import databinding.SettingsBinding;

import bradatro.suhu.apps.vpn.wine.R;

import zb.BaseFragment;

public final class SettingsFragment extends BaseFragment {
    public SettingsBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The label is a fixed literal and is not read from package info.
        binding.tvVersion.setText("V3.0.0");
        app.deviceinfo.ProcessUtils.setOnClickHandler(binding.llSettingsPrivacy, new PrivacyLinkClick(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.flag_set_laytou, group, false);
        // As on the home screen, id tracks the view being looked up, so the exception names the
        // first missing one.
        int id = R.id.ll_settings_privacy;
        LinearLayout privacyRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_settings_privacy);
        if (privacyRow != null) {
            id = R.id.tv_version;
            TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
            if (versionText != null) {
                // The cast requires the layout's root to be a LinearLayout.
                LinearLayout root = (LinearLayout) view;
                binding = new SettingsBinding(root, privacyRow, versionText, 5);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is set only by onCreateView and cleared here; onViewCreated reads it without a null check,
        // so onViewCreated must run between the two.
        binding = null;
    }
}
