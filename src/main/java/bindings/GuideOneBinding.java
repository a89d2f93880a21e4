/*
 * Immutable holder for the first guide layout's root, native frame, rotating image and percent
 * text. All are assigned once through the constructor, so callers must pass them in the declared
 * order.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout/guide_oe_layout. */
public final class GuideOneBinding {
    public final LinearLayout root;
    public final FrameLayout frameNative;
    public final ImageView ivRotate;
    public final TextView tvPercent;

    public GuideOneBinding(LinearLayout root, FrameLayout frameNative, ImageView ivRotate, TextView tvPercent) {
        this.root = root;
        this.frameNative = frameNative;
        this.ivRotate = ivRotate;
        this.tvPercent = tvPercent;
    }
}
