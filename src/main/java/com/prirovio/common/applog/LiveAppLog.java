/*
 * Sends events for business type 4 through a per-app-id client, tagging each event with shared
 * custom data and fixed second-app fields. Its init adopts an existing client for the app id or
 * creates one, then flushes the events cached while no client was registered. upload falls back to
 * the default app id, and when no client exists it parks the raw event with addEventCache so that
 * the next init can replay it. Device-id updates from observers trigger a refresh only for app ids
 * this wrapper holds.
 */
package com.prirovio.common.applog;

import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppLogClient;
import unnamed.AppLogImpl;
import unnamed.DurationUtils;
import unnamed.LogStringHelper;
import unnamed.MediaUtils;
import unnamed.StringChecks;
import unnamed.TtSdkInitializer;

public class LiveAppLog extends BaseAppLogWrapper {

  private static final String TAG = "LiveAppLog";
  /**
   * Guards the static custom data, which is shared by all callers.
   */
  private static Object mCustomLogLock = new Object();

  private static JSONObject mCustomLogJsonObject = new JSONObject();

  private static final String BYTE_PLUS_LIVE_APPID = "YOUR_BYTEPLUS_LIVE_APP_ID";
  private static final String SECOND_APP_PREFIX = "second_app_";

  private static final String SECOND_APP_NAME_KEY = "second_appname";
  private static final String SECOND_APP_ID_KEY = "second_appid";
  private static final String SECOND_APP_SPECIAL_KEY = "params_for_special";
  private static final String SECOND_APP_PRODUCT_TYPE_KEY = "product_type";
  private static final String SECOND_APP_VALUE = "second_app";
  private final static String TTSDK_TOB_CUSTOM = "ttsdk_tob_custom";

  private LiveAppLog() {
    mBizType = 4;
  }

  /**
   * Copies the custom data by serializing and reparsing it under the lock, so a later
   * setAppLogCustomData does not change events already built; the copy is stored as a string. Also
   * adds the list of registered app ids and the device id of the first one. That id exists because
   * upload only gets here after finding a client. Writes into the given object and returns it.
   */
  private JSONObject addCustomLog(String appId, JSONObject originExtra) {
    try {
      JSONObject tobCustomData;
      synchronized (mCustomLogLock){
        if (mCustomLogJsonObject != null && mCustomLogJsonObject.length() > 0) {
          tobCustomData = new JSONObject(mCustomLogJsonObject.toString());
        } else {
          tobCustomData = new JSONObject();
        }
      }
      originExtra.put(TTSDK_TOB_CUSTOM, tobCustomData.toString());
      originExtra.put("ttsdk_appids", Arrays.toString(getAppIds()));
      originExtra.put("ttsdk_main_did", getDid(getAppIds()[0]));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return originExtra;
  }

  public static LiveAppLog getInstance() {
    return InstanceHolder.sInstance;
  }


  /**
   * Unlike the base init, it ignores the external client, attaches this app's observer to a found
   * client, and flushes cached events after caching.
   */
  @Override
  public void init(AppConfig config, boolean isSdk) {
    String appkey = config.appId;
    if (TextUtils.isEmpty(appkey)) {
      return;
    }
    if (getAppLogInstance(appkey) != null) {
      updateDefaultAppId(appkey, config);
      return;
    }
    AppLogClient appLogInstance = null;
    if (!StringChecks.isBlank(appkey)) {
      appLogInstance = DurationUtils.findInstance(appkey);
    }
    if (appLogInstance == null) {
      appLogInstance = createAppLogInstance(config.context, appkey, config.region,
          config.channel, true, isSdk);
    } else {
      ((AppLogImpl) appLogInstance).addDataObserver(getMyDataObserver(appkey));
    }
    addVersionInfo(appkey, appLogInstance);
    cacheAppLogInstance(appkey, appLogInstance);
    uploadCacheLog(appkey);
  }

  /**
   * Replaces the object by reference; a null value makes addCustomLog add empty data.
   */
  public void setAppLogCustomData(JSONObject customMap) {
    synchronized (mCustomLogLock) {
      mCustomLogJsonObject = customMap;
    }
  }

  @Override
  public void updateDeviceID(String appId, String did) {
    // Refreshes only for app ids registered with this wrapper.
    if (!sAppLogInstanceMap.isEmpty() && sAppLogInstanceMap.containsKey(appId)) {
      TtSdkInitializer.refreshDid(appId);
    }
  }

  /**
   * With an empty appId and a default of "x", the event goes to the client for "x". The event name
   * is SECOND_APP_PREFIX joined with the category, and the category is also stored as
   * product_type. A JSON error is logged and the event is still sent. Without a client, the
   * original log rather than the enriched copy is cached and false is returned.
   */
  @Override
  public boolean upload(String appId, String category, JSONObject log) {
    if (TextUtils.isEmpty(appId)) {
      if (TextUtils.isEmpty(mDefaultAppId)) {
        MediaUtils.logError(TAG, "upload， mDefaultAppId is empty.");
        return false;
      } else {
        appId = mDefaultAppId;
      }
    }
    final AppLogClient appLogInstance = getAppLogInstance(appId);
    if (appLogInstance != null) {
      JSONObject extra = addCustomLog(appId, log == null ? new JSONObject() : log);
      try {
        extra.put(SECOND_APP_SPECIAL_KEY, SECOND_APP_VALUE);
        extra.put(SECOND_APP_ID_KEY, "YOUR_SECOND_APP_ID");
        extra.put(SECOND_APP_NAME_KEY, "YOUR_SECOND_APP_ID");
        extra.put(SECOND_APP_PRODUCT_TYPE_KEY, category);
      } catch (JSONException exception) {
        exception.printStackTrace();
        MediaUtils.logError(TAG, exception.toString());
      }
      String event = LogStringHelper.concat(SECOND_APP_PREFIX, category);
      ((AppLogImpl) appLogInstance).logEvent(event, extra);
      return true;
    } else {
      addEventCache(appId, category, log);
      MediaUtils.logError(TAG, "upload but instance is null.");
      return false;
    }
  }

  /**
   * The holder class is loaded on the first getInstance, which creates the single instance lazily
   * through class initialization.
   */
  public static final class InstanceHolder {

    static final LiveAppLog sInstance = new LiveAppLog();

    private InstanceHolder() {
    }
  }
}
