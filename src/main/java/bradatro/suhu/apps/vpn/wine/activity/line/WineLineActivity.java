/*
 * Shows a list of servers that is read as JSON from the app's shared preferences. Tapping a server
 * saves it as the current selection and closes the screen with RESULT_OK. onCreate inflates and
 * binds the layout and parses the stored JSON into ServerRecord entries. It then wires up the
 * adapter, the return button and the back gesture. The return button and back send the same
 * message code to the main-looper handler. That code depends on whether ad slot 13 is ready, and
 * it leads either through an interstitial or straight to the main screen. onResume loads slot 13
 * again each time, so the ad can be ready by the time the user leaves.
 */
package bradatro.suhu.apps.vpn.wine.activity.line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ServiceAdapter;
import base.BaseActivity;
import kotlin.Unit;
import insets.InsetsListener;
import com.google.gson.JsonParser;
import model.ServerRecord;
import app.nativead.NativeAdManager;
import app.deviceinfo.PrefStore;
import app.deviceinfo.ProcessUtils;
import app.deviceinfo.VpnStateManager;

import databinding.LineActivityBinding;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.WeakHashMap;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WineLineActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Set only when at least one record was parsed, and otherwise left null.
     */
    public ServiceAdapter adapter;

    /**
     * Holds the parsed ServerRecord entries from onCreate, and is an empty list when nothing is
     * stored.
     */
    public ArrayList servers;

    /**
     * Assigned once in onCreate, before any view is used; the later null checks throw if it were
     * read unset.
     */
    public LineActivityBinding binding;

    // 50: show the interstitial ad, then open the main screen; 51: open the main screen directly
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // Runs on the main looper, so startActivity and finish happen on the UI thread; codes
            // other than 50 and 51 are ignored.
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            int what = msg.what;
            WineLineActivity wineLineActivity = WineLineActivity.this;
            if (what == 50) {
                // Navigation is handed to NativeAdManager as a callback, so the moment the main
                // screen opens is decided there, not here.
                NativeAdManager.showInterstitialAd(13, wineLineActivity, new NavigateToMainAction(wineLineActivity));
            } else if (what == 51) {
                // Same outcome as NavigateToMainAction, done at once because no ad is ready.
                wineLineActivity.startActivity(new Intent(wineLineActivity, WineMainActivity.class));
                wineLineActivity.finish();
            }
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These calls make the layout edge to edge: a transparent status bar, dark icons for a
        // light background, and content drawn under the system bars, with padding left to
        // InsetsListener.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView)
                .setAppearanceLightStatusBars(true);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Inflated with no parent, then installed as the content view through the binding root.
        View inflate = getLayoutInflater().inflate(R.layout.line_activity, null, false);
        // missingId always names the view being looked up, so the exception at the end reports the
        // first one absent; for example, if frame_native is found but iv_return is not, it names
        // iv_return.
        int missingId = R.id.frame_native;
        FrameLayout frameNative = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
        if (frameNative != null) {
            missingId = R.id.iv_return;
            ImageView ivReturn = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_return);
            if (ivReturn != null) {
                missingId = R.id.rv_service;
                RecyclerView rvService = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_service);
                if (rvService != null) {
                    this.binding = new LineActivityBinding((ConstraintLayout) inflate, frameNative, ivReturn, rvService);
                    setContentView(this.binding.root);
                    LineActivityBinding rootBinding = this.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    // Applies the system-bar insets that the decor no longer absorbs.
                    ViewCompat.setOnApplyWindowInsetsListener(rootBinding.root, new InsetsListener(this));
                    ArrayList records = new ArrayList();
                    // A missing key yields "", which skips parsing and leaves the list empty.
                    String serversJson = WineApplication.AppHolder.getApp().getSharedPreferences("WineSharePefName", Context.MODE_PRIVATE)
                            .getString("wine_service", "");
                    // Guards a null return so that the length check below cannot throw.
                    if (serversJson == null) {
                        serversJson = "";
                    }
                    if (serversJson.length() > 0) {
                        // Expects a top-level object holding the array "service_line"; a missing
                        // array comes back null and the check on the next line throws.
                        JsonArray serversArray = JsonParser.parseString(serversJson).getAsJsonObject().getAsJsonArray("service_line");
                        Intrinsics.checkNotNullExpressionValue(serversArray, "serversObject.getAsJsonA…eUtils.XTer_Service_Line)");
                        int size = serversArray.size();
                        for (int i = 0; i < size; i++) {
                            // Each array element becomes one ServerRecord whose fields are read by
                            // key; a missing key makes get return null and the getAs call throw.
                            ServerRecord record = new ServerRecord(0);
                            String name = serversArray.get(i).getAsJsonObject().get("wine_ne").getAsString();
                            Intrinsics.checkNotNullExpressionValue(name, "serversArray[i].asJsonOb…reUtils.XTer_ne].asString");
                            record.name = name;
                            record.flag = serversArray.get(i).getAsJsonObject().get("wine_fg").getAsInt();
                            String host = serversArray.get(i).getAsJsonObject().get("wine_host").getAsString();
                            Intrinsics.checkNotNullExpressionValue(host, "serversArray[i].asJsonOb…reUtils.XTer_hs].asString");
                            record.host = host;
                            String password = serversArray.get(i).getAsJsonObject().get("wine_pas").getAsString();
                            Intrinsics.checkNotNullExpressionValue(password, "serversArray[i].asJsonOb…reUtils.XTer_ps].asString");
                            record.password = password;
                            String policy = serversArray.get(i).getAsJsonObject().get("wine_pol").getAsString();
                            Intrinsics.checkNotNullExpressionValue(policy, "serversArray[i].asJsonOb…eUtils.XTer_pol].asString");
                            record.policy = policy;
                            // The port range is stored as two ints, start and end.
                            record.portStart = serversArray.get(i).getAsJsonObject().get("wine_ps").getAsInt();
                            record.portEnd = serversArray.get(i).getAsJsonObject().get("wine_pe").getAsInt();
                            records.add(record);
                        }
                    }
                    // Assigned even when empty, so servers is never null after onCreate returns.
                    this.servers = records;
                    // With no records, no adapter is attached and the list stays blank, so the
                    // selection callback can never fire.
                    if (!records.isEmpty()) {
                        ArrayList serverList = this.servers;
                        Intrinsics.checkNotNull(serverList);
                        ServiceAdapter wineServiceAdapter = new ServiceAdapter(serverList);
                        this.adapter = wineServiceAdapter;
                        LineActivityBinding listBinding = this.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        }
                        RecyclerView serviceList = listBinding.rvService;
                        serviceList.setAdapter(wineServiceAdapter);
                        // Gives a vertical, single-column list.
                        serviceList.setLayoutManager(new LinearLayoutManager(this));
                        ServiceAdapter currentAdapter = this.adapter;
                        if (currentAdapter != null) {
                            // Stores the chosen server and returns to the caller
                            final class ServerSelectedCallback extends Lambda implements Function2 {
                                public ServerSelectedCallback() {
                                    super(2);
                                }

                                @Override
                                public final Object invoke(Object recordArg, Object positionArg) {
                                    ServerRecord record = (ServerRecord) recordArg;
                                    int position = ((Number) positionArg).intValue();
                                    Intrinsics.checkNotNullParameter(record, "record");
                                    WineLineActivity wineLineActivity = WineLineActivity.this;
                                    // The preference keys match the JSON keys read above, so the
                                    // saved selection mirrors the tapped entry field for field.
                                    PrefStore.setStringPref("wine_ne", record.name);
                                    PrefStore.setIntPref("wine_fg", record.flag);
                                    PrefStore.setStringPref("wine_host", record.host);
                                    PrefStore.setStringPref("wine_pas", record.password);
                                    PrefStore.setStringPref("wine_pol", record.policy);
                                    PrefStore.setIntPref("wine_ps", record.portStart);
                                    PrefStore.setIntPref("wine_pe", record.portEnd);
                                    // RESULT_OK tells the caller a server was chosen. Every field
                                    // is written before finish.
                                    wineLineActivity.setResult(Activity.RESULT_OK);
                                    wineLineActivity.finish();
                                    return Unit.INSTANCE;
                                }
                            }
                            currentAdapter.onItemClick = new ServerSelectedCallback();
                        }
                    }
                    LineActivityBinding returnBinding = this.binding;
                    if (returnBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    ImageView returnButton = returnBinding.ivReturn;
                    Intrinsics.checkNotNullExpressionValue(returnButton, "binding.ivReturn");
                    final class ReturnClickCallback extends Lambda implements Function1 {
                        public ReturnClickCallback() {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object view) {
                            View it = (View) view;
                            Intrinsics.checkNotNullParameter(it, "it");
                            WineLineActivity wineLineActivity = WineLineActivity.this;
                            // Picks 50 when slot 13 has an ad ready, which shows the interstitial
                            // first, and 51 otherwise, which opens the main screen straight away.
                            int what = NativeAdManager.isAdReady(13) ? 50 : 51;
                            // Posting to the handler defers the navigation to a later pass of the
                            // main loop instead of running it inside the click.
                            wineLineActivity.handler.sendEmptyMessage(what);
                            return Unit.INSTANCE;
                        }
                    }
                    // ProcessUtils.setOnClickHandler adapts the Kotlin function to the button's
                    // click.
                    ProcessUtils.setOnClickHandler(returnButton, new ReturnClickCallback());
                    // Created enabled, so it intercepts system back and sends it down the same
                    // ad-or-main path instead of simply finishing.
                    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                        @Override
                        public final void handleOnBackPressed() {
                            WineLineActivity wineLineActivity = WineLineActivity.this;
                            int what = NativeAdManager.isAdReady(13) ? 50 : 51;
                            wineLineActivity.handler.sendEmptyMessage(what);
                        }
                    };
                    // Registering with this activity as owner ties the callback to its lifecycle,
                    // so it is removed when the activity is destroyed.
                    getOnBackPressedDispatcher().addCallback(this, backCallback);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null, and it reports the resource
        // name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Slot 13 is loaded on every resume, so the readiness check on return or back has a chance
        // to find an ad.
        NativeAdManager.loadAdById(13);
    }
}
