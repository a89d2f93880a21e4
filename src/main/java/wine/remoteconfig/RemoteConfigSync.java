/*
 * Copies remote config values into app preferences and acts on them, as the coroutine body
 * launched by ConfigUpdateListener. invokeSuspend reads two keys. From the launcher JSON it stores
 * the per-placement objects and counters, then starts ad loading and showing. From the service
 * JSON it picks one server line at random. invoke and create follow the suspend-lambda pattern:
 * invoke builds a new instance through create and runs invokeSuspend directly.
 * WineConfigKt.loadWineConfig later reads the stored placement strings back.
 */
package wine.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.nativead.NativeAdManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import java.util.Random;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import wine.bean.WineBean;

import com.google.gson.JsonParser;

import app.deviceinfo.PrefStore;

import remoteconfig.RemoteConfig;

import social.SocialSdk;

import validation.Validator;

@DebugMetadata(c = "bradatro.suhu.apps.vpn.wine.core.xxm.XmlCoreHelper$getXTerFirebase$1$1", f = "XmlCoreHelper.kt", l = {}, m = "invokeSuspend")
public final class RemoteConfigSync extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both fields are passed unchanged into every copy made by create, so each run uses the same
    // config and context.
    public final RemoteConfig remoteConfig;
    public final Context context;

    // Writes the fetched values into preferences first, then starts ad loading, so later reads
    // through loadWineConfig see the new JSON.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; otherwise the value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        String launcherString = remoteConfig.getString("wine_remote_300");
        String serviceString = remoteConfig.getString("wine_service");
        // An empty launcher string skips all placement, counter, social SDK and ad work and leaves
        // earlier stored values in place. If any key read below is missing, json.get returns null
        // and the next call throws, which stops the rest of the block, the service section
        // included.
        if (launcherString.length() > 0) {
            JsonObject json = JsonParser.parseString(launcherString).getAsJsonObject();
            // Each placement object is stored as its JSON text. loadWineConfig parses it again on
            // every call.
            String launcherInt = json.get("launcher_int").getAsJsonObject().toString();
            PrefStore.setStringPref("launcher_int", launcherInt);
            String inInt = json.get("in_int").getAsJsonObject().toString();
            PrefStore.setStringPref("in_int", inInt);
            String outInt = json.get("out_int").getAsJsonObject().toString();
            PrefStore.setStringPref("out_int", outInt);
            String guideOneInt = json.get("guide_one_int").getAsJsonObject().toString();
            PrefStore.setStringPref("guide_one_int", guideOneInt);
            String guideTwoInt = json.get("guide_two_int").getAsJsonObject().toString();
            PrefStore.setStringPref("guide_two_int", guideTwoInt);
            String homeNat = json.get("home_nat").getAsJsonObject().toString();
            PrefStore.setStringPref("home_nat", homeNat);
            String guideOneNat = json.get("guide_one_nat").getAsJsonObject().toString();
            PrefStore.setStringPref("guide_one_nat", guideOneNat);
            String guideTwoNat = json.get("guide_two_nat").getAsJsonObject().toString();
            PrefStore.setStringPref("guide_two_nat", guideTwoNat);
            String resultNat = json.get("result_nat").getAsJsonObject().toString();
            PrefStore.setStringPref("result_nat", resultNat);
            // other_config holds the four int counters as well as the social SDK id and token read
            // below.
            JsonObject otherConfig = json.get("other_config").getAsJsonObject();
            PrefStore.setIntPref("wine_total_sh", otherConfig.get("wine_total_sh").getAsInt());
            PrefStore.setIntPref("wine_total_clk", otherConfig.get("wine_total_clk").getAsInt());
            PrefStore.setIntPref("wine_con_ts", otherConfig.get("wine_con_ts").getAsInt());
            PrefStore.setIntPref("wine_con_max", otherConfig.get("wine_con_max").getAsInt());
            // Setup happens only while the SDK reports it is not initialized, so later syncs skip
            // it even if wine_fbid or wine_fbtk changed. applicationId and clientToken are
            // assigned before initialize is called with the application object.
            if (!SocialSdk.isInitialized()) {
                String id = otherConfig.get("wine_fbid").getAsString();
                String token = otherConfig.get("wine_fbtk").getAsString();
                Validator.requireNotEmpty(id, "applicationId");
                SocialSdk.applicationId = id;
                SocialSdk.clientToken = token;
                SocialSdk.initialize(WineApplication.AppHolder.get());
            }
            // The same three objects are serialized again instead of reusing the strings stored
            // above; the text produced is the same.
            String launcherJson = json.get("launcher_int").getAsJsonObject().toString();
            String homeJson = json.get("home_nat").getAsJsonObject().toString();
            String inJson = json.get("in_int").getAsJsonObject().toString();
            // Launcher (11) and in (12) are started from their raw JSON, while home (20) is first
            // built into a WineBean and shown with this coroutine's context.
            NativeAdManager.loadAdByPlacement(launcherJson, 11);
            // parseWineConfig is used instead of loadWineConfig to build the config from the string just
            // parsed. The level check still reads XTerLevel from preferences.
            WineBean homeConfig = WineConfigKt.parseWineConfig(homeJson, 20);
            NativeAdManager.showNativeAd(homeConfig, context, null);
            NativeAdManager.loadAdByPlacement(inJson, 12);
        }

        // The service string is stored even when it is empty, so an empty remote value overwrites
        // an earlier one.
        PrefStore.setStringPref("wine_service", serviceString);
        if (serviceString.length() > 0) {
            SharedPreferences prefStore = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
            // The flag defaults to true, so the first non-empty service string always triggers a
            // pick.
            boolean needRandom = prefStore.getBoolean("XTer_Need_Ran", true);
            // A server line is picked at random and stored, until the flag is cleared
            if (needRandom) {
                JsonArray serverLines = JsonParser.parseString(serviceString).getAsJsonObject().getAsJsonArray("service_line");
                // nextInt throws on an empty service_line array. With 3 lines, index is 0, 1 or 2
                // with equal chance.
                int index = new Random().nextInt(serverLines.size());
                JsonObject server = serverLines.get(index).getAsJsonObject();
                String name = server.get("wine_ne").getAsString();
                PrefStore.setStringPref("wine_ne", name);
                PrefStore.setIntPref("wine_fg", server.get("wine_fg").getAsInt());
                String host = server.get("wine_host").getAsString();
                PrefStore.setStringPref("wine_host", host);
                String password = server.get("wine_pas").getAsString();
                PrefStore.setStringPref("wine_pas", password);
                String policy = server.get("wine_pol").getAsString();
                PrefStore.setStringPref("wine_pol", policy);
                PrefStore.setIntPref("wine_ps", server.get("wine_ps").getAsInt());
                PrefStore.setIntPref("wine_pe", server.get("wine_pe").getAsInt());
                // The flag is cleared only after every field is written. If any read above throws,
                // it stays true and the next sync picks again. Once it is cleared, later syncs
                // keep this server even if the list changes.
                PrefStore.setBooleanPref("XTer_Need_Ran", false);
            }
        }

        // Nothing in the body suspends, so the whole block runs in one step on the main dispatcher
        // and returns Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh block bound to the given completion and runs it at once with
        // Unit as the resume value.
        return ((RemoteConfigSync) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches Function2 (scope plus continuation); ConfigUpdateListener passes a null
    // completion for the first instance.
    public RemoteConfigSync(RemoteConfig remoteConfig, Context context, Continuation<? super RemoteConfigSync> completion) {
        super(2, (Continuation) completion);
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope argument is ignored; only the completion differs between copies.
        return (Continuation<Unit>) (Continuation) new RemoteConfigSync(remoteConfig, context, (Continuation) completion);
    }
}
