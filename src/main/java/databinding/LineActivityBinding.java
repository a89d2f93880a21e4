/*
 * Immutable holder for the line_activity views: root, native frame, return button and the
 * RecyclerView. All are assigned once in the constructor, so a screen can change only their
 * contents, never swap the views.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout/line_activity. */
public final class LineActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameNative;
    public final ImageView ivReturn;
    public final RecyclerView rvService;

    /**
     * The arguments must follow the declared order; each has a distinct type here, so a swap fails
     * to compile.
     */
    public LineActivityBinding(ConstraintLayout root, FrameLayout frameNative, ImageView ivReturn,
            RecyclerView rvService) {
        this.root = root;
        this.frameNative = frameNative;
        this.ivReturn = ivReturn;
        this.rvService = rvService;
    }
}
