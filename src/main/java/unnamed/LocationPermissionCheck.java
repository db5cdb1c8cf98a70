/*
 * Deferred location request that, when invoked, checks that the weakly held activity still exists
 * and passes DynamicBinding.isAlive. If so, it either reports a permission failure or asks the
 * location provider for a fix. On the main thread both paths run at once; on other threads the
 * denial is posted to the handler in the binding's extra field and the request to the provider's
 * own handler. If the activity is gone, the call returns Unit and no callback is made.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LocationPermissionCheck implements Function0 {
   public final WeakReference activityRef;
   public final DynamicBinding location;
   public final boolean permissionGranted;
   public final WeakReference callbackRef;

   public LocationPermissionCheck(WeakReference activityRef, DynamicBinding location, boolean permissionGranted, WeakReference callbackRef) {
      this.activityRef = activityRef;
      this.location = location;
      this.permissionGranted = permissionGranted;
      this.callbackRef = callbackRef;
   }

   @Override
   public final Object invoke() {
      WeakReference activityRef = this.activityRef;
      Activity activity = (Activity) activityRef.get();
      Unit unit = Unit.INSTANCE;
      if (activity != null && DynamicBinding.isAlive(activity)) {
         DynamicBinding location = this.location;
         WeakReference callbackRef = this.callbackRef;
         if (!this.permissionGranted) {
            // The denial is reported as code -1, with no data and a fixed message.
            ApiResponse2 response = new ApiResponse2(-1, (Object) null, "\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f");
            // The activity is read from the weak reference a second time, so it may have been
            // cleared since the first check; in that case the denial is dropped.
            Activity permissionDeniedActivity = (Activity) activityRef.get();
            if (permissionDeniedActivity != null && DynamicBinding.isAlive(permissionDeniedActivity)) {
               JobInvoker dispatchPermissionDenied = new JobInvoker(activityRef, location, callbackRef, response);
               // location.extra must hold a Handler, or the cast below throws.
               if (ObjectUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
                  dispatchPermissionDenied.invoke();
                  return unit;
               }

               ((Handler) location.extra).post(new DispatchRunnable3(dispatchPermissionDenied, 2));
               return unit;
            }
         } else {
            // location.secondary must hold an AndroidLocationProvider, or the cast fails.
            AndroidLocationProvider locationProvider = (AndroidLocationProvider) location.secondary;
            Context appContext = activity.getApplicationContext();
            LocationResultCallback callback = new LocationResultCallback(location, callbackRef, activityRef, 1);
            // Only the application context is passed to the provider, so the request keeps no
            // reference to the activity.
            Context providerContext = appContext.getApplicationContext();
            if (ObjectUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
               locationProvider.requestLocation(providerContext, callback);
               return unit;
            }

            // Off the main thread the request is posted; report failure if posting is rejected
            if (!locationProvider.handler.post(new TaskRunnable7(0, locationProvider, providerContext, callback))) {
               // The failure is delivered straight away on the calling thread, with a fixed
               // message.
               callback.invoke(new FailureResult2("\u5b9a\u4f4d\u670d\u52a1\u4e0d\u53ef\u7528"));
            }
         }
      }

      return unit;
   }
}
