/*
 * Looks up the device's OAID and its limit flag, first from values stored in system settings and
 * otherwise from a HonorOaidClient. getAdvertisingId returns null when the context is null, no
 * cached pair exists and the client reports no support. isSupported only asks the client and
 * ignores the settings cache.
 */
package com.obbezo.devicehelper.honor.identifier;

import android.content.Context;
import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;

public final class AdvertisingIdProvider {
  private static final String TAG = "AdvertisingIdPlatform";
  private static final String OAID_LIMIT_KEY = "oaid_limit_state";
  private static final String OAID_KEY = "oaid";

  /**
   * limited is parsed with Boolean.parseBoolean, so any cached text other than "true" in any case
   * gives false.
   */
  public static final class OaidInfo {
    public boolean limited;
    public String oaid;
  }

  private AdvertisingIdProvider() {
  }

  public static OaidInfo getAdvertisingId(Context context) {
    if (context == null) {
      return null;
    }
    // Uses the application context when one exists, so both the settings read and the client are
    // given it rather than the passed context.
    Context appContext = context.getApplicationContext();
    if (appContext != null) {
      context = appContext;
    }
    // A complete cached pair always wins, and the client is built only when the cache yields
    // nothing.
    OaidInfo cachedInfo = readCachedOaid(context);
    if (cachedInfo != null) {
      return cachedInfo;
    }
    HonorOaidClient client = new HonorOaidClient(context);
    if (!client.checkSupport(context)) {
      return null;
    }
    return client.fetchOaid();
  }

  public static boolean isSupported(Context context) {
    return context != null && new HonorOaidClient(context).checkSupport(context);
  }

  // Reads the OAID cached in system settings, trying Global first and then Secure.
  private static OaidInfo readCachedOaid(Context context) {
    try {
      String limited = android.provider.Settings.Global.getString(
          context.getContentResolver(),
          OAID_LIMIT_KEY);
      String oaid = android.provider.Settings.Global.getString(
          context.getContentResolver(),
          OAID_KEY);
      // If either Global value is empty, both are reread from Secure, so the returned pair always
      // comes from a single table.
      if (TextUtils.isEmpty(limited) || TextUtils.isEmpty(oaid)) {
        limited = android.provider.Settings.Secure.getString(
            context.getContentResolver(),
            OAID_LIMIT_KEY);
        oaid = android.provider.Settings.Secure.getString(
            context.getContentResolver(),
            OAID_KEY);
      }
      if (TextUtils.isEmpty(limited) || TextUtils.isEmpty(oaid)) {
        return null;
      }
      OaidInfo info = new OaidInfo();
      info.limited = Boolean.parseBoolean(limited);
      info.oaid = oaid;
      return info;
    } catch (Exception e) {
      TrackLog.w(TAG, "Unable to read Honor OAID cache", e);
      return null;
    }
  }
}
