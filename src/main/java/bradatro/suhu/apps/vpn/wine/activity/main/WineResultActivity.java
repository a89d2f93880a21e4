/*
 * Shows the result screen after a connect, disconnect or speed-test flow. onResume picks the
 * image, the text and the visible rows from the shared VpnStateManager.notifyId, then resets
 * notifyId to 105 and stopping to false. Traffic callbacks into h0 fill the upload and download
 * rows while VpnStateManager.running is true. The connection-state callbacks d and h feed
 * handleConnectionState, which keeps running in step and finishes a pending speed test. The return
 * button, system back and the speed-test path all navigate away by posting codes to resultHandler,
 * each choosing a code by whether the matching interstitial is ready.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.deviceinfo.ProcessUtils;
import app.deviceinfo.VpnStateManager;
import app.nativead.NativeAdManager;

import databinding.ResultActivityBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;
import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import core.AppCore;

import vpnstart.VpnStartCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import insets.InsetsListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import wineui.LoadResultNativeCoroutine;
import wineui.ResultPulseListener;

import z3.h_2;

/**
 * Implements y3.c_2.a_2, which lets onCreate pass this activity as the second argument of
 * trafficMonitor.a.
 */
public final class WineResultActivity extends BaseActivity implements y3.c_2.a_2 {

    public static final int REQUEST_NONE = 0;

    /**
     * Constructed with false at field init. After that it is used only from lifecycle methods: a
     * in onCreate, c with 500 in onStart, c with 0 in onStop, and b in onDestroy.
     */
    public final y3.c_2 trafficMonitor = new y3.c_2(false);
    /**
     * Built on the first getValue(), which also forces pulseAnimator because SpeedSetInitializer
     * plays it. onResume starts it only when the entry is unlocked, but onStop calls getValue() on
     * every stop, so both animators exist after the first stop either way.
     */
    public final Lazy speedAnimator = LazyKt.lazy(new SpeedSetInitializer());
    /**
     * Endless animator from 1 to 1.2 and back to 1, whose frames go to ResultPulseListener; it
     * runs only as the single child of speedAnimator.
     */
    public final Lazy pulseAnimator = LazyKt.lazy(new PulseAnimatorInitializer());
    /**
     * Set when the speed test entry is tapped. It is cleared once the ad and navigation steps run:
     * at once when already Connected, or later in handleConnectionState when Connected arrives
     * after vpnLauncher.
     */
    public boolean speedTestPending;
    /**
     * Assigned in onCreate once every required view is found. Each method rereads the field and
     * throws UninitializedPropertyAccessException naming binding if it is null.
     */
    public ResultActivityBinding binding;
    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires. The speed test click launches it with null
     * input when the VPN is not Connected, and the result goes to a VpnStartCallback built with 5
     * and this activity.
     */
    public final ActivityResultLauncher vpnLauncher = registerForActivityResult(new h4.g_2(), new VpnStartCallback(5, this));
    // 30 and 50 show an interstitial before leaving, 31 and 51 leave directly
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            // The handler runs on the main looper, so navigation from clicks, back presses and
            // connection callbacks happens on the UI thread in the order the messages are posted.
            // Codes other than 30, 31, 50 and 51 hit default and do nothing.
            switch (msg.what) {
                case 30:
                    // Ad slot 12 guards the guide route, with WineGuideNavigator as the callback
                    // that opens WineGuideOe and finishes this screen.
                    NativeAdManager.showInterstitialAd(12, WineResultActivity.this, new WineGuideNavigator(WineResultActivity.this));
                    return;

                case 31:
                    // Runs the same two steps as WineGuideNavigator.invoke, directly, for the case
                    // where slot 12 was not ready.
                    WineResultActivity.this.startActivity(new Intent(WineResultActivity.this, WineGuideOe.class));
                    WineResultActivity.this.finish();
                    return;

                case 50:
                    // Ad slot 13 guards the return to WineMainActivity, with WineMainNavigator as
                    // the callback.
                    NativeAdManager.showInterstitialAd(13, WineResultActivity.this, new WineMainNavigator(WineResultActivity.this));
                    return;

                case 51:
                    // Mirrors WineMainNavigator.invoke for the case where slot 13 was not ready.
                    WineResultActivity.this.startActivity(new Intent(WineResultActivity.this, WineMainActivity.class));
                    WineResultActivity.this.finish();
                    return;

                default:
                    return;
            }
        }
    };

    @Override
    public final void h0(long timestamp, y3.d_2 traffic) {
        Intrinsics.checkNotNullParameter(traffic, "stats");
        // The rows update only for a timestamp of exactly 0 while running is true.
        // handleConnectionState sets running on Connected and clears it on Stopped or Idle. Any
        // other timestamp, or a VPN that is not running, leaves the last text in place.
        if (timestamp == 0L && VpnStateManager.running) {
            ResultActivityBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // traffic.a goes to the upload row and traffic.b to the download row. Each is passed
            // through Formatter.formatFileSize and gets "/s" appended, so the byte count reads as
            // a rate.
            binding.tvHomeUpload.setText(Formatter.formatFileSize(this, traffic.a) + "/s");
            ResultActivityBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.tvHomeDown.setText(Formatter.formatFileSize(this, traffic.b) + "/s");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Makes the status bar transparent with dark icons and stops the decor from fitting system
        // windows, so the layout draws behind the system bars. The InsetsListener set on the root
        // below receives the insets.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Inflated with a null parent and attachToRoot false. The root is later cast to
        // ConstraintLayout for the binding, so result_activity must have a ConstraintLayout root.
        View inflate = getLayoutInflater().inflate(R.layout.result_activity, null, false);

        // missingId always holds the ID currently being looked up, so the exception at the end
        // names the first required view missing from result_activity.
        int missingId = R.id.cl_result_state;
        // Nine views are looked up in turn, one nesting level per view. The binding is built only
        // if all nine are present; otherwise control drops to the NullPointerException at the end.
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_result_state) != null) {
            missingId = R.id.frame_native;
            FrameLayout frameNative = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
            if (frameNative != null) {
                missingId = R.id.iv_result_img;
                ImageView ivResultImg = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_result_img);
                if (ivResultImg != null) {
                    missingId = R.id.iv_return;
                    ImageView ivReturn = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_return);
                    if (ivReturn != null) {
                        missingId = R.id.ll_home_speed_test;
                        LinearLayout llHomeSpeedTest = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_home_speed_test);
                        if (llHomeSpeedTest != null) {
                            missingId = R.id.ll_result_up_down;
                            LinearLayout llResultUpDown = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_result_up_down);
                            if (llResultUpDown != null) {
                                missingId = R.id.tv_home_down;
                                TextView tvHomeDown = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_home_down);
                                if (tvHomeDown != null) {
                                    missingId = R.id.tv_home_upload;
                                    TextView tvHomeUpload = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_home_upload);
                                    if (tvHomeUpload != null) {
                                        missingId = R.id.tv_result_state;
                                        TextView tvResultState = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_result_state);
                                        if (tvResultState != null) {
                                            // The binding gets the root plus eight views;
                                            // cl_result_state is only checked for presence and is
                                            // not stored.
                                            ResultActivityBinding binding = this.binding = new ResultActivityBinding(
                                                    (ConstraintLayout) inflate,
                                                    frameNative,
                                                    ivResultImg,
                                                    ivReturn,
                                                    llHomeSpeedTest,
                                                    llResultUpDown,
                                                    tvHomeDown,
                                                    tvHomeUpload,
                                                    tvResultState);
                                            // setContentView runs first; the insets listener,
                                            // trafficMonitor.a and the click handlers that follow
                                            // all read binding.
                                            setContentView(binding.root);
                                            ResultActivityBinding binding2 = this.binding;
                                            if (binding2 != null) {
                                                ViewCompat.setOnApplyWindowInsetsListener(binding2.root, new InsetsListener(this));
                                                // Called only after binding is assigned, so a
                                                // traffic callback into h0 that arrives at once
                                                // finds the rows in place.
                                                trafficMonitor.a(this, this);
                                                ResultActivityBinding binding3 = this.binding;
                                                if (binding3 != null) {
                                                    ImageView returnButton = binding3.ivReturn;
                                                    Intrinsics.checkNotNullExpressionValue(returnButton, "binding.ivReturn");
                                                    // The return button follows the same rule as the
                                                    // back callback below: it sends message 50 when ad
                                                    // slot 13 is ready and 51 when it is not, and both
                                                    // end in WineMainActivity.
                                                    ProcessUtils.setOnClickHandler(returnButton, new Function1() {
                                                        @Override
                                                        public final Object invoke(Object view) {
                                                            Intrinsics.checkNotNullParameter((View) view, "it");

                                                            boolean isAdReady = NativeAdManager.isAdReady(13);
                                                            WineResultActivity.this.resultHandler.sendEmptyMessage(isAdReady ? 50 : 51);
                                                            return kotlin.Unit.INSTANCE;
                                                        }
                                                    });
                                                    // The speed test entry is only shown from level 12 on
                                                    if (WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE)
                                                            .getInt("XTerLevel", 10) >= 12) {
                                                        // XTerLevel defaults to 10 when absent, so the entry
                                                        // stays hidden until a value of 12 or more is stored
                                                        // under WineSharePefName. onResume repeats the same
                                                        // check.
                                                        ResultActivityBinding binding4 = this.binding;
                                                        if (binding4 != null) {
                                                            binding4.llHomeSpeedTest.setVisibility(View.VISIBLE);
                                                            ResultActivityBinding binding5 = this.binding;
                                                            if (binding5 != null) {
                                                                LinearLayout speedTestEntry = binding5.llHomeSpeedTest;
                                                                Intrinsics.checkNotNullExpressionValue(speedTestEntry, "binding.llHomeSpeedTest");
                                                                ProcessUtils.setOnClickHandler(speedTestEntry, new Function1() {
                                                                    @Override
                                                                    public final Object invoke(Object view) {
                                                                        Intrinsics.checkNotNullParameter((View) view, "it");

                                                                        // The test is marked pending before the branch, so
                                                                        // if vpnLauncher leads to a connection,
                                                                        // handleConnectionState finishes the test once
                                                                        // Connected arrives.
                                                                        WineResultActivity.this.speedTestPending = true;
                                                                        // With 108, an onResume that reads notifyId takes
                                                                        // the speed-result branch.
                                                                        VpnStateManager.notifyId = 108;
                                                                        if (VpnStateManager.currentState == h_2.Connected) {
                                                                            // stopping is true only on this path. onResume's 108
                                                                            // branch then skips AppCore.stopService().
                                                                            VpnStateManager.stopping = true;
                                                                            // Already connected: load slot 14, show native slot
                                                                            // 21, clear the pending flag and route by slot 12
                                                                            // readiness. These are the same steps
                                                                            // handleConnectionState runs for a pending test.
                                                                            NativeAdManager.loadAdById(14);
                                                                            NativeAdManager.showNativeAdById(21, WineResultActivity.this, null);
                                                                            WineResultActivity.this.speedTestPending = false;

                                                                            boolean isAdReady = NativeAdManager.isAdReady(12);
                                                                            WineResultActivity.this.resultHandler.sendEmptyMessage(isAdReady ? 30 : 31);
                                                                        } else {
                                                                            // Not connected: stopping stays false and
                                                                            // vpnLauncher is launched, while speedTestPending
                                                                            // stays true for the later Connected callback.
                                                                            VpnStateManager.stopping = false;
                                                                            vpnLauncher.launch(null);
                                                                        }
                                                                        return kotlin.Unit.INSTANCE;
                                                                    }
                                                                });
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                    // Enabled from construction and added with this
                                                    // activity as lifecycle owner, so it handles back
                                                    // presses only while the activity is at least
                                                    // STARTED and is removed on destroy. It replaces
                                                    // default back handling with the slot 13 routing.
                                                    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                                                        @Override
                                                        public final void handleOnBackPressed() {
                                                            boolean isAdReady = NativeAdManager.isAdReady(13);
                                                            WineResultActivity.this.resultHandler.sendEmptyMessage(isAdReady ? 50 : 51);
                                                        }
                                                    };
                                                    getOnBackPressedDispatcher().addCallback(this, backCallback);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; getResourceName turns missingId into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        super.onPause();

        ResultActivityBinding binding = this.binding;
        if (binding != null) {
            FrameLayout frameNative = binding.frameNative;
            Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
            // Removes ad slot 23 from frameNative on every pause; onResume launches
            // LoadResultNativeCoroutine again on the next resume.
            NativeAdManager.removeAd(23, frameNative);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // isAdReady checks slots 12 and 13 before messages 30 or 31 and 50 or 51 are sent; both
        // slots are requested again on each resume.
        NativeAdManager.loadAdById(12);
        NativeAdManager.loadAdById(13);
        // launchWhenResumed runs the coroutine only while the activity is at least RESUMED,
        // suspends it below that, and cancels it on destroy.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new LoadResultNativeCoroutine(this, null));
        // The screen shown depends on the flow that opened it
        int notifyId = VpnStateManager.notifyId;

        // Value 107 shows the disconnect image and text and always calls AppCore.stopService.
        // Value 108 shows the speed result, reveals the up and down row, and stops the service
        // only when stopping is false. Any other value, such as the 105 written at the end of this
        // method, shows connection succeeded.
        if (notifyId != 107) {
            if (notifyId != 108) {
                ResultActivityBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ivResultImg.setImageResource(R.drawable.wine_res_suc);
                ResultActivityBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.tvResultState.setText(getString(R.string.connection_succeeded));
                boolean speedEntryUnlocked = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE)
                        .getInt("XTerLevel", 10) >= 12;
                // Each branch repeats the XTerLevel check, revealing the entry and starting
                // speedAnimator only at level 12 or above.
                if (speedEntryUnlocked) {
                    ResultActivityBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.llHomeSpeedTest.setVisibility(View.VISIBLE);
                    ((AnimatorSet) this.speedAnimator.getValue()).start();
                }
            } else {
                ResultActivityBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.ivResultImg.setImageResource(R.drawable.wine_guide_thuder);
                ResultActivityBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.tvResultState.setText(getString(R.string.speed_succeeded));
                ResultActivityBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the speed-result branch shows llResultUpDown, the row whose text views h0
                // fills with rates.
                binding6.llResultUpDown.setVisibility(View.VISIBLE);
                boolean speedEntryUnlocked = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE)
                        .getInt("XTerLevel", 10) >= 12;
                if (speedEntryUnlocked) {
                    ResultActivityBinding binding7 = this.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.llHomeSpeedTest.setVisibility(View.VISIBLE);
                    ((AnimatorSet) this.speedAnimator.getValue()).start();
                }
                // For example, tapping the entry while Connected sets stopping to true, so a
                // return here with 108 keeps the service. Tapping it while disconnected leaves
                // stopping false, so the service is stopped.
                if (!VpnStateManager.stopping) {
                    AppCore.stopService();
                }
            }
        } else {
            ResultActivityBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.ivResultImg.setImageResource(R.drawable.wine_res_ds);
            ResultActivityBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding9.tvResultState.setText(getString(R.string.disconnect));
            boolean speedEntryUnlocked = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE)
                    .getInt("XTerLevel", 10) >= 12;
            if (speedEntryUnlocked) {
                ResultActivityBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.llHomeSpeedTest.setVisibility(View.VISIBLE);
                ((AnimatorSet) this.speedAnimator.getValue()).start();
            }
            // Unlike the 108 branch, this disconnect branch ignores stopping and always stops the
            // service.
            AppCore.stopService();
        }

        // Resetting both values makes them one-shot. A later resume with no new flow setting them
        // takes the connection-succeeded branch with stopping false.
        VpnStateManager.notifyId = 105;
        VpnStateManager.stopping = false;
    }

    @Override
    public final void onDestroy() {
        // Calls trafficMonitor.b with this activity before super.onDestroy, paired with the
        // trafficMonitor.a call in onCreate.
        trafficMonitor.b(this);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // c(500L) here and c(0L) in onStop, so every start/stop cycle gets a matched pair of
        // calls.
        trafficMonitor.c(500L);
    }

    @Override
    public final void onStop() {
        trafficMonitor.c(0L);
        super.onStop();
        // The pulse never ends by itself; onResume starts it again.
        ((AnimatorSet) speedAnimator.getValue()).cancel();
    }

    @Override
    public final void d(y3.a_2 service) {
        try {
            // getState() returns an int used as an index into h_2.values(), so it must be an
            // ordinal of h_2. A RemoteException from the call is treated as Idle, which clears
            // running.
            handleConnectionState(h_2.values()[service.getState()]);
        } catch (RemoteException e) {
            handleConnectionState(h_2.Idle);
        }
    }

    @Override
    public final void h(h_2 state, String message) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The state is applied before the optional message; a null message shows nothing.
        handleConnectionState(state);
        if (message != null) {
            showMessage(message);
        }
    }

    /**
     * e, c and b have no effect on this screen.
     */
    @Override
    public final void e() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b() {
    }

    public final void handleConnectionState(h_2 state) {
        if (state == h_2.Connected) {
            // Connected sets running to true, which lets h0 start writing rates.
            VpnStateManager.running = true;
            // Finishes a speed test begun while disconnected, with the same steps the click runs
            // when already Connected.
            if (speedTestPending) {
                NativeAdManager.loadAdById(14);
                NativeAdManager.showNativeAdById(21, this, null);
                speedTestPending = false;

                boolean isAdReady = NativeAdManager.isAdReady(12);
                resultHandler.sendEmptyMessage(isAdReady ? 30 : 31);
            }
        } else if (state == h_2.Stopped || state == h_2.Idle) {
            // Stopped and Idle clear running; any other h_2 state leaves it unchanged.
            VpnStateManager.running = false;
        }
    }


/**
 * Lazy factory for speedAnimator: an AnimatorSet holding only pulseAnimator. The set's 2000 ms
 * duration is applied to that child, so each cycle from 1 to 1.2 and back to 1 takes 2 seconds and
 * repeats forever.
 */
private final class SpeedSetInitializer extends Lambda implements Function0 {
    SpeedSetInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.play((ValueAnimator) WineResultActivity.this.pulseAnimator.getValue());
        return animatorSet;
    }
}

/**
 * Lazy factory for pulseAnimator. It gives the activity only to ResultPulseListener, which
 * receives every animated value.
 */
private final class PulseAnimatorInitializer extends Lambda implements Function0 {
    PulseAnimatorInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Scale goes from 1 to 1.2 and back. The repeat count is INFINITE and the mode RESTART, so
        // the animation never ends by itself once started.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ResultPulseListener(WineResultActivity.this));
        return valueAnimator;
    }
}
}
