package wine.remoteconfig;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.nativead.NativeAdManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import contexts.Resumable;

import coroutines.Scope;

import functions.BiFunc;

import java.util.HashMap;
import java.util.Random;

import lambdas.DebugInfo;
import lambdas.SuspendBlock;

import lang.Done;

import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import model.AdConfig;

import platform.PlatformUtils;

import app.deviceinfo.PrefStore;

import remoteconfig.RemoteConfig;

import social.SocialSdk;

import validation.Validator;

@DebugInfo(c = "bradatro.suhu.apps.vpn.wine.core.xxm.XmlCoreHelper$getXTerFirebase$1$1", f = "XmlCoreHelper.kt", l = {}, m = "invokeSuspend")
public final class RemoteConfigSync extends SuspendBlock implements BiFunc {
    public final RemoteConfig remoteConfig;
    public final Context context;

    // Writes the fetched values into preferences first, then starts ad loading, so later reads
    // through loadConfig see the new JSON.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so a failed start never writes partial
        // preferences.
        PlatformUtils.throwOnFailure(obj);
        String launcherString = remoteConfig.getString("wine_remote_300");
        String serviceString = remoteConfig.getString("wine_service");
        Context context = this.context;
        if (launcherString.length() > 0 ? true : false) {
            JsonObject json = PlatformUtils.parseJson(launcherString).h();
            // Each placement object is stored as its JSON text. loadConfig parses it again on
            // every call.
            String launcherLet = json.s("launcher_int").h().toString();
            PrefStore.setStringPref("launcher_int", launcherLet);
            String inLet = json.s("in_int").h().toString();
            PrefStore.setStringPref("in_int", inLet);
            String outLet = json.s("out_int").h().toString();
            PrefStore.setStringPref("out_int", outLet);
            String guideOneLet = json.s("guide_one_int").h().toString();
            PrefStore.setStringPref("guide_one_int", guideOneLet);
            String guideTwoLet = json.s("guide_two_int").h().toString();
            PrefStore.setStringPref("guide_two_int", guideTwoLet);
            String homeLet = json.s("home_nat").h().toString();
            PrefStore.setStringPref("home_nat", homeLet);
            String guideOneNatLet = json.s("guide_one_nat").h().toString();
            PrefStore.setStringPref("guide_one_nat", guideOneNatLet);
            String guideTwoNatLet = json.s("guide_two_nat").h().toString();
            PrefStore.setStringPref("guide_two_nat", guideTwoNatLet);
            String resultLet = json.s("result_nat").h().toString();
            PrefStore.setStringPref("result_nat", resultLet);
            JsonObject otherConfig = json.s("other_config").h();
            PrefStore.setIntPref("wine_total_sh", otherConfig.s("wine_total_sh").f());
            PrefStore.setIntPref("wine_total_clk", otherConfig.s("wine_total_clk").f());
            PrefStore.setIntPref("wine_con_ts", otherConfig.s("wine_con_ts").f());
            PrefStore.setIntPref("wine_con_max", otherConfig.s("wine_con_max").f());
            // Initialises only once per process. Id and token must be set before initialize.
            if (!SocialSdk.isInitialized()) {
                String id = otherConfig.s("wine_fbid").i();
                String tt = otherConfig.s("wine_fbtk").i();
                // Runs before any field is set, so an empty id stops the block without a
                // half-configured SDK.
                Validator.requireNotEmpty(id, "applicationId");
                SocialSdk.applicationId = id;
                SocialSdk.clientToken = tt;
                Application app = WineApplication.app;
                SocialSdk.initialize(WineApplication.AppHolder.get());
            }
            String loaderId = json.s("launcher_int").h().toString();
            String homeId = json.s("home_nat").h().toString();
            String inId = json.s("in_int").h().toString();
            HashMap<Integer, AdConfig> loadedAds = NativeAdManager.loadedAds;
            NativeAdManager.loadAdByPlacement(loaderId, 11);
            // parseConfig is used instead of loadConfig to build the config from the string just
            // parsed. The level check still reads XTerLevel from preferences.
            AdConfig homeConfig = WineConfigKt.parseConfig(homeId, 20);
            NativeAdManager.showNativeAd(homeConfig, context, null);
            NativeAdManager.loadAdByPlacement(inId, 12);
        }

        // Stored before the length check, so an empty service value also overwrites the previous
        // one.
        PrefStore.setStringPref("wine_service", serviceString);
        if (serviceString.length() > 0 ? true : false) {
            Application app2 = WineApplication.app;
            SharedPreferences prefStore = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
            boolean needRandom = prefStore.getBoolean("XTer_Need_Ran", true);
            // A server line is picked at random and stored, until the flag is cleared
            if (needRandom) {
                JsonArray serverLines = (JsonArray) PlatformUtils.parseJson(serviceString).h().a.get("service_line");
                // nextInt throws on an empty service_line array. With 3 lines the index is 0, 1 or
                // 2.
                int index = new Random().nextInt(serverLines.a.size());
                JsonObject serversCurrent = serverLines.l(index).h();
                String ne = serversCurrent.s("wine_ne").i();
                PrefStore.setStringPref("wine_ne", ne);
                PrefStore.setIntPref("wine_fg", serversCurrent.s("wine_fg").f());
                String hs = serversCurrent.s("wine_host").i();
                PrefStore.setStringPref("wine_host", hs);
                String ps = serversCurrent.s("wine_pas").i();
                PrefStore.setStringPref("wine_pas", ps);
                String pol = serversCurrent.s("wine_pol").i();
                PrefStore.setStringPref("wine_pol", pol);
                PrefStore.setIntPref("wine_ps", serversCurrent.s("wine_ps").f());
                PrefStore.setIntPref("wine_pe", serversCurrent.s("wine_pe").f());
                // Cleared only after every field is written. If a read above throws, the flag
                // stays true and the next sync picks again.
                PrefStore.setBooleanPref("XTer_Need_Ran", false);
            }
        }

        return Done.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh block bound to the given completion and runs it at once with
        // Done as the resume value.
        return ((RemoteConfigSync) (Object) create((Scope) scope, (Resumable) completion)).invokeSuspend(Done.INSTANCE);
    }

    public RemoteConfigSync(RemoteConfig remoteConfig, Context context, Resumable<? super RemoteConfigSync> completion) {
        super(2, (Resumable) completion);
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    @Override
    public final Resumable<Done> create(Object obj, Resumable<?> completion) {
        // Copies both fields, so the new block reads the same RemoteConfig and Context.
        return (Resumable<Done>) (Resumable) new RemoteConfigSync(remoteConfig, context, (Resumable) completion);
    }
}
