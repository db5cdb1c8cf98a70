/*
 * Handles a web bridge request to pick media, and the permission result that may follow it.
 * resolve turns the JSON arguments into a WebSelectMediaRequest, claims the shared selector's busy
 * flag and stores the request as pending. It then either starts selection at once or launches a
 * permission request. onActivityResult reads that pending request and either starts selection or
 * fails the callback. Errors are returned directly; a null return means no immediate answer.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class MediaSelectHandler implements JsonResolver, ActivityResultCallback {
   public final ActivityLifecycleHandler mediaSelector;

   public MediaSelectHandler(ActivityLifecycleHandler mediaSelector) {
      this.mediaSelector = mediaSelector;
   }

   @Override
   public ApiResponse2 resolve(ActivityWebViewPair ctx, String argsJson, WebBridgeCallback callback) {
      Activity activity = ctx.activity;
      boolean finishing = activity.isFinishing();
      ApiResponse2 response = null;
      // A finishing or destroyed activity gets web container unavailable before the arguments are
      // read.
      if (!finishing && !activity.isDestroyed()) {
         String raw;
         if (argsJson != null) {
            raw = StringUtils.trim(argsJson).toString();
         } else {
            raw = null;
         }

         if (raw == null) {
            raw = "";
         }

         int index = 0;
         JSONObject payload;
         // Null or blank arguments become an empty object, so every option takes its default; text
         // that does not start with a brace, or fails to parse, is rejected as invalid arguments.
         if (raw.length() == 0) {
            payload = new JSONObject();
         } else if (!StringsKt.startsWith(raw, "{", false)) {
            payload = null;
         } else {
            Object parsed;
            try {
               parsed = new JSONObject(raw);
            } catch (Throwable e) {
               parsed = new ResultFailure(e);
            }
            payload = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
         }

         if (payload == null) {
            response = new ApiResponse2(4001, null, "invalid arguments");
         } else {
            // chooseMode defaults to 0 and must be 0, 1 or 2; any other value leaves request null
            // and is answered with invalid arguments.
            int chooseModeArg = payload.optInt("chooseMode", 0);
            WebSelectMediaRequest request;
            parse: {
               int chooseMode;
               if (chooseModeArg != 0) {
                  if (chooseModeArg != 1) {
                     if (chooseModeArg != 2) {
                        request = null;
                        break parse;
                     }
                     chooseMode = 2;
                  } else {
                     chooseMode = 1;
                  }
               } else {
                  chooseMode = 0;
               }

               // mode defaults to 1; values outside 0 to 2 are rejected the same way.
               int modeArg = payload.optInt("mode", 1);
               int mode;
               if (modeArg != 0) {
                  if (modeArg == 1) {
                     mode = 1;
                  } else {
                     if (modeArg != 2) {
                        request = null;
                        break parse;
                     }
                     mode = 2;
                  }
               } else {
                  // mode 0 is handled like mode 2
                  mode = 2;
               }

               // maxSelectNum defaults to 9 and is clamped to 1..9, so 0 becomes 1 and 20 becomes
               // 9.
               int count = kotlin.ranges.RangesKt.coerceIn(payload.optInt("maxSelectNum", 9), 1, 9);
               // isGift and crop default to false, compress to true.
               request = new WebSelectMediaRequest(
                  chooseMode, mode, count, payload.optBoolean("isGift", false), payload.optBoolean("crop", false), payload.optBoolean("compress", true)
               );
            }

            if (request == null) {
               response = new ApiResponse2(4001, null, "invalid arguments");
            } else {
               ActivityLifecycleHandler selector = this.mediaSelector;
               // Only one selection runs at a time: a second call while busy is set fails at once
               // and leaves the first untouched.
               if (!selector.busy.compareAndSet(false, true)) {
                  response = new ApiResponse2(-1, null, "select media busy");
               } else {
                  // Stored before any permission request so onActivityResult can resume it.
                  PendingSelectMedia pending = selector.pending = new PendingSelectMedia(ctx, request, callback);
                  String[] permissions = ActivityLifecycleHandler.permissionsFor(request);
                  // On API 34 and later, a granted partial media permission skips every check.
                  // Otherwise each remaining permission is checked. The first one not granted
                  // launches a request for the whole array and returns null, with busy still set.
                  if (permissions.length != 0 && (Build.VERSION.SDK_INT < 34 || ContextCompat.checkSelfPermission(activity,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != 0)) {
                     ArrayList list = new ArrayList<>();
                     for (String permission : permissions) {
                        if (!ObjectUtils.areEqual(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                           list.add(permission);
                        }
                     }
                     if (!list.isEmpty()) {
                        int size = list.size();
                        while (index < size) {
                           Object permission = list.get(index);
                           index++;
                           if (ContextCompat.checkSelfPermission(activity, (String) permission) != 0) {
                              selector.launcher.launch(permissions);
                              return response;
                           }
                        }
                     }
                  }
                  // Reached when no permission is needed or all are held; the response stays null.
                  selector.startSelection(pending);
               }
            }
         }
         return response;
      }
      return new ApiResponse2(-1, null, "web container unavailable");
   }

   @Override
   public void onActivityResult(Object result) {
      // grants maps each requested permission to whether it was granted.
      Map grants = (Map) result;
      ActivityLifecycleHandler selector = this.mediaSelector;
      PendingSelectMedia pending = selector.pending;
      int index = 0;
      // With no pending request there is nothing to resume, so only the busy flag is cleared.
      if (pending == null) {
         selector.busy.set(false);
         return;
      }
      WebSelectMediaRequest request = pending.request;
      // On API 34 and later, a granted partial media permission is enough. Otherwise every other
      // permission for the request must map to TRUE, and a missing entry counts as denied.
      // Example: below API 34, with one of two permissions false, the callback fails with storage
      // permission denied and the selector is reset.
      if (Build.VERSION.SDK_INT < 34
            || !ObjectUtils.areEqual(grants.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
         String[] permissions = ActivityLifecycleHandler.permissionsFor(request);
         ArrayList list = new ArrayList<>();
         for (String permission : permissions) {
            if (!ObjectUtils.areEqual(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
               list.add(permission);
            }
         }
         if (!list.isEmpty()) {
            int size = list.size();
            while (index < size) {
               Object permission = list.get(index);
               index++;
               if (!ObjectUtils.areEqual(grants.get((String) permission), Boolean.TRUE)) {
                  WebBridgeCallback.fail(pending.callback, "storage permission denied");
                  selector.reset();
                  return;
               }
            }
         }
      }
      selector.startSelection(pending);
   }
}
