/*
 * Main screen that shows a home or settings fragment in one container and runs the connect and
 * disconnect flow around interstitial and native ads. State arriving through the y3.c_2.a_2
 * methods d and h passes through setConnectionState into VpnStateManager's static fields and
 * stateLiveData, which the tab-button observer reads. toggleVpn starts a connect through
 * vpnPermissionLauncher or starts a disconnect. The stored XTerLevel preference (default 10) then
 * chooses the next step. At level 12 or above it jumps to the guide. Below 12 it starts a
 * countdown, and handler messages 10, 11, 20 and 21 later cancel it, show an ad where one applies,
 * and open WineResultActivity with notifyId 106 or 107.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import base.BaseActivity;

import com.google.gson.JsonObject;

import databinding.MainActivityBinding;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;

import core.AppCore;
import insets.InsetsListener;

import app.deviceinfo.ProcessUtils;
import app.deviceinfo.VpnStateManager;

import app.fragments.HomeFragment;
import app.fragments.SettingsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import lineresult.LineResultCallback;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;
import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

import app.nativead.NativeAdManager;

import net.DeviceInfoTask;
import wine.net.WineNetManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vpnstart.VpnStartCallback;

import wineui.DismissFirstOpenAction;
import wineui.DismissFirstOpenNoNavAction;
import wineui.LoadNativeAdCoroutine;
import wineui.NativeAdCountdown;
import wineui.PulseUpdateListener;
import wineui.ResultAdCountdown;
import wineui.Tab0ClickListener;
import wineui.Tab2ClickListener;

import z3.h_2;

/**
 * Overrides the methods b, c, d, e, h and h0 of y3.c_2.a_2; b and e are empty.
 */
public final class WineMainActivity extends BaseActivity implements y3.c_2.a_2 {

    public MainActivityBinding binding;
    public HomeFragment homeFragment;
    public SettingsFragment settingsFragment;
    /**
     * Starts at -1 so that the first selectTab(0) in onCreate gets past the same-tab guard and
     * actually shows the home fragment.
     */
    public int selectedTab = -1;
    /**
     * Set by toggleVpn before every branch, and cleared on disconnect, in openNextScreen, or when
     * Connected is handled. A Connected state takes the post-connect ad path only while this is
     * true.
     */
    public boolean connectRequested;
    /**
     * True from the start of the connect countdown until handler message 10 or 11 clears it. The
     * disconnect path never sets or clears it, and onStop uses it below level 12 to decide whether
     * to stop the service.
     */
    public boolean timerRunning;
    /**
     * Holds at most one countdown, because both places that start one do so only when this is
     * null. Every result message (10, 11, 20, 21) and onStop below level 12 cancel it and null it
     * out.
     */
    public CountDownTimer countDownTimer;
    /**
     * Reset to 0 each time a connect or disconnect countdown starts.
     */
    public long startTime;
    /**
     * Built with true. Its a, b and c are driven from onCreate, onDestroy, the c() callback,
     * onStart and onStop.
     */
    public final y3.c_2 vpnManager = new y3.c_2(true);
    /**
     * Lazy, so the AnimatorSet and the pulse animator it plays are created only on the first
     * getValue. That happens only when the first-open guide is shown.
     */
    public final Lazy guideAnimator;
    public final Lazy pulseAnimator;
    /**
     * Launches WineLineActivity for a result, which is delivered to LineResultCallback.
     */
    public final ActivityResultLauncher lineLauncher;
    public final ActivityResultLauncher vpnPermissionLauncher;
    /**
     * 20000 ms, passed together with the activity to both NativeAdCountdown and ResultAdCountdown.
     */
    public final long connectTimeoutMs;
    /**
     * Bound to the main looper, so every message below runs on the UI thread and can touch views
     * and start activities whatever thread sent it.
     */
    public final Handler handler;

    public WineMainActivity() {
        final class GuideAnimatorFactory extends Lambda implements Function0 {
            GuideAnimatorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AnimatorSet set = new AnimatorSet();
                // An AnimatorSet's duration applies to its child animations, so each 1.0 to 1.2 to
                // 1.0 pulse cycle lasts 2000 ms.
                set.setDuration(2000L);
                // Reading pulseAnimator here forces that lazy value too, so both animators come
                // into being together.
                set.play((ValueAnimator) WineMainActivity.this.pulseAnimator.getValue());
                return set;
            }
        }
        guideAnimator = LazyKt.lazy(new GuideAnimatorFactory());
        final class PulseAnimatorFactory extends Lambda implements Function0 {
            PulseAnimatorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Scales up by 20% and back; INFINITE repeats forever and RESTART starts each cycle
                // from 1.0.
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.addUpdateListener(new PulseUpdateListener(WineMainActivity.this, 0));
                return animator;
            }
        }
        pulseAnimator = LazyKt.lazy(new PulseAnimatorFactory());
        ActivityResultContracts.StartActivityForResult lineContract = new ActivityResultContracts.StartActivityForResult();
        // Registration happens in the constructor because Activity Result launchers must be
        // registered before the activity is started.
        lineLauncher = registerForActivityResult(lineContract, new LineResultCallback(this));
        h4.g_2 vpnContract = new h4.g_2();
        // Uses the h4.g_2 contract. toggleVpn launches it with a null input, and VpnStartCallback
        // receives the result.
        vpnPermissionLauncher = registerForActivityResult(vpnContract, new VpnStartCallback(4, this));
        connectTimeoutMs = 20000L;
        // Runs the step that follows a connect or disconnect, showing an ad first where one applies.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                WineMainActivity activity = WineMainActivity.this;
                // Messages come in pairs. 10/11 follow a connect, 20/21 a disconnect, 30/31 open
                // the guide and 40/41 open the line screen. The even code shows an interstitial
                // with the step as its callback, and the odd code runs the step directly.
                switch (msg.what) {
                    case 10:
                        CountDownTimer connectTimer = activity.countDownTimer;
                        if (connectTimer != null) {
                            connectTimer.cancel();
                        }
                        activity.countDownTimer = null;
                        // Only the connect pair resets timerRunning. This keeps onStop from
                        // calling stopService after the countdown has already finished.
                        activity.timerRunning = false;
                        // Ad id 15 is the one preloaded in the connect branch of
                        // setConnectionState.
                        NativeAdManager.showInterstitialAd(15, activity, new ResultCode106Action(activity));
                        break;
                    case 11:
                        CountDownTimer expiredConnectTimer = activity.countDownTimer;
                        if (expiredConnectTimer != null) {
                            expiredConnectTimer.cancel();
                        }
                        activity.countDownTimer = null;
                        activity.timerRunning = false;
                        WineMainActivity.openResultScreen(activity, 106);
                        break;
                    case 20:
                        CountDownTimer disconnectTimer = activity.countDownTimer;
                        if (disconnectTimer != null) {
                            disconnectTimer.cancel();
                        }
                        activity.countDownTimer = null;
                        // The service is stopped before the ad or the result screen, so it stops
                        // whether or not an ad is shown. timerRunning is left as it was.
                        AppCore.stopService();
                        // Ad id 14 is the one preloaded by toggleVpn and openNextScreen.
                        NativeAdManager.showInterstitialAd(14, activity, new ResultCode107Action(activity));
                        break;
                    case 21:
                        CountDownTimer expiredDisconnectTimer = activity.countDownTimer;
                        if (expiredDisconnectTimer != null) {
                            expiredDisconnectTimer.cancel();
                        }
                        activity.countDownTimer = null;
                        AppCore.stopService();
                        WineMainActivity.openResultScreen(activity, 107);
                        break;
                    case 30:
                        // Ad id 12 is loaded in onResume. openNextScreen sends 30 only when
                        // isAdReady(12) is true.
                        NativeAdManager.showInterstitialAd(12, activity, new OpenGuideAction(activity));
                        break;
                    case 31:
                        activity.startActivity(new Intent(activity, WineGuideOe.class));
                        break;
                    case 40:
                        NativeAdManager.showInterstitialAd(12, activity, new OpenLineAction(activity));
                        break;
                    case 41:
                        Intent intent = new Intent(activity, WineLineActivity.class);
                        activity.lineLauncher.launch(intent);
                        break;
                }
            }
        };
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Transparent status bar with dark icons, and content laid out behind the system bars. The
        // InsetsListener attached below receives the insets for the root view.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Inflated with no parent. Each required child is then looked up by hand in the order of
        // the nested checks.
        View inflate = getLayoutInflater().inflate(R.layout.main_activity, null, false);
        // missingId always holds the id being looked up, so the exception below names the first view
        // the layout lacks.
        int missingId = R.id.fl_home_container;
        FrameLayout flHomeContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_home_container);
        if (flHomeContainer != null) {
            missingId = R.id.frame_native;
            FrameLayout frameNative = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
            if (frameNative != null) {
                missingId = R.id.iv_home;
                ImageView ivHome = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_home);
                if (ivHome != null) {
                    missingId = R.id.iv_home_close;
                    ImageView ivHomeClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_home_close);
                    if (ivHomeClose != null) {
                        missingId = R.id.iv_home_guide_arr;
                        ImageView ivHomeGuideArr = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_home_guide_arr);
                        if (ivHomeGuideArr != null) {
                            missingId = R.id.iv_settings;
                            ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_settings);
                            if (ivSettings != null) {
                                missingId = R.id.ll_guide;
                                LinearLayout llGuide = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_guide);
                                if (llGuide != null) {
                                    missingId = R.id.ll_home;
                                    LinearLayout llHome = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_home);
                                    if (llHome != null) {
                                        missingId = R.id.ll_settings;
                                        LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_settings);
                                        if (llSettings != null) {
                                            missingId = R.id.ll_tab;
                                            // ll_tab must exist in the layout but is not passed
                                            // into the binding.
                                            LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_tab);
                                            if (llTab != null) {
                                                missingId = R.id.tv_home;
                                                TextView tvHome = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_home);
                                                if (tvHome != null) {
                                                    missingId = R.id.tv_settings;
                                                    TextView tvSettings = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_settings);
                                                    if (tvSettings != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        this.binding = new MainActivityBinding(root, flHomeContainer, frameNative, ivHome, ivHomeClose, ivHomeGuideArr, ivSettings, llGuide, llHome, llSettings, tvHome, tvSettings);
                                                        setContentView(root);

                                                        InsetsListener insetsListener = new InsetsListener(this);
                                                        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, insetsListener);
                                                        // Passes the activity as both arguments. onDestroy
                                                        // makes the matching b(this) call.
                                                        this.vpnManager.a(this, this);

                                                        this.binding.llHome.setOnClickListener(new Tab0ClickListener(this));
                                                        this.binding.llSettings.setOnClickListener(new Tab2ClickListener(this));
                                                        // After the activity is recreated, the
                                                        // FragmentManager restores fragments under the tags
                                                        // selectTab gave them. Looking them up here makes
                                                        // selectTab show those fragments instead of adding
                                                        // second copies.
                                                        this.homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
                                                        this.settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("settingsFragment");
                                                        selectTab(0);
                                                        // With no stored XTerLevel the default of 10 skips
                                                        // this block, and ll_guide keeps whatever visibility
                                                        // the layout gives it. For example, a stored 12 with
                                                        // IsFirstOpen true shows the guide and starts the
                                                        // pulse.
                                                        if (WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt("XTerLevel", 10) >= 12) {
                                                            boolean isFirstOpen = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getBoolean("IsFirstOpen", false);
                                                            if (isFirstOpen) {
                                                                this.binding.llGuide.setVisibility(View.VISIBLE);
                                                                ((AnimatorSet) this.guideAnimator.getValue()).start();
                                                                ProcessUtils.setOnClickHandler(this.binding.llGuide, new DismissFirstOpenAction(this));
                                                                ProcessUtils.setOnClickHandler(this.binding.ivHomeClose, new DismissFirstOpenNoNavAction(this));
                                                            } else {
                                                                this.binding.llGuide.setVisibility(View.GONE);
                                                            }
                                                        }
                                                        // Bound to this activity's lifecycle. Because it is
                                                        // created enabled with an empty handler, back
                                                        // presses reaching it do nothing instead of closing
                                                        // the screen.
                                                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback());

                                                        // Observed with the activity as owner, so the
                                                        // buttons update only while it is at least started.
                                                        // The observer is removed on destroy.
                                                        VpnStateManager.stateLiveData.observe(this, new StateObserverWrapper(new ConnectionStateButtonsAction(this)));

                                                        JsonObject deviceInfo = WineNetManager.buildDeviceInfo();
                                                        JsonObject jsonObject = new JsonObject();
                                                        // The device info is sent with an empty "grocery"
                                                        // object added.
                                                        deviceInfo.add("grocery", jsonObject);
                                                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                                                        Job job = SupervisorKt.SupervisorJob(null);
                                                        // The scope is built fresh from the IO dispatcher
                                                        // and a SupervisorJob rather than taken from the
                                                        // lifecycle. The DeviceInfoTask is therefore not
                                                        // cancelled when the activity is destroyed.
                                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceInfoTask(deviceInfo, null));
                                                        return;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Undoes the a(this, this) call from onCreate before the activity itself is torn down.
        this.vpnManager.b(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        FrameLayout frameNative = this.binding.frameNative;
        // Takes native ad 20 out of frame_native while paused. onResume launches
        // LoadNativeAdCoroutine again.
        NativeAdManager.removeAd(20, frameNative);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preloads interstitial 12 on each resume, so openNextScreen can find it ready and choose
        // message 30.
        NativeAdManager.loadAdById(12);
        // launchWhenResumed suspends the coroutine whenever the activity leaves the resumed state
        // and continues it on return.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new LoadNativeAdCoroutine(this, null));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart calls c with 500 and onStop calls it with 0, before super.onStop.
        this.vpnManager.c(500L);
    }

    @Override
    public final void onStop() {
        this.vpnManager.c(0L);
        super.onStop();
        // Below level 12, a pending countdown is cancelled so it cannot fire while the activity is
        // stopped. If it was the connect countdown, AppCore.stopService() runs. timerRunning itself stays
        // true.
        if (WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt("XTerLevel", 10) < 12) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.countDownTimer = null;
            if (this.timerRunning) {
                AppCore.stopService();
            }
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        y3.c_2 connection = this.vpnManager;
        // Repeats the teardown call from onDestroy and then the setup call from onCreate.
        connection.b(this);
        connection.a(this, this);
    }

    @Override
    public final void d(y3.a_2 service) {
        try {
            // The state int is used as an index into the h_2 constants. For example, getState()
            // returning 2 selects the third constant in declaration order. A RemoteException falls
            // back to Idle, which marks the service not running and re-enables the tab buttons.
            h_2 state = h_2.values()[service.getState()];
            setConnectionState(state);
        } catch (RemoteException e) {
            setConnectionState(h_2.Idle);
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void h(h_2 state, String msg) {
        setConnectionState(state);
        if (msg != null) {
            showMessage(msg);
        }
    }

    @Override
    public final void h0(long id, y3.d_2 stats) {
        // Stats are forwarded to eventLiveData only for id 0, and only while a Connected state has
        // set running and no later Stopped or Idle has cleared it.
        if (id == 0 && VpnStateManager.running) {
            VpnStateManager.eventLiveData.setValue(stats);
        }
    }

    public final void selectTab(final int selectTab) {
        // Selecting the tab already shown does nothing, so repeated taps cause no fragment
        // transactions.
        if (this.selectedTab == selectTab) {
            return;
        }
        this.selectedTab = selectTab;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both fragments are hidden first, so exactly one is visible after the show transaction.
        FragmentTransaction hideTransaction = fragmentManager.beginTransaction();
        HomeFragment homeFragment = this.homeFragment;
        if (homeFragment != null) {
            hideTransaction.hide(homeFragment);
        }
        SettingsFragment settingsFragment = this.settingsFragment;
        if (settingsFragment != null) {
            hideTransaction.hide(settingsFragment);
        }
        // Commit right away, refusing a transaction already queued for the back stack.
        hideTransaction.commitNow();
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction showTransaction = fragmentManager2.beginTransaction();
        // Only 2 selects settings. Any other value, such as 0 or 1, shows home.
        if (selectTab == 2) {
            SettingsFragment existingSettingsFragment = this.settingsFragment;
            if (existingSettingsFragment != null) {
                showTransaction.show(existingSettingsFragment);
            } else {
                SettingsFragment newSettingsFragment = new SettingsFragment();
                this.settingsFragment = newSettingsFragment;
                // The tag matches the lookup in onCreate, so this fragment is found again after
                // recreation.
                showTransaction.add(R.id.fl_home_container, newSettingsFragment, "settingsFragment");
            }
        } else {
            HomeFragment existingHomeFragment = this.homeFragment;
            if (existingHomeFragment != null) {
                showTransaction.show(existingHomeFragment);
            } else {
                HomeFragment newHomeFragment = new HomeFragment();
                this.homeFragment = newHomeFragment;
                showTransaction.add(R.id.fl_home_container, newHomeFragment, "homeFragment");
            }
        }
        showTransaction.commitNow();
        // Both tabs are reset to the unselected icon and colour, then only the chosen one is
        // highlighted.
        this.binding.ivHome.setImageResource(R.drawable.wine_oh_unchose);
        this.binding.ivSettings.setImageResource(R.drawable.wine_st_unchose);
        this.binding.tvHome.setTextColor(getColor(R.color.home_unchoose_c));
        this.binding.tvSettings.setTextColor(getColor(R.color.home_unchoose_c));
        if (selectTab == 2) {
            this.binding.ivSettings.setImageResource(R.drawable.wine_st_chose);
            this.binding.tvSettings.setTextColor(getColor(R.color.home_choose_c));
            return;
        }
        this.binding.ivHome.setImageResource(R.drawable.wine_oh_chose);
        this.binding.tvHome.setTextColor(getColor(R.color.home_choose_c));
    }

    public final void setConnectionState(h_2 state) {
        // currentState records every state, including the ones filtered out below, so toggleVpn
        // always sees the latest one.
        VpnStateManager.currentState = state;
        if (state == h_2.Connected) {
            VpnStateManager.running = true;
            if (connectRequested) {
                connectRequested = false;
                if (WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt("XTerLevel", 10) >= 12) {
                    int notifyId = VpnStateManager.notifyId;
                    // A notifyId already at 108, 109 or 110 is kept, and any other value becomes
                    // 106. For example, 107 left over from a disconnect becomes 106.
                    if (notifyId != 108 && notifyId != 109 && notifyId != 110) {
                        VpnStateManager.notifyId = 106;
                    }
                    // At level 12 or above there is no countdown. Connected is not published to
                    // stateLiveData, and the buttons keep their Connecting state until another
                    // value arrives.
                    openNextScreen();
                    return;
                }
                this.startTime = 0L;
                // Below level 12 the LiveData is held at Connecting, not Connected, so both tabs
                // stay disabled while the countdown runs.
                VpnStateManager.stateLiveData.setValue(h_2.Connecting);
                this.timerRunning = true;
                NativeAdManager.loadAdById(15);
                NativeAdManager.showNativeAdById(23, this, null);
                // This check keeps a second countdown from starting if Connected arrives again
                // while one is pending.
                if (this.countDownTimer == null) {
                    this.countDownTimer = new NativeAdCountdown(this, connectTimeoutMs);
                    this.countDownTimer.start();
                }
                return;
            }
        } else {
            // Only Stopped and Idle go further, clearing running and publishing the state. A
            // Connected that arrives without connectRequested skips this and is published
            // directly.
            if (state != h_2.Stopped && state != h_2.Idle) {
                return;
            }
            VpnStateManager.running = false;
        }
        VpnStateManager.stateLiveData.setValue(state);
    }

    public final void toggleVpn() {
        boolean levelAtLeast12 = true;
        // Set before branching, so a connect leaves it true. The Connected state reported later
        // then takes the post-connect path in setConnectionState.
        this.connectRequested = true;
        // Only an exact Connected starts a disconnect. Any other state, including Connecting or
        // Stopping, starts a new connect.
        if (VpnStateManager.currentState == h_2.Connected) {
            this.connectRequested = false;
            // Publishing Stopping disables both tabs at once.
            VpnStateManager.stateLiveData.setValue(h_2.Stopping);
            int level = WineApplication.Companion.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE).getInt("XTerLevel", 10);
            if (level < 12) {
                levelAtLeast12 = false;
            }
            if (levelAtLeast12) {
                // At level 12 or above notifyId becomes 107, and the guide step runs through
                // openNextScreen without a countdown.
                VpnStateManager.notifyId = 107;
                openNextScreen();
            } else {
                this.startTime = 0L;
                VpnStateManager.stateLiveData.setValue(h_2.Stopping);
                NativeAdManager.loadAdById(14);
                NativeAdManager.showNativeAdById(23, this, null);
                if (this.countDownTimer == null) {
                    // Started only when no countdown is pending, matching the connect side.
                    this.countDownTimer = new ResultAdCountdown(this, connectTimeoutMs);
                    this.countDownTimer.start();
                }
            }
        } else {
            VpnStateManager.stateLiveData.setValue(h_2.Connecting);
            // Tabs are disabled as Connecting before the launcher runs, so they stay off until a
            // later state re-enables them.
            this.vpnPermissionLauncher.launch(null);
        }
    }

    public final void openNextScreen() {
        NativeAdManager.loadAdById(14);
        NativeAdManager.showNativeAdById(21, this, null);
        this.connectRequested = false;
        // The step is queued on the handler rather than run inline. For example, with ad 12 ready,
        // message 30 shows it and then opens the guide; otherwise message 31 opens the guide
        // directly.
        int nextMessage = NativeAdManager.isAdReady(12) ? 30 : 31;
        this.handler.sendEmptyMessage(nextMessage);
    }

    public static final void openResultScreen(WineMainActivity activity, int notifyId) {
        Intent intent = new Intent(activity, WineResultActivity.class);
        // notifyId is set before the launch, so the value is already in place when
        // WineResultActivity starts.
        VpnStateManager.notifyId = notifyId;
        activity.startActivity(intent);
    }
}
