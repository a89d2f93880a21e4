/*
 * Runs a timed guide screen: an image spins and a progress bar fills while a 20-second countdown
 * decides whether to show interstitial ad 14 or go straight on to WineGuideTo. onResume either
 * starts the guide at once or first launches the g_2 contract. In the second case it clears
 * pendingStart, and setState starts the guide when a Connected state arrives. The countdown's
 * onTick and onFinish only post messages 10 and 11 to a main-looper handler, which cancels the
 * timer and moves on, so every transition runs on the main thread. State is shared through static
 * fields of VpnStateManager and WineApplication.
 */
package bradatro.suhu.apps.vpn.wine.core.gid;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.nativead.NativeAdManager;

import animation.GuideOneRotateListener;

import app.deviceinfo.VpnStateManager;

import base.BaseActivity;

import bindings.GuideOneBinding;

import h4.g_2;

import core.AppCore;

import insets.InsetsListener;

import kotlin.jvm.functions.Function0;

import guide.GuideOneProgressListener;

import vpnstart.VpnStartCallback;

import kotlin.jvm.internal.Lambda;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import kotlin.Lazy;
import kotlin.LazyKt;


import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import y3.d_2;
import vpn.VpnConnector;
import y3.a_2;

import z3.h_2;

public final class WineGuideOe extends BaseActivity implements VpnConnector.Listener {
    public static final int NO_CODE = 0;
    /**
     * Set only in onCreate once every view is found; onPause and onResume dereference it, so they
     * depend on onCreate having completed.
     */
    public GuideOneBinding binding;
    /**
     * Non-null only while a countdown is live; every path that cancels it also nulls it, and that
     * is what lets startGuide build a new one.
     */
    public CountDownTimer countDownTimer;
    public final Lazy rotateSet;
    public final Lazy rotateAnimator;
    public final Lazy progressAnimator;
    public final ActivityResultLauncher permissionLauncher;
    public final VpnConnector vpnConnector = new VpnConnector(false);
    /**
     * Must match the 20000 hard-coded in ProgressAnimatorInitializer, so the bar reaches 100 as
     * the countdown finishes; changing one without the other breaks that.
     */
    public final long timeoutMillis = 20000L;
    public long elapsedMillis;
    /**
     * Is false only between launching the contract in onResume and the next Connected state seen
     * by setState; while false, that Connected state starts the guide.
     */
    public boolean pendingStart = true;
    public final Handler handler;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so the
     * launcher is registered here; the lazies defer building animators until startGuide or onStop
     * first reads them.
     */
    public WineGuideOe() {
        this.rotateSet = LazyKt.lazy(new RotateSetInitializer());
        this.rotateAnimator = LazyKt.lazy(new RotateAnimatorInitializer());
        this.progressAnimator = LazyKt.lazy(new ProgressAnimatorInitializer());
        g_2 vpnContract = new g_2();

        VpnStartCallback resultCallback = new VpnStartCallback(1, this);

        this.permissionLauncher = this.registerForActivityResult(vpnContract, resultCallback);

        // 10: the interstitial is ready to be shown, 11: the countdown has run out
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10:
                        // Cancelling and nulling first stops further ticks from posting another 10
                        // while the interstitial is up.
                        if (WineGuideOe.this.countDownTimer != null) {
                            WineGuideOe.this.countDownTimer.cancel();
                        }
                        WineGuideOe.this.countDownTimer = null;
                        // This branch does not finish the activity itself; WineGuideOneNavigate,
                        // handed to NativeAdManager as the callback, opens WineGuideTo and
                        // finishes this screen.
                        NativeAdManager.showInterstitialAd(14, WineGuideOe.this, new WineGuideOneNavigate(WineGuideOe.this));
                        return;
                    case 11:
                        if (WineGuideOe.this.countDownTimer != null) {
                            WineGuideOe.this.countDownTimer.cancel();
                        }
                        WineGuideOe.this.countDownTimer = null;
                        WineGuideOe.this.startActivity(new Intent(WineGuideOe.this, WineGuideTo.class));
                        WineGuideOe.this.finish();
                }
            }
        };
    }

    /**
     * Runs from onResume or from setState. elapsedMillis is always reset, but a timer is created
     * only when none exists, so a repeat call during a live countdown keeps the old timer's
     * remaining time with a zeroed tick count.
     */
    public final void startGuide() {
        this.elapsedMillis = 0L;
        // 14 is the interstitial this screen checks for; 15 is the one WineGuideTo shows,
        // requested here in advance.
        NativeAdManager.loadAdById(14);
        NativeAdManager.loadAdById(15);
        NativeAdManager.showNativeAdById(22, this, null);
        ((AnimatorSet) this.rotateSet.getValue()).start();
        ((ValueAnimator) this.progressAnimator.getValue()).start();
        if (this.countDownTimer == null) {
            // Example: with 20000 and 1000, elapsedMillis counts onTick calls and reaches 6000 on
            // the sixth one; from then on each tick with ad 14 ready posts 10, and if it is never
            // ready, onFinish posts 11.
            this.countDownTimer = new CountDownTimer(this.timeoutMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    WineGuideOe.this.elapsedMillis += 1000L;
                    if (WineGuideOe.this.elapsedMillis >= 6000L && NativeAdManager.isAdReady(14)) {
                        WineGuideOe.this.handler.sendEmptyMessage(10);
                    }
                }

                @Override
                public void onFinish() {
                    WineGuideOe.this.handler.sendEmptyMessage(11);
                }
            }.start();
        }

    }

    /**
     * Writes the app-wide state before acting on it. Connected sets running and, if onResume
     * deferred the start, starts the guide once and restores pendingStart so later Connected
     * updates add nothing; Stopped clears running; any other value leaves running unchanged.
     */
    public final void setState(h_2 value) {
        VpnStateManager.currentState = value;
        if (value == h_2.Connected) {
            VpnStateManager.running = true;
            if (!this.pendingStart) {
                this.startGuide();
                this.pendingStart = true;
            }
        } else if (VpnStateManager.currentState == h_2.Stopped) {
            VpnStateManager.running = false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView)
                .setAppearanceLightStatusBars(true);
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        View inflate = this.getLayoutInflater().inflate(R.layout.guide_oe_layout, null, false);
        // missingId always holds the id being looked up, so the exception below names the
        // first one that is missing.
        int missingId = R.id.frame_native;
        FrameLayout frameNative = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.frame_native);
        if (frameNative != null) {
            missingId = R.id.iv_guide_one_rotate;
            ImageView ivGuideOneRotate = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_guide_one_rotate);
            if (ivGuideOneRotate != null) {
                missingId = R.id.tv_guide_one_pb;
                TextView tvGuideOnePb = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_guide_one_pb);
                if (tvGuideOnePb != null) {
                    missingId = R.id.tv_guide_one_title;
                    TextView tvGuideOneTitle = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_guide_one_title);
                    // The title view must exist for the lookup to succeed, although only the
                    // frame, image and progress text go into GuideOneBinding.
                    if (tvGuideOneTitle != null) {
                        LinearLayout root = (LinearLayout)inflate;
                        this.binding = new GuideOneBinding(root, frameNative, ivGuideOneRotate, tvGuideOnePb);
                        this.setContentView(root);
                        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new InsetsListener(this));
                        vpnConnector.register(this, this);
                        WineGuideOneBackCallback callback = new WineGuideOneBackCallback();
                        getOnBackPressedDispatcher().addCallback(this, callback);
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with showAd(21) in onResume, so slot 21 fills frameNative only while the screen is
        // resumed.
        NativeAdManager.removeAd(21, this.binding.frameNative);
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeAdManager.showAd(21, this, this.binding.frameNative);
        boolean blocked = WineApplication.launchedStart || NativeAdManager.adShowing;
        if (!blocked) {
            // Example: notifyId 106 with running false gives true, so the contract is launched and
            // the guide waits for Connected; with notifyId 107 only WineApplication.adShown
            // decides, and adShown false starts the guide at once.
            boolean needsPermission = VpnStateManager.notifyId != 107 ? !VpnStateManager.running : WineApplication.adShown;

            if (needsPermission) {
                this.pendingStart = false;
                this.permissionLauncher.launch(null);
            } else {
                this.startGuide();
            }
        }

    }

    @Override
    public void onStop() {
        // Paired with the 500 set in onStart, so the connector's poll interval is 0 whenever the
        // screen is stopped.
        this.vpnConnector.setPollInterval(0L);
        super.onStop();
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Nulling lets the next startGuide build a fresh 20000 countdown rather than keep a
        // cancelled one.
        this.countDownTimer = null;
        // getValue builds the animator if it was never used; cancelling this child of rotateSet
        // ends the infinitely repeating spin.
        ValueAnimator rotate = (ValueAnimator) this.rotateAnimator.getValue();
        if (rotate != null) {
            rotate.cancel();
        }

        ValueAnimator progress = (ValueAnimator) this.progressAnimator.getValue();
        if (progress != null) {
            progress.cancel();
        }

        // When notifyId is not 107 and WineApplication.firstStart is set, AppCore.stopService runs
        // on every stop, including the stop that follows finishing this screen to move on.
        boolean notDisconnecting = VpnStateManager.notifyId != 107;
        if (notDisconnecting) {
            if (WineApplication.firstStart) {
                AppCore.stopService();
            }
        }

    }

    @Override
    public void onServiceStatus(a_2 status) {
        try {

            // The service's state number is used as an index into h_2.values(), so the enum
            // order must match that numbering. A RemoteException falls back to Idle.
            this.setState(h_2.values()[status.getState()]);

        } catch (RemoteException e) {
            // Only RemoteException is caught; a state number outside the range of values() still
            // throws ArrayIndexOutOfBoundsException.
            this.setState(h_2.Idle);
        }


    }

    @Override
    public void updateTraffic(long connectionDuration, d_2 traffic) {
    }

    /**
     * The traffic, disconnect, release and binder-death callbacks do nothing here, so a lost
     * service leaves the countdown running; only state changes reach setState.
     */
    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onStateUpdated(h_2 state, String msg) {
        this.setState(state);
        if (msg != null) {
            this.showMessage(msg);
        }

    }

    @Override
    public void onServiceReleased() {
    }

    @Override
    public void onBinderDied() {
    }

    @Override
    public void onDestroy() {
        this.vpnConnector.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.vpnConnector.setPollInterval(500L);
    }

    /**
     * AnimatorSet.setDuration applies to its child, so each 0 to 360 turn of rotateAnimator takes
     * 2000 ms; resolving this lazy also resolves rotateAnimator.
     */
    private final class RotateSetInitializer extends Lambda implements Function0 {
        RotateSetInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            AnimatorSet set = new AnimatorSet();
            set.setDuration(2000L);
            set.play((ValueAnimator) WineGuideOe.this.rotateAnimator.getValue());
            return set;
        }
    }

    /**
     * Example: AccelerateInterpolator with its default factor maps a time fraction t to t squared,
     * so 10000 ms into the 20000 ms run the value is 25, not 50; each int goes to
     * GuideOneProgressListener.
     */
    private final class ProgressAnimatorInitializer extends Lambda implements Function0 {
        ProgressAnimatorInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(20000L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new GuideOneProgressListener(WineGuideOe.this));
            return animator;
        }
    }

    private final class RotateAnimatorInitializer extends Lambda implements Function0 {
        RotateAnimatorInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
            // The turn from 0 to 360 restarts until it is cancelled.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new GuideOneRotateListener(1, WineGuideOe.this));
            return animator;
        }

    }

}
