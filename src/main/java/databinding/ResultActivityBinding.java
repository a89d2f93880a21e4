/*
 * Immutable holder for the nine result_activity views, assigned once in the constructor and read
 * directly by its users.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout/result_activity, in the order WineResultActivity looks them up. */
public final class ResultActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameNative;
    public final ImageView ivResultImg;
    public final ImageView ivReturn;
    public final LinearLayout llHomeSpeedTest;
    public final LinearLayout llResultUpDown;
    public final TextView tvHomeDown;
    public final TextView tvHomeUpload;
    public final TextView tvResultState;

    /**
     * ivResultImg and ivReturn share a type, as do llHomeSpeedTest and llResultUpDown, and
     * tvHomeDown, tvHomeUpload and tvResultState. Swapping any of these compiles and binds the
     * wrong view, so the argument order matters.
     */
    public ResultActivityBinding(ConstraintLayout root, FrameLayout frameNative, ImageView ivResultImg,
            ImageView ivReturn, LinearLayout llHomeSpeedTest, LinearLayout llResultUpDown, TextView tvHomeDown,
            TextView tvHomeUpload, TextView tvResultState) {
        this.root = root;
        this.frameNative = frameNative;
        this.ivResultImg = ivResultImg;
        this.ivReturn = ivReturn;
        this.llHomeSpeedTest = llHomeSpeedTest;
        this.llResultUpDown = llResultUpDown;
        this.tvHomeDown = tvHomeDown;
        this.tvHomeUpload = tvHomeUpload;
        this.tvResultState = tvResultState;
    }
}
