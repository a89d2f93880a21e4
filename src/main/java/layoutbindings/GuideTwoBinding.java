/*
 * Immutable holder for the second guide layout's views, assigned once in the constructor.
 */
package layoutbindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout/guide_to_layout. */
public final class GuideTwoBinding {
    public final LinearLayout root;
    public final FrameLayout frameNative;
    public final ImageView ivRotate;
    public final TextView tvPercent;
    public final TextView tvTitle;

    /**
     * tvPercent and tvTitle are both TextViews, so swapping them compiles and shows the percentage
     * in the title slot; keep the declared order.
     */
    public GuideTwoBinding(LinearLayout root, FrameLayout frameNative, ImageView ivRotate, TextView tvPercent,
            TextView tvTitle) {
        this.root = root;
        this.frameNative = frameNative;
        this.ivRotate = ivRotate;
        this.tvPercent = tvPercent;
        this.tvTitle = tvTitle;
    }
}
