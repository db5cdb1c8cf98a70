package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One class serving several callback roles. What first and second hold depends on the role the
 * instance was built for, and calling a method meant for another role fails its cast with
 * ClassCastException.
 */
public final class OnePlusOaidProvider implements ResultCallback, OnApplyWindowInsetsListener, FallbackOaidProvider, com.tencent.bugly.proguard.ah {
   public Object first;
   public Object second;

   public OnePlusOaidProvider(OaidProviderDelegate delegate) {
      this.first = new CachedFlag(3);
      this.second = delegate;
   }

   public OnePlusOaidProvider(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public OnePlusOaidProvider() {
   }

   @Override
   public void a(boolean success, String message) {
      if(success) {
         com.tencent.bugly.proguard.al.c("[UserInfo] Successfully uploaded user info.");
         long currentTimeMillis = System.currentTimeMillis();
         for(UserInfoBean bean : (List<UserInfoBean>)this.second) {
            bean.f = currentTimeMillis;
            LibraryLambdas.callWithTypes(com.tencent.bugly.proguard.r.class, "a", new Class[]{com.tencent.bugly.proguard.r.class, UserInfoBean.class, boolean.class}, null, this.first, bean, true);
         }
      }

   }

   /**
    * Walks keys in the order they were first registered, so results keep that order. Each resource
    * class is added at most once.
    */
   public synchronized ArrayList findAssignableTypes(Class dataClass, Class resourceClass) {
      ArrayList result = new ArrayList();
      ArrayList keys = (ArrayList)this.second;
      int size = keys.size();
      int index = 0;

      while(index < size) {
         String key = (String)keys.get(index);
         index++;
         List entries = (List)((HashMap)this.first).get(key);
         if(entries == null) {
            continue;
         }

         for(TypeEntry entry : (List<TypeEntry>)entries) {
            // A match needs the entry's data class to be a supertype of dataClass and its resource
            // class to be a subtype of resourceClass.
            if(entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
               result.add(entry.resourceClass);
            }
         }
      }

      return result;
   }

   /**
    * Registers a key once and creates its list lazily. The returned list is the stored one, and
    * callers that add to it do so outside this lock.
    */
   public synchronized List getOrCreateList(String key) {
      List list;
      if(!((ArrayList)this.second).contains(key)) {
         ((ArrayList)this.second).add(key);
      }

      list = (List)((HashMap)this.first).get(key);
      if(list == null) {
         list = new ArrayList();
         ((HashMap)this.first).put(key, list);
      }

      return list;
   }

   @Override
   public OaidResult fetchOaid(Context context) {
      // The fallback delegate is used only when one is present and the flag is off. getName and
      // isSupported follow the same rule.
      FallbackOaidProvider provider = (FallbackOaidProvider)this.second;
      if(provider != null && !(Boolean)((CachedFlag)this.first).isEnabled()) {
         return provider.fetchOaid(context);
      } else {
         Intent intent = new Intent();
         // Binds the identifier service by explicit component and action.
         intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
         intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
         long currentTimeMillis = System.currentTimeMillis();
         OaidLogger.get().debug("Oaid#OnePlusOaidImpl getOaid start -> ");
         OaidRequest request = new OaidRequest();
         request.context = context;
         request.startTime = currentTimeMillis;
         String oaid = (String)new OaidServiceCall(context, intent, request).execute();
         OaidResult result = new OaidResult(1);
         result.oaid = oaid;
         return result;
      }
   }

   @Override
   public String getName() {
      FallbackOaidProvider provider = (FallbackOaidProvider)this.second;
      return provider != null && !(Boolean)((CachedFlag)this.first).isEnabled()?provider.getName():"OnePlus/Oppo";
   }

   @Override
   public boolean isSupported(Context context) {
      FallbackOaidProvider provider = (FallbackOaidProvider)this.second;
      // A null context is reported as unsupported without consulting the flag.
      if(context == null) {
         return false;
      } else {
         Boolean originSupport = (Boolean)((CachedFlag)this.first).isEnabled(context);
         OaidLogger.get().debug("Oaid#OnePlusOaidImpl originSupport -> " + originSupport);
         if(provider != null && !originSupport) {
            // This logging line calls the delegate's isSupported a second time.
            OaidLogger.get().debug(new StringBuilder("Oaid#OnePlusOaidImpl mCallback.support(context) -> ").append(provider.isSupported(context)).toString());
            return provider.isSupported(context);
         }

         return originSupport;
      }
   }

   @Override
   public void onError(Exception error) {
      RequestState state = (RequestState)this.first;
      RequestToken token = (RequestToken)this.second;
      RequestToken current = state.currentToken;
      // Callbacks from a superseded request are dropped by identity comparison with the current
      // token.
      if(current != null && current == token) {
         ResultDispatcher dispatcher = state.dispatcher;
         CacheKey originalKey = state.originalKey;
         DataSourceHolder source = token.source;
         dispatcher.dispatchError(originalKey, error, source, source.getDataSource());
      }

   }

   @Override
   public void onSuccess(Object data) {
      RequestState state = (RequestState)this.first;
      RequestToken token = (RequestToken)this.second;
      RequestToken current = state.currentToken;
      if(current != null && current == token) {
         ResultPolicy policy = state.helper.policy;
         // Accepted non-null data is held and the work rescheduled rather than dispatched now.
         // Null data always dispatches directly.
         if(data != null && policy.accepts(token.source.getDataSource())) {
            state.pendingData = data;
            state.dispatcher.reschedule(2);
         } else {
            ResultDispatcher dispatcher = state.dispatcher;
            Key key = token.key;
            DataSourceHolder source = token.source;
            dispatcher.dispatchSuccess(key, data, source, source.getDataSource(), state.originalKey);
         }
      }

   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
      SheetHolder holder = (SheetHolder)this.second;
      InitialPadding initialPadding = (InitialPadding)this.first;
      int start = initialPadding.start;
      int end = initialPadding.end;
      int bottom = initialPadding.bottom;
      Insets systemBars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
      Insets gestureInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
      BottomSheetBehavior behavior = holder.behavior;
      behavior.y = systemBars.top;
      // A layout direction of 1 is right-to-left. It swaps which initial padding, start or end,
      // goes on each side.
      boolean rtl = view.getLayoutDirection() == 1;

      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      boolean fitBottom = behavior.q;
      if(fitBottom) {
         paddingBottom = (behavior.x = insetsCompat.getSystemWindowInsetBottom()) + bottom;
      }

      if(behavior.r) {
         paddingLeft = systemBars.left + (rtl?end:start);
      }

      if(behavior.s) {
         paddingRight = (rtl?start:end) + systemBars.right;
      }

      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      boolean marginsChanged = false;
      // Margins are written only when they differ from the insets, and setLayoutParams runs only
      // if something changed.
      if(behavior.u && layoutParams.leftMargin != systemBars.left) {
         layoutParams.leftMargin = systemBars.left;
         marginsChanged = true;
      }

      if(behavior.v && layoutParams.rightMargin != systemBars.right) {
         layoutParams.rightMargin = systemBars.right;
         marginsChanged = true;
      }

      if(behavior.w && layoutParams.topMargin != systemBars.top) {
         layoutParams.topMargin = systemBars.top;
         marginsChanged = true;
      }

      if(marginsChanged) {
         view.setLayoutParams(layoutParams);
      }

      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      boolean applyGestureInsets = holder.applyGestureInsets;
      if(applyGestureInsets) {
         behavior.o = gestureInsets.bottom;
      }

      // The insets are returned unconsumed either way.
      if(!fitBottom && !applyGestureInsets) {
         return insetsCompat;
      } else {
         behavior.E();
         return insetsCompat;
      }
   }
}
