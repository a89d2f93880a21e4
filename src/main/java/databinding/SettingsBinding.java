/*
 * Immutable holder for the settings layout's root, privacy row and version text, plus the int tag
 * passed to the constructor.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout/flag_set_laytou (settings); tag is the number the caller passes. */
public final class SettingsBinding {
    public final int tag;
    public final LinearLayout root;
    public final LinearLayout llSettingsPrivacy;
    public final TextView tvVersion;

    /**
     * Unlike the view arguments, tag comes last in the list; both LinearLayouts share a type, so
     * keep root before llSettingsPrivacy.
     */
    public SettingsBinding(LinearLayout root, LinearLayout llSettingsPrivacy, TextView tvVersion, int tag) {
        this.tag = tag;
        this.root = root;
        this.llSettingsPrivacy = llSettingsPrivacy;
        this.tvVersion = tvVersion;
    }
}
