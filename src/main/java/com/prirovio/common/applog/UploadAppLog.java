/*
 * Sends events for business type 8 through the base wrapper's per-app-id clients, using the
 * category itself as the event name with no extra fields. Device-id updates are ignored.
 */
package com.prirovio.common.applog;

import android.text.TextUtils;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppLogClient;
import unnamed.AppLogImpl;
import unnamed.MediaUtils;

public class UploadAppLog extends BaseAppLogWrapper {

  private static final String TAG = "UploadAppLog";
  public AppLogClient mExternAppLogInstance;

  private UploadAppLog() {
    mBizType = 8;
  }

  public static UploadAppLog getInstance() {
    return InstanceHolder.sInstance;
  }

  @Override
  public void init(AppConfig config,boolean isSdk) {
    super.init(config,isSdk);
  }

  @Override
  public void updateDeviceID(String appId, String did) {
  }

  /**
   * Falls back to the default app id when none is given. When no client exists, the event is only
   * logged as an error and is not cached. The result is false only when no app id can be chosen.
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
      ((AppLogImpl) appLogInstance).logEvent(category, log);
    } else {
      MediaUtils.logError(TAG, "upload but instance is null.");
    }
    return true;
  }

  /**
   * Lazy single-instance holder, loaded on the first getInstance.
   */
  public static final class InstanceHolder {

    static final UploadAppLog sInstance = new UploadAppLog();

    private InstanceHolder() {
    }
  }
}
