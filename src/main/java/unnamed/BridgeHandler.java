/*
 * Implements several callback interfaces in one class, with the kind field choosing the behaviour
 * each call takes. resolve serves web-bridge requests: kind 10 reports device, network and app
 * details as JSON; 11 to 14 read, write, remove and clear key/value entries in either the
 * activity's bridge storage or the shared in-memory cache; 15 and 16 finish the activity; any
 * other kind registers the bridge callback under a fresh id and opens the scan screen. Errors come
 * back as an ApiResponse2 with code 4001 and a message, success as code 0. Static helpers build
 * and throw exceptions for callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivelix.common.scan.ScanActivity;
import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.meishu.sdk.core.ad.recycler.DownloadStatusListener;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.WMSDKConfig;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

import java.io.FileNotFoundException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Result;

public final class BridgeHandler implements LogFactory.ILazyValue, JsonResolver, ActivityResultCallback, TrackerSink, com.meishu.sdk.core.download.a_2.c {

   // Selects which behaviour this shared callback implementation provides.
   public final int kind;

   public BridgeHandler(DynamicBinding host, BrivelixWebActivity activity) {
      // Both arguments are ignored; this instance is fixed to kind 18, which resolve handles in
      // its default branch, the scan flow.
      this.kind = 18;
   }

   public static void throwCastFailure(Object context, Object wrapperContext, Object log) {
      // Always throws; the message joins a fixed text with the three given values, so null
      // arguments appear as the word null.
      throw new RuntimeException("\u5f3a\u8f6c\u5931\u8d25 context:" + context + " wrapperContext:" + wrapperContext + " log:" + log);
   }

   public static void throwIllegalState(Object first, Object second, Object third, Object fourth, String prefix) {
      // The message is the prefix followed by the four values with no separators, e.g. prefix
      // "id=" with 1, 2, 3, 4 gives "id=1234"; the method always throws.
      String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
      throw new IllegalStateException(message);
   }

   public static void throwFileNotFound(String path) {
      // The FileNotFoundException is caught at once and rethrown through sneakyThrow, so callers
      // receive the checked exception without declaring it; the outer throw only marks the path as
      // ending, since sneakyThrow never returns.
      try {
         throw new FileNotFoundException(path);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public TrackerUser getTrackerUser() {
      // A user is reported only when the ThemeAware capability is registered and the session has a
      // current uid; otherwise, or when the uid text is blank, the result is null.
      ThemeAware themeAware = (ThemeAware)AsterManager.typeImage.getCapability(ThemeAware.class);
      TrackerUser user = null;
      String uid;
      if(themeAware != null) {
         CenterSessionManager sessionManager = CenterSessionManager.INSTANCE;
         Long currentUid = CenterSessionManager.getCurrentUid();
         if(currentUid != null) {
            uid = String.valueOf(currentUid.longValue());
         } else {
            uid = null;
         }
      } else {
         uid = null;
      }

      return uid != null && !StringUtils.isBlank(uid)?new TrackerUser(uid):user;
   }

   @Override
   public ApiResponse2 resolve(ActivityWebViewPair pair, String arguments, WebBridgeCallback callback) throws JSONException {
      int kind = this.kind;
      StorageTarget memoryScope = StorageTarget.MEMORY;
      StorageTarget localScope = StorageTarget.LOCAL;
      // response collects the result for cases that break out of the switch; every other path
      // returns directly.
      ApiResponse2 response = null;
      switch(kind) {
      case 10: {
         // getClass on pair and callback acts as a null check: a null argument throws
         // NullPointerException before any work is done.
         pair.getClass();
         callback.getClass();
         Context context = pair.activity.getApplicationContext();
         context.getClass();
         DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         metrics.getClass();

         Object packageResult;
         try {
            // From API 33 the flags-object overload of getPackageInfo is used, earlier versions
            // pass int 0; a thrown lookup is captured as a Result failure, so info becomes null
            // and the app fields fall back to empty strings.
            if(Build.VERSION.SDK_INT >= 33) {
               packageResult = context.getPackageManager().getPackageInfo(context.getPackageName(), CompatHelper2.defaultPackageInfoFlags());
            } else {
               packageResult = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
         } catch (Throwable error) {
            packageResult = ResultKt.createFailure(error);
         }

         PackageInfo info = (PackageInfo)(packageResult instanceof Result.Failure?null:packageResult);
         JSONObject json = new JSONObject();
         ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
         // networkType stays "unknown" when there is no ConnectivityManager; with no capabilities
         // for the active network it becomes "none".
         Object networkType = "unknown";
         network: {
            if(connectivity != null) {
               Object transport;
               try {
                  NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
                  transport = "none";
                  if(capabilities == null) {
                     networkType = "none";
                     break network;
                  }

                  // Transports are tested in the order wifi, cellular, ethernet; if none match,
                  // capability 12 yields "other", otherwise transport keeps "none".
                  if(capabilities.hasTransport(1)) {
                     transport = "wifi";
                  } else if(capabilities.hasTransport(0)) {
                     transport = "cellular";
                  } else if(capabilities.hasTransport(3)) {
                     transport = "ethernet";
                  } else if(capabilities.hasCapability(12)) {
                     transport = "other";
                  }
               } catch (Throwable error) {
                  // A throwing lookup is kept as a failure value instead of propagating;
                  // networkType is replaced only when Result3.exceptionOrNull reports no exception
                  // for it.
                  transport = ResultKt.createFailure(error);
               }

               if(Result3.exceptionOrNull(transport) == null) {
                  networkType = transport;
               }
            }
         }

         json = json.put("networkType", networkType).put("os", "Android");
         String value = Build.VERSION.RELEASE;
         // JSONObject.put with a null value removes the key, so null build fields are sent as
         // empty strings to keep every key present.
         value = value != null?value:"";
         json = json.put("osVersion", value);
         value = Build.BRAND;
         value = value != null?value:"";
         json = json.put("deviceBrand", value);
         value = Build.MODEL;
         value = value != null?value:"";
         json = json.put("deviceModel", value).put("screenWidth", metrics.widthPixels).put("screenHeight", metrics.heightPixels);
         if(info != null) {
            value = info.versionName;
         } else {
            value = null;
         }

         value = value != null?value:"";
         json = json.put("appVersion", value);
         String appBuild = null;
         if(info != null) {
            // API 28 and later read the long version code; older versions use the int versionCode,
            // e.g. 42 is sent as "42".
            appBuild = Build.VERSION.SDK_INT >= 28?String.valueOf(info.getLongVersionCode()):String.valueOf(info.versionCode);
         }

         json = json.put("appBuild", appBuild != null?appBuild:"").put("packageName", context.getPackageName());
         json.getClass();
         return new ApiResponse2(0, json, "ok");
      }
      case 11: {
         pair.getClass();
         callback.getClass();
         // Validation runs in a fixed order: unparsable JSON, then blank key, then mode, each
         // failure giving code 4001 with its own message.
         JSONObject args = WebBridgePlugin.parseJsonObject(arguments);
         if(args == null) {
            response = new ApiResponse2(4001, null, "invalid arguments");
         } else {
            String key = CommonUtils4.readString(args, "key", "");
            if(StringUtils.isBlank(key)) {
               response = new ApiResponse2(4001, null, "invalid key");
            } else {
               String mode = args.optString("mode", "");
               mode.getClass();
               StorageTarget scope = WebBridgePlugin.parseTarget(mode);
               if(scope != null) {
                  // Ordinal 0 reads the activity's bridge storage and ordinal 1 the shared cache;
                  // any other ordinal hits Debug.unreachable and returns null.
                  int ordinal = scope.ordinal();
                  String stored;
                  if(ordinal != 0) {
                     if(ordinal != 1) {
                        Debug.unreachable();
                        return null;
                     }

                     stored = (String)WebBridgePlugin.cache.get(key);
                  } else {
                     stored = WebBridgePlugin.getBridgeStorage(pair.activity).getString(key, null);
                  }

                  // A missing entry comes back as an empty string, so the page cannot tell an
                  // absent key from one stored as an empty string.
                  JSONObject result = (new JSONObject()).put("value", stored != null?stored:"");
                  return new ApiResponse2(0, result, "ok");
               }

               response = new ApiResponse2(4001, null, "invalid mode");
            }
         }
         break;
      }
      case 12: {
         pair.getClass();
         callback.getClass();
         JSONObject args = WebBridgePlugin.parseJsonObject(arguments);
         if(args == null) {
            response = new ApiResponse2(4001, null, "invalid arguments");
         } else {
            String key = CommonUtils4.readString(args, "key", "");
            if(StringUtils.isBlank(key)) {
               response = new ApiResponse2(4001, null, "invalid key");
            } else if(args.has("value") && !args.isNull("value")) {
               String mode = args.optString("mode", "");
               mode.getClass();
               StorageTarget scope = WebBridgePlugin.parseTarget(mode);
               if(scope != null) {
                  // Any JSON type is stored as its toString text, e.g. 5 becomes "5" and a nested
                  // object its JSON text, which is why reads can cast the cached value to String.
                  String value = args.get("value").toString();
                  int ordinal = scope.ordinal();
                  if(ordinal != 0) {
                     if(ordinal != 1) {
                        Debug.unreachable();
                        return null;
                     }

                     WebBridgePlugin.cache.put(key, value);
                  } else {
                     WebBridgePlugin.getBridgeStorage(pair.activity).edit().putString(key, value).apply();
                  }

                  return new ApiResponse2(0, Boolean.TRUE, "ok");
               }

               response = new ApiResponse2(4001, null, "invalid mode");
            } else {
               response = new ApiResponse2(4001, null, "missing value");
            }
         }
         break;
      }
      case 13: {
         pair.getClass();
         callback.getClass();
         JSONObject args = WebBridgePlugin.parseJsonObject(arguments);
         if(args == null) {
            response = new ApiResponse2(4001, null, "invalid arguments");
         } else {
            String key = CommonUtils4.readString(args, "key", "");
            if(StringUtils.isBlank(key)) {
               response = new ApiResponse2(4001, null, "invalid key");
            } else {
               String mode = args.optString("mode", "");
               mode.getClass();
               // parseTargets receives WebBridgePlugin.defaultTargets alongside the mode; the
               // returned set may hold both scopes, and the key is removed from each scope it
               // contains, bridge storage first.
               Set targets = WebBridgePlugin.parseTargets(mode, WebBridgePlugin.defaultTargets);
               if(targets == null) {
                  response = new ApiResponse2(4001, null, "invalid mode");
               } else {
                  if(targets.contains(localScope)) {
                     WebBridgePlugin.getBridgeStorage(pair.activity).edit().remove(key).apply();
                  }

                  if(targets.contains(memoryScope)) {
                     WebBridgePlugin.cache.remove(key);
                  }

                  response = new ApiResponse2(0, Boolean.TRUE, "ok");
               }
            }
         }
         break;
      }
      case 14: {
         pair.getClass();
         callback.getClass();
         JSONObject args = WebBridgePlugin.parseJsonObject(arguments);
         if(args == null) {
            response = new ApiResponse2(4001, null, "invalid arguments");
         } else {
            // No key is needed: each selected scope is emptied of every entry it holds.
            String mode = args.optString("mode", "");
            mode.getClass();
            Set targets = WebBridgePlugin.parseTargets(mode, WebBridgePlugin.defaultTargets);
            if(targets == null) {
               response = new ApiResponse2(4001, null, "invalid mode");
            } else {
               if(targets.contains(localScope)) {
                  WebBridgePlugin.getBridgeStorage(pair.activity).edit().clear().apply();
               }

               if(targets.contains(memoryScope)) {
                  WebBridgePlugin.cache.clear();
               }

               response = new ApiResponse2(0, Boolean.TRUE, "ok");
            }
         }
         break;
      }
      case 15:
         // Kinds 15 and 16 behave the same: finish the activity and reply true with no message.
         pair.getClass();
         callback.getClass();
         pair.activity.finish();
         return new ApiResponse2(0, Boolean.TRUE, null);
      case 16:
         pair.getClass();
         callback.getClass();
         pair.activity.finish();
         return new ApiResponse2(0, Boolean.TRUE, null);
      default: {
         pair.getClass();
         callback.getClass();
         Activity activity = pair.activity;
         // The callback and pair are held by a ReceiverDispatcher registered in
         // ServiceRegistry.services under a random UUID; the id travels as an intent extra so the
         // scan screen can look the entry up, and registration comes before startActivity so the
         // entry exists before the id is used.
         ReceiverDispatcher sink = new ReceiverDispatcher(7, callback, pair);
         ConcurrentHashMap services = ServiceRegistry.services;
         String callbackId = UUID.randomUUID().toString();
         callbackId.getClass();
         ServiceRegistry.services.put(callbackId, sink);
         Intent intent = new Intent(activity, ScanActivity.class);
         activity.startActivity(intent.putExtra("com.brivelix.common.scan.extra.CALLBACK_ID", callbackId));
         // Null means no immediate response is produced here; the callback has been handed to the
         // registered dispatcher.
         return null;
      }
      }

      return response;
   }

   @Override
   public Object get_2() {
      // kinds 0-9, 20, 25: the ad SDK's own lambdas (WMCustomNativeAdDataEvent, WMSDKConfig, WindMillAd,
      // host a_2.c), left out.
      switch(this.kind) {
      default:
         return com.velrilio.sdk.host.a_2.b();
      }
   }

   @Override
   public void onActivityResult(Object result) {
      ((ActivityResult)result).getClass();
   }

   public BridgeHandler(BridgeModule module, int kind) {
      // The module argument is not stored; only kind is kept.
      this.kind = kind;
   }

   public BridgeHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public void a(DownloadStatusListener listener) {
      switch(this.kind) {
      // kinds 26, 27: Meishu's own download lambdas, left out.
      default:
         // Every kind handled here only tells the listener that installation has started.
         listener.onInstallStart();
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable passes through unchanged whatever
      // its type.
      throw (T) thrown;
   }
}
