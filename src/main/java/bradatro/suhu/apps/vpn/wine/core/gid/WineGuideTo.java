/*
 * Runs the second timed guide screen: an image spins and a progress bar fills while a 20-second
 * countdown decides whether to show interstitial ad 15 or go straight to WineResultActivity. It
 * follows the same pendingStart handshake as WineGuideOe between onResume, the g_2 contract and
 * setState. Its countdown posts the same handler messages, 10 and 11. It differs in its ad ids, in
 * a title chosen in onCreate from VpnStateManager.notifyId, and in handing part of its onResume
 * work to GuideTwoResumeAction on the lifecycle scope.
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

import animlisteners.GuideTwoProgressListener;

import app.deviceinfo.VpnStateManager;

import base.BaseActivity;

import h4.g_2;

import core.AppCore;

import vpnstart.VpnStartCallback;

import kotlin.jvm.functions.Function0;

import guide.GuideTwoResumeAction;
import guide.GuideTwoRotateListener;

import insets.InsetsListener;

import kotlin.jvm.internal.Lambda;

import layoutbindings.GuideTwoBinding;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;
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

public final class WineGuideTo extends BaseActivity implements VpnConnector.Listener {
    public static final int NO_CODE = 0;
    /**
     * Holds the title view as well, which onCreate sets from notifyId; onPause dereferences it, so
     * it must be set before the first pause.
     */
    public GuideTwoBinding binding;
    public CountDownTimer countDownTimer;
    public final Lazy rotateSet;
    public final Lazy rotateAnimator;
    public final Lazy progressAnimator;
    public final ActivityResultLauncher permissionLauncher;
    public final VpnConnector vpnConnector = new VpnConnector(false);
    /**
     * Shared by the countdown and kept equal to the 20000 progress duration, so the bar and the
     * timer end together.
     */
    public final long timeoutMillis = 20000L;
    public long elapsedMillis;
    /**
     * Starts true; onResume clears it only when it launches the contract, and setState restores it
     * after starting the guide.
     */
    public boolean pendingStart = true;
    public final Handler handler;

    public WineGuideTo() {
        this.rotateSet = LazyKt.lazy(new RotateSetInitializer());
        this.rotateAnimator = LazyKt.lazy(new RotateAnimatorInitializer());
        this.progressAnimator = LazyKt.lazy(new ProgressAnimatorInitializer());
        g_2 vpnContract = new g_2();

        // Registered during construction because the result API rejects registration once the
        // activity is started; results go to VpnStartCallback.
        VpnStartCallback resultCallback = new VpnStartCallback(5, this);
        this.permissionLauncher = this.registerForActivityResult(vpnContract, resultCallback);

        // 10: the interstitial is ready to be shown, 11: the countdown has run out
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10:
                        // The timer is cancelled and nulled before the ad is shown so no later
                        // tick can post 10 again.
                        if (WineGuideTo.this.countDownTimer != null) {
                            WineGuideTo.this.countDownTimer.cancel();
                        }
                        WineGuideTo.this.countDownTimer = null;
                        // Ad 15 was already requested by WineGuideOe and again in startGuide;
                        // WineGuideTwoNavigate opens WineResultActivity once NativeAdManager
                        // invokes it.
                        NativeAdManager.showInterstitialAd(15, WineGuideTo.this, new WineGuideTwoNavigate(WineGuideTo.this));
                        return;
                    case 11:
                        if (WineGuideTo.this.countDownTimer != null) {
                            WineGuideTo.this.countDownTimer.cancel();
                        }
                        WineGuideTo.this.countDownTimer = null;
                        // Timeout path: no interstitial, the result screen opens directly and this
                        // screen finishes.
                        WineGuideTo.this.startActivity(new Intent(WineGuideTo.this, WineResultActivity.class));
                        WineGuideTo.this.finish();
                }
            }
        };
    }

    /**
     * Zeroes elapsedMillis on every call but builds a timer only when none exists, so calls from
     * both onResume and setState do not stack countdowns.
     */
    public final void startGuide() {
        this.elapsedMillis = 0L;
        NativeAdManager.loadAdById(15);
        // 13 is requested here but not shown by this screen; 23 is shown without a container.
        NativeAdManager.loadAdById(13);
        NativeAdManager.showNativeAdById(23, this, null);
        ((AnimatorSet) this.rotateSet.getValue()).start();
        ((ValueAnimator) this.progressAnimator.getValue()).start();
        if (this.countDownTimer == null) {
            // Example: elapsedMillis gains 1000 per onTick, reaching 6000 on the sixth call; from
            // then on any tick that finds ad 15 ready posts 10, otherwise onFinish posts 11 after
            // 20000 ms.
            this.countDownTimer = new CountDownTimer(this.timeoutMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    WineGuideTo.this.elapsedMillis += 1000L;
                    if (WineGuideTo.this.elapsedMillis >= 6000L && NativeAdManager.isAdReady(15)) {
                        WineGuideTo.this.handler.sendEmptyMessage(10);
                    }
                }

                @Override
                public void onFinish() {
                    WineGuideTo.this.handler.sendEmptyMessage(11);
                }
            }.start();
        }

    }

    /**
     * Stores the state globally first; only Connected and Stopped change running, and a Connected
     * state starts the guide only when pendingStart was cleared by onResume.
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
        (new WindowInsetsControllerCompat(window, decorView)).setAppearanceLightStatusBars(true);
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // Inflated without a parent so the root can be given to setContentView; it must be a
        // LinearLayout for the cast below.
        View inflate = this.getLayoutInflater().inflate(R.layout.guide_to_layout, null, false);
        // missingId always holds the id being looked up, so the exception below names the
        // first one that is missing.
        int missingId = R.id.frame_native;
        FrameLayout frameNative = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.frame_native);
        if (frameNative != null) {
            missingId = R.id.iv_guide_two_rotate;
            ImageView ivGuideTwoRotate = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_guide_two_rotate);
            if (ivGuideTwoRotate != null) {
                missingId = R.id.tv_guide_two_pb;
                TextView tvGuideTwoPb = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_guide_two_pb);
                if (tvGuideTwoPb != null) {
                    missingId = R.id.tv_guide_two_title;
                    TextView tvGuideTwoTitle = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_guide_two_title);
                    // All four ids are required here, and unlike in WineGuideOe, the title view is
                    // kept in GuideTwoBinding for the switch below.
                    if (tvGuideTwoTitle != null) {
                        LinearLayout root = (LinearLayout)inflate;
                        this.binding = new GuideTwoBinding(root, frameNative, ivGuideTwoRotate, tvGuideTwoPb, tvGuideTwoTitle);
                        this.setContentView(root);
                        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new InsetsListener(this));
                        this.vpnConnector.register(this, this);
                        GuideTwoBinding titleBinding;
                        // Ids 106 to 110 each pick a title string; any other notifyId leaves the
                        // layout's own title text. 107 is the id tied to the disconnecting string,
                        // the same value onResume and onStop test.
                        switch (VpnStateManager.notifyId) {
                            case 106:
                                titleBinding = this.binding;

                                titleBinding.tvTitle.setText(this.getString(R.string.xter_connecting));
                                break;
                            case 107:
                                titleBinding = this.binding;

                                titleBinding.tvTitle.setText(this.getString(R.string.xter_disconnecting));
                                break;
                            case 108:
                                titleBinding = this.binding;

                                titleBinding.tvTitle.setText(this.getString(R.string.xter_speed));
                                break;
                            case 109:
                                titleBinding = this.binding;

                                titleBinding.tvTitle.setText(this.getString(R.string.xter_network));
                                break;
                            case 110:
                                titleBinding = this.binding;

                                titleBinding.tvTitle.setText(this.getString(R.string.xter_fast_connect));
                        }

                        WineGuideTwoBackCallback callback = new WineGuideTwoBackCallback();
                        getOnBackPressedDispatcher().addCallback(this, callback);
                        return;
                    }
                }
            }
        }

        // getResourceName turns missingId, the last id tried, into a readable name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears slot 22 from frameNative; this method makes no matching showAd call of its own.
        NativeAdManager.removeAd(22, this.binding.frameNative);
    }

    @Override
    public void onResume() {
        super.onResume();
        // GuideTwoResumeAction runs through launchWhenResumed, so its work is suspended whenever
        // the lifecycle drops below RESUMED.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new GuideTwoResumeAction(this, null));
        boolean blocked = WineApplication.launchedStart || NativeAdManager.adShowing;
        if (!blocked) {
            // Example: with notifyId 109 and running true this is false, so the guide starts at
            // once; with 107, only WineApplication.adShown decides, and true launches the
            // contract.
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
        // Matches the 500 set in onStart, so the connector's poll interval drops to 0 while the
        // screen is stopped.
        this.vpnConnector.setPollInterval(0L);
        super.onStop();
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Lets the next startGuide create a fresh countdown.
        this.countDownTimer = null;
        // Reading the lazy here builds the animator even if the guide never started; cancelling it
        // stops the infinite spin inside rotateSet.
        ValueAnimator rotate = (ValueAnimator) this.rotateAnimator.getValue();
        if (rotate != null) {
            rotate.cancel();
        }

        ValueAnimator progress = (ValueAnimator) this.progressAnimator.getValue();
        if (progress != null) {
            progress.cancel();
        }

        // The service is stopped on every onStop when notifyId is not 107 and
        // WineApplication.firstStart is set.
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

            // The service's state number indexes h_2.values(), so the enum order must match
            // that numbering. A RemoteException falls back to Idle.
            this.setState(h_2.values()[status.getState()]);

        } catch (RemoteException e) {
            // Only RemoteException maps to Idle; an out-of-range state number from status still
            // throws.
            this.setState(h_2.Idle);
        }


    }

    @Override
    public void updateTraffic(long connectionDuration, d_2 traffic) {
    }

    /**
     * No reaction to disconnect, release or binder death; the countdown keeps running and still
     * navigates.
     */
    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onStateUpdated(h_2 state, String msg) {
        // Shared state is updated before any message is shown through BaseActivity.showMessage.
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
        // Undoes the registration made in onCreate.
        this.vpnConnector.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.vpnConnector.setPollInterval(500L);
    }

    /**
     * Each turn lasts 2000 ms because the set's duration is applied to rotateAnimator, which this
     * lazy also forces into being.
     */
    private final class RotateSetInitializer extends Lambda implements Function0 {
        RotateSetInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            AnimatorSet set = new AnimatorSet();
            set.setDuration(2000L);
            set.play((ValueAnimator) WineGuideTo.this.rotateAnimator.getValue());
            return set;
        }
    }

    private final class ProgressAnimatorInitializer extends Lambda implements Function0 {
        ProgressAnimatorInitializer() {
            super(0);
        }

        /**
         * AccelerateInterpolator squares the time fraction by default, so halfway through the
         * 20000 ms the int value is 25; GuideTwoProgressListener receives each value.
         */
        @Override
        public final Object invoke() {
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(20000L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new GuideTwoProgressListener(WineGuideTo.this, 1));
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
            // Each angle goes to GuideTwoRotateListener; the turn length comes from rotateSet.
            animator.addUpdateListener(new GuideTwoRotateListener(WineGuideTo.this));
            return animator;
        }

    }

}
