/*
 * One class serving three roles through two untyped fields, first and second, whose meaning
 * depends on the constructor used. Built with a fallback provider, it fetches an OAID by binding
 * to a system identifier service, deferring to the fallback whenever the cached flag in first is
 * not enabled. Built with a map and a key list, it acts as an ordered registry of type entries. As
 * an upload callback, it stamps every bean in the list held in second with the upload time and
 * writes each one back.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OnePlusOaidProvider implements FallbackOaidProvider, com.tencent.bugly.proguard.ah {
   public Object first;
   public Object second;

   /**
    * Sets first to a CachedFlag(3) and second to the fallback; fetchOaid, getName and isSupported
    * rely on this shape, and the fallback may be null.
    */
   public OnePlusOaidProvider(FallbackOaidProvider delegate) {
      this.first = new CachedFlag(3);
      this.second = delegate;
   }

   /**
    * Used for the registry (first a HashMap of key to list, second an ArrayList of keys) and for
    * the upload callback (second a list of UserInfoBean); the caller must pass the shapes the
    * methods cast to.
    */
   public OnePlusOaidProvider(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public OnePlusOaidProvider() {
   }

   /**
    * On failure it does nothing. On success it gives every bean the same timestamp and passes each
    * one, with true, to a reflective call of the static method a on the r class, with first as the
    * first argument.
    */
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
    * Walks the keys in registration order and collects the resource class of each entry whose data
    * class accepts dataClass and whose resource class is a subtype of resourceClass. The contains
    * check drops duplicates, so the result keeps first-seen order; keys with no list are skipped.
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
            if(entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
               result.add(entry.resourceClass);
            }
         }
      }

      return result;
   }

   /**
    * Adds key to the ordered key list on first use and returns its entry list, creating and
    * storing an empty one if none exists, so later calls share the same list.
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
      FallbackOaidProvider provider = (FallbackOaidProvider)this.second;
      // The system path is taken when there is no fallback or when the flag is enabled.
      if(provider != null && !(Boolean)((CachedFlag)this.first).isEnabled()) {
         return provider.fetchOaid(context);
      } else {
         Intent intent = new Intent();
         intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
         intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
         long currentTimeMillis = System.currentTimeMillis();
         Logger3.getInstance().debug("Oaid#OnePlusOaidImpl getOaid start -> ");
         OnePlusOaid request = new OnePlusOaid();
         request.payload = context;
         request.apiTime = currentTimeMillis;
         String oaid = (String)new ActivityUserMineSwitchTenantBinding(context, intent, request).blockingFetch();
         OaidResult result = new OaidResult(1);
         result.oaid = oaid;
         return result;
      }
   }

   @Override
   public String getName() {
      FallbackOaidProvider provider = (FallbackOaidProvider)this.second;
      // Reports the fallback's name under the same condition fetchOaid uses to delegate, so the
      // name matches the provider that answers.
      return provider != null && !(Boolean)((CachedFlag)this.first).isEnabled()?provider.getName():"OnePlus/Oppo";
   }

   @Override
   public boolean isSupported(Context context) {
      FallbackOaidProvider provider = (FallbackOaidProvider)this.second;
      // A null context is never supported, even when a fallback exists.
      if(context == null) {
         return false;
      } else {
         // This overload takes the context, unlike the argument-free isEnabled that the other
         // methods call.
         Boolean originSupport = (Boolean)((CachedFlag)this.first).isEnabled(context);
         Logger3.getInstance().debug("Oaid#OnePlusOaidImpl originSupport -> " + originSupport);
         // The fallback is consulted only when the native check fails; its check runs twice, once
         // for the log line and once for the result.
         if(provider != null && !originSupport) {
            Logger3.getInstance().debug(new StringBuilder("Oaid#OnePlusOaidImpl mCallback.support(context) -> ").append(provider.isSupported(context)).toString());
            return provider.isSupported(context);
         }

         return originSupport;
      }
   }

   // Glide SourceGenerator's own data callback (onError/onSuccess) and Material BottomSheetBehavior's own
   // insets listener (its private y/q/x/r/s/u/v/w/o fields, E()): library lambdas, left out: nothing creates them.
}
