/*
 * Immutable holder for the twelve views of main_activity, all assigned once through the
 * constructor. Callers read the fields directly; nothing here looks views up or checks them for
 * null.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout/main_activity. */
public final class MainActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout flHomeContainer;
    public final FrameLayout frameNative;
    public final ImageView ivHome;
    public final ImageView ivHomeClose;
    public final ImageView ivHomeGuideArr;
    public final ImageView ivSettings;
    public final LinearLayout llGuide;
    public final LinearLayout llHome;
    public final LinearLayout llSettings;
    public final TextView tvHome;
    public final TextView tvSettings;

    /**
     * Several parameters share a type: ivHome, ivHomeClose, ivHomeGuideArr and ivSettings are
     * ImageViews; llGuide, llHome and llSettings are LinearLayouts; tvHome and tvSettings are
     * TextViews. A swapped argument among them still compiles and silently binds the wrong view,
     * so keep the declared order.
     */
    public MainActivityBinding(ConstraintLayout root, FrameLayout flHomeContainer, FrameLayout frameNative, ImageView ivHome,
            ImageView ivHomeClose, ImageView ivHomeGuideArr, ImageView ivSettings, LinearLayout llGuide, LinearLayout llHome,
            LinearLayout llSettings, TextView tvHome, TextView tvSettings) {
        this.root = root;
        this.flHomeContainer = flHomeContainer;
        this.frameNative = frameNative;
        this.ivHome = ivHome;
        this.ivHomeClose = ivHomeClose;
        this.ivHomeGuideArr = ivHomeGuideArr;
        this.ivSettings = ivSettings;
        this.llGuide = llGuide;
        this.llHome = llHome;
        this.llSettings = llSettings;
        this.tvHome = tvHome;
        this.tvSettings = tvSettings;
    }
}
