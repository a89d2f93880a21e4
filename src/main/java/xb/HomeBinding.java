/*
 * Holds the views of one inflated home layout in final fields, so callers reach each view without
 * a lookup. The constructor only stores its arguments, so the set of views is fixed for the
 * binding's life.
 */
package xb;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout/frag_vipp_layout. */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clBtn;
    public final ImageView ivBtnCon;
    public final ImageView ivBtnDisc;
    /**
     * Unlike the image views around it, this field is a ConstraintLayout, so only layout and view
     * methods apply to it.
     */
    public final ConstraintLayout ivBtnIng;
    public final ImageView ivBtnRota;
    public final ImageView ivHomeFlag;
    public final LinearLayout llHomeChoseService;
    public final LinearLayout llHomeSpeedTest;
    public final TextView tvHomeDown;
    public final TextView tvHomeName;
    public final TextView tvHomeOff;
    public final TextView tvHomeOn;
    public final TextView tvHomeState;
    public final TextView tvHomeUpload;

    /**
     * Arguments arrive in field order and are stored as given, with no null checks, so a missing
     * view only shows up where it is first used.
     */
    public HomeBinding(ConstraintLayout root, ConstraintLayout clBtn, ImageView ivBtnCon, ImageView ivBtnDisc,
            ConstraintLayout ivBtnIng, ImageView ivBtnRota, ImageView ivHomeFlag, LinearLayout llHomeChoseService,
            LinearLayout llHomeSpeedTest, TextView tvHomeDown, TextView tvHomeName, TextView tvHomeOff, TextView tvHomeOn,
            TextView tvHomeState, TextView tvHomeUpload) {
        this.root = root;
        this.clBtn = clBtn;
        this.ivBtnCon = ivBtnCon;
        this.ivBtnDisc = ivBtnDisc;
        this.ivBtnIng = ivBtnIng;
        this.ivBtnRota = ivBtnRota;
        this.ivHomeFlag = ivHomeFlag;
        this.llHomeChoseService = llHomeChoseService;
        this.llHomeSpeedTest = llHomeSpeedTest;
        this.tvHomeDown = tvHomeDown;
        this.tvHomeName = tvHomeName;
        this.tvHomeOff = tvHomeOff;
        this.tvHomeOn = tvHomeOn;
        this.tvHomeState = tvHomeState;
        this.tvHomeUpload = tvHomeUpload;
    }
}
