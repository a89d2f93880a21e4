/*
 * Hosts the home screen. It builds a view binding by hand, wires the button click handlers, and
 * mirrors connection state and traffic speed into the views through LiveData observers. The
 * lifecycle sets the order: onCreateView assigns binding, onViewCreated registers clicks and
 * observers, onResume re-posts the current state and loads the saved flag and server name from
 * shared preferences, and onDestroyView stops the pulse and drops binding. The pulse AnimatorSet
 * and the rotation it plays are both created lazily, on first use, and ConnectionStateHandler
 * starts and cancels that set.
 */
package app.fragments;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import xb.HomeBinding;

import zb.BaseFragment;

import app.deviceinfo.ProcessUtils;
import app.deviceinfo.VpnStateManager;

public final class HomeFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView. Every handler that writes to the views
     * reads it without a check.
     */
    public HomeBinding binding;
    /**
     * Lazy AnimatorSet that wraps the rotation. It is built on the first getValue() call, so its
     * factory runs long after construction.
     */
    public final Lazy pulseAnimator;
    /**
     * Lazy infinitely repeating 0–360 ValueAnimator. It is created when the pulse set is first
     * built.
     */
    public final Lazy rotateAnimator;

    public HomeFragment() {
        final class PulseAnimatorFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AnimatorSet set = new AnimatorSet();
                // AnimatorSet.setDuration applies to its child animations, so each 0–360 turn of
                // the rotation lasts 2000 ms.
                set.setDuration(2000L);
                // This reads rotateAnimator, which is assigned only after this factory is built.
                // invoke() must not run before the constructor finishes.
                set.play((ValueAnimator) HomeFragment.this.rotateAnimator.getValue());
                return set;
            }

            public PulseAnimatorFactory() {
                super(0);
            }
        }
        // LazyKt.lazy only stores the factory here. That is why the read of rotateAnimator inside
        // it is still valid once getValue() is called later.
        pulseAnimator = LazyKt.lazy(new PulseAnimatorFactory());
        final class RotateAnimatorFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // One full turn per cycle. An infinite repeat count in RESTART mode spins until
                // cancelled, and because 360° equals 0° the restart shows no jump.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.addUpdateListener(new t7.FragmentAnimatorListener(1, HomeFragment.this));
                return animator;
            }

            public RotateAnimatorFactory() {
                super(0);
            }
        }
        rotateAnimator = LazyKt.lazy(new RotateAnimatorFactory());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-posting the current state makes the observer redraw the controls on every resume,
        // even if the state has not changed while the fragment was away.
        VpnStateManager.stateLiveData.setValue(VpnStateManager.currentState);
        // A stored value of 1 selects the US flag and 2 the UK flag. Any other value, including
        // the default 0 when the key is absent, falls back to the fast flag.
        int flag = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt("wine_fg", 0);
        ImageView flagView;
        int flagRes;
        if (flag != 1) {
            if (flag != 2) {
                flagView = binding.ivHomeFlag;
                flagRes = R.drawable.wine_fg_fast;
            } else {
                flagView = binding.ivHomeFlag;
                flagRes = R.drawable.wine_fg_uk;
            }
        } else {
            flagView = binding.ivHomeFlag;
            flagRes = R.drawable.wine_fg_us;
        }
        flagView.setImageResource(flagRes);
        HomeBinding binding = this.binding;
        String storedName = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getString("wine_ne", "");
        // The null guard makes sure setText always receives a string. A missing key already yields
        // the empty default.
        String name = storedName != null ? storedName : "";
        binding.tvHomeName.setText(name);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Connect and choose-service clicks are always wired, but the speed-test row depends on
        // the stored level below.
        ProcessUtils.setOnClickHandler(binding.clBtn, new ConnectClick(this));
        ProcessUtils.setOnClickHandler(binding.llHomeChoseService, new ChooseServiceClick(this));
        // The speed-test row is made visible and clickable only when "XTerLevel" is 12 or more.
        // With the default of 10 (key absent) it is left as the layout defines it and gets no
        // handler.
        if (WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt("XTerLevel", 10) >= 12) {
            binding.llHomeSpeedTest.setVisibility(View.VISIBLE);
            ProcessUtils.setOnClickHandler(binding.llHomeSpeedTest, new SpeedTestClick(this));
        }
        // Both handlers write into binding views, so they are registered with getViewLifecycleOwner() and only after
        // onCreateView has set binding.
        VpnStateManager.stateLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new ConnectionStateHandler(this)));
        VpnStateManager.eventLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new SpeedUpdateHandler(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.frag_vipp_layout, group, false);
        // id is updated before each lookup, so when a lookup returns null it still holds the ID of
        // the first missing view.
        int id = R.id.cl_btn;
        ConstraintLayout clBtn = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn);
        if (clBtn != null) {
            id = R.id.iv_btn_con;
            ImageView ivBtnCon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_con);
            if (ivBtnCon != null) {
                id = R.id.iv_btn_disc;
                ImageView ivBtnDisc = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_disc);
                if (ivBtnDisc != null) {
                    id = R.id.iv_btn_ing;
                    ConstraintLayout ivBtnIng = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.iv_btn_ing);
                    if (ivBtnIng != null) {
                        id = R.id.iv_btn_rota;
                        ImageView ivBtnRota = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_rota);
                        if (ivBtnRota != null) {
                            id = R.id.iv_home_flag;
                            ImageView ivHomeFlag = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_home_flag);
                            if (ivHomeFlag != null) {
                                id = R.id.ll_home_chose_service;
                                LinearLayout llHomeChoseService = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.ll_home_chose_service);
                                if (llHomeChoseService != null) {
                                    id = R.id.ll_home_speed_test;
                                    LinearLayout llHomeSpeedTest = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.ll_home_speed_test);
                                    if (llHomeSpeedTest != null) {
                                        id = R.id.tv_home_down;
                                        TextView tvHomeDown = (TextView) ViewBindings.findChildViewById(view, R.id.tv_home_down);
                                        if (tvHomeDown != null) {
                                            id = R.id.tv_home_name;
                                            TextView tvHomeName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_home_name);
                                            if (tvHomeName != null) {
                                                id = R.id.tv_home_off;
                                                TextView tvHomeOff = (TextView) ViewBindings.findChildViewById(view, R.id.tv_home_off);
                                                if (tvHomeOff != null) {
                                                    id = R.id.tv_home_on;
                                                    TextView tvHomeOn = (TextView) ViewBindings.findChildViewById(view, R.id.tv_home_on);
                                                    if (tvHomeOn != null) {
                                                        id = R.id.tv_home_state;
                                                        TextView tvHomeState = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_home_state);
                                                        if (tvHomeState != null) {
                                                            id = R.id.tv_home_upload;
                                                            TextView tvHomeUpload = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_home_upload);
                                                            if (tvHomeUpload != null) {
                                                                // The cast requires the layout's root to be a
                                                                // ConstraintLayout. Any other root type throws
                                                                // ClassCastException here.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                binding = new HomeBinding(root, clBtn, ivBtnCon,
                                                                        ivBtnDisc, ivBtnIng, ivBtnRota, ivHomeFlag,
                                                                        llHomeChoseService, llHomeSpeedTest, tvHomeDown,
                                                                        tvHomeName, tvHomeOff, tvHomeOn, tvHomeState,
                                                                        tvHomeUpload);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if tv_home_down is absent, id is
        // R.id.tv_home_down and the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The state and speed handlers and the pulse's frames dereference fragment.binding without a
        // null check, so they must not fire after this. A new view restarts the pulse from the state.
        ((AnimatorSet) pulseAnimator.getValue()).cancel();
        // Clearing binding only after the pulse is cancelled keeps a last animation frame from
        // touching a cleared reference. Calling getValue() here also builds the set if it was
        // never used.
        binding = null;
    }
}
