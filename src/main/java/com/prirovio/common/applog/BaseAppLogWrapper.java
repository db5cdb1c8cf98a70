/*
 * Keeps one analytics client per app id for a business type and routes events to it, either
 * creating and configuring the client on first init or adopting one passed in. Subclasses supply
 * upload and updateDeviceID. Events sent before a client exists can be parked with addEventCache,
 * and uploadCacheLog replays them through upload once the client is registered. Each new or
 * adopted client gets a per-app-id MyDataObserver, whose device-id callbacks are pushed to the
 * LiveAppLog and VodAppLog singletons. The default app id set here is what the upload methods of
 * LiveAppLog and UploadAppLog fall back to when given an empty id.
 */
package com.prirovio.common.applog;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.AppLogClient;
import unnamed.AppLogEngine;
import unnamed.AppLogImpl;
import unnamed.AppLogInitConfig;
import unnamed.AppLogger;
import unnamed.ConfigManager;
import unnamed.ConfigPresets;
import unnamed.DurationUtils;
import unnamed.IdManager;
import unnamed.InitCheckTask;
import unnamed.InitMetrics;
import unnamed.LoggerRegistry;
import unnamed.MediaUtils;
import unnamed.RemoteConfigCallback;
import unnamed.StartTask;
import unnamed.StringChecks;
import unnamed.TrackingService;
import unnamed.TrackingSwitches;
import unnamed.TtSdkInitializer;

public abstract class BaseAppLogWrapper {

  private static final String TAG = "BaseAppLogWrapper";
  /**
   * Per-label cap in addEventCache: once a label holds this many events, the oldest is dropped
   * before the new one is added.
   */
  private static final int MAX_CACHE_SIZE = 10;
  /**
   * Keyed by app id in insertion order, so getAppIds lists ids in the order they were first
   * cached, and LiveAppLog treats the first as the main id. Accesses in this class lock on this
   * map.
   */
  protected final Map<String, AppLogClient> sAppLogInstanceMap = new LinkedHashMap<>();
  /**
   * Static, so one observer per app id is shared by every wrapper subclass; it is only reached
   * through the synchronized getMyDataObserver.
   */
  private static HashMap<String, MyDataObserver> sMyDataObserverList = new HashMap<>();
  /**
   * Maps app id to label to a LinkedList of pending event JSON objects; the inner values are typed
   * Object, so readers cast them back to lists.
   */
  protected final HashMap<String, HashMap<String, Object>> mLogObject = new HashMap<>();
  /**
   * Set by each subclass constructor and passed to TtSdkInitializer.getConfig to pick this
   * business's config for an app id.
   */
  protected int mBizType;
  /**
   * Last app id chosen by updateDefaultAppId; subclass upload uses it when no app id is given.
   */
  public String mDefaultAppId;
  /**
   * When set, the base init reuses this client instead of searching for or creating one.
   */
  public AppLogClient mExternAppLogInstance;

  /**
   * judge whether the instance exist or not and return if it exists. Else create and return.
   */
  public static synchronized MyDataObserver getMyDataObserver(String appId) {
    // Lookup and insert run under the class lock, so two threads asking for the same id get the
    // same observer.
    MyDataObserver observer = sMyDataObserverList.get(appId);
    if (observer == null) {
      observer = new MyDataObserver(appId);
      sMyDataObserverList.put(appId,observer);
    }
    return observer;
  }

  /**
   * Caches an event until an instance for the app id exists, keeping the last MAX_CACHE_SIZE per label.
   */
  public void addEventCache(String appId,String label, JSONObject extra) {
    synchronized (mLogObject) {
      HashMap<String, Object> appIdCache = mLogObject.get(appId);
      if (appIdCache == null) {
        appIdCache = new HashMap<>();
        mLogObject.put(appId, appIdCache);
      }
      // The cast is unchecked; this method is the only writer of these entries and always stores a
      // LinkedList.
      LinkedList<Object> labelCache = (LinkedList<Object>) appIdCache.get(label);
      if (labelCache == null) {
        labelCache = new LinkedList<>();
        appIdCache.put(label, labelCache);
      } else {
        // Example: with ten events already under a label, the eleventh call removes the first and
        // appends the new one, leaving ten with the newest last.
        if (labelCache.size() == MAX_CACHE_SIZE) {
          labelCache.removeFirst();
        }
      }
      labelCache.addLast(extra);
    }
  }

  /**
   * Writes header values onto the client, which must be an AppLogImpl. An SDK version tag is
   * always written. The two region headers are written only when this business's config for the
   * app id has region "mya". app_version is written only when that config has a non-empty one. The
   * debug line is logged even when the client is null.
   */
  public void addVersionInfo(String appId,AppLogClient instance){
    if (instance != null) {
      AppLogImpl appLogImpl = (AppLogImpl)instance;
      appLogImpl.putHeaderValue("1.49.3.802", "ttsdk_version");
      AppConfig appConfig = TtSdkInitializer.getConfig(mBizType, appId);
      if (appConfig != null) {
        if (TextUtils.equals(appConfig.region, "mya")) {
          appLogImpl.putHeaderValue("volc-overseas", "log_from_region");
          appLogImpl.putHeaderValue("ap-southeast-1", "log_region");
        }
      }
      if (appConfig != null) {
        String appVer = appConfig.appVersion;
        if (!TextUtils.isEmpty(appVer)) {
          appLogImpl.putHeaderValue(appVer, "app_version");
        }
      }
    }
    MediaUtils.logDebug(TAG, "ttsdk_version 1.49.3.802");
  }

  public void cacheAppLogInstance(String appId, AppLogClient appLogInstance){
    // The default id is updated before the map write; with a null config this only sets the
    // default if none was set yet.
    updateDefaultAppId(appId, TtSdkInitializer.getConfig(mBizType, appId));
    synchronized (sAppLogInstanceMap) {
      sAppLogInstanceMap.put(appId, appLogInstance);
    }
  }

  /**
   * The observer is attached first so that id callbacks reach the wrappers. Then, under the
   * AppLogImpl class lock, the app id and channel are checked, a duplicate app id is rejected, and
   * the config, id and engine managers are created. On any failed check an error is logged and the
   * bare object is still returned, with none of those managers set.
   */
  public AppLogClient createAppLogInstance(Context context, String appId, String region, String channel, boolean debug, boolean isSdk) {
    AppLogInitConfig config = getInitConfig(appId, region, channel, debug, isSdk);
    // logger callback, not attached to the config
    new Object() {
      public void log(String msg, Throwable t) {
        MediaUtils.logDebug(TAG,"BaseAppLogWrapper,AppLog------->:"+msg);
        if(t != null && (MediaUtils.logFlags >> 1 & 1) == 1){
          t.printStackTrace();
        }
      }
    };

    AppLogImpl appLogImpl = new AppLogImpl();
    appLogImpl.addDataObserver(getMyDataObserver(appId));
    if (isSdk) {
      appLogImpl.isApiBlocked("setClipboardEnabled");
    }
    synchronized (AppLogImpl.class) {
      // Start time for the sdk_init duration reported at the end.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      String configAppId = config.getAppId();
      if (StringChecks.isBlank(configAppId)) {
        TrackLog.e("AppLog", "Init failed. App id must not be empty!");
      } else if (StringChecks.isBlank(config.channel)) {
        TrackLog.e("AppLog", "Channel must not be empty!");
      } else {
        boolean alreadyInitialized = false;
        // Linear scan of every existing AppLogImpl. A match means another client already owns this
        // app id, so this new object is left uninitialized.
        if (!TextUtils.isEmpty(configAppId)) {
          Iterator iterator = AppLogImpl.instances.iterator();
          while (iterator.hasNext()) {
            if (configAppId.equals(((AppLogImpl) iterator.next()).appId)) {
              alreadyInitialized = true;
              break;
            }
          }
        }
        if (alreadyInitialized) {
          TrackLog.e("AppLog", "The app id: " + configAppId + " has initialized already");
        } else {
          AppLogger logger = appLogImpl.logger;
          logger.appId = configAppId;
          // Registers the logger globally under the app id before anything else logs for it.
          LoggerRegistry.loggers.put(configAppId, logger);
          logger.debug("Current logger bind to appId {}", configAppId);
          appLogImpl.appId = configAppId;
          appLogImpl.application = (Application) context.getApplicationContext();
          appLogImpl.logger.info("AppLog init begin...");
          // When tracking is off, it is turned on if the switch map has no true entry for this
          // config and the config has no preset. In that case an absent entry is then set to true.
          if (!config.trackingEnabled) {
            LinkedHashMap switches = TrackingSwitches.switches;
            Boolean allowed = (Boolean) switches.get(config);
            if ((allowed != null ? !allowed.booleanValue() : true) && config.preset == null) {
              if ((Boolean) switches.get(config) == null) {
                switches.put(config, Boolean.TRUE);
              }
              config.trackingEnabled = true;
            }
          }
          appLogImpl.attachContext(context);
          // Fills in a store name only when none was given and the helper returns a non-empty one.
          if (TextUtils.isEmpty(config.storeName)) {
            String storeName = DurationUtils.getStoreName("applog_stats", appLogImpl);
            if (!TextUtils.isEmpty(storeName)) {
              config.storeName = storeName;
            }
          }
          // The config manager must exist before the id manager, and both before the engine,
          // because each constructor takes the ones built before it.
          synchronized (appLogImpl.initLock) {
            appLogImpl.configManager = new ConfigManager(appLogImpl, appLogImpl.application, config);
            appLogImpl.idManager = new IdManager(appLogImpl, appLogImpl.application, appLogImpl.configManager);
            appLogImpl.engine = new AppLogEngine(appLogImpl, appLogImpl.configManager, appLogImpl.idManager,
                appLogImpl.dataObservers);
          }
          Application application = appLogImpl.application;
          // A single ActivityTracker is registered per process, however many clients are created.
          synchronized (ActivityTracker.class) {
            if (ActivityTracker.instance == null) {
              ActivityTracker.instance = new ActivityTracker();
              application.registerActivityLifecycleCallbacks(ActivityTracker.instance);
            }
          }
          new StartTask(appLogImpl);
          // The TrackingService singleton is made only when tracking is enabled, which may have
          // been switched on above.
          if (config.trackingEnabled) {
            synchronized (TrackingService.class) {
              if (TrackingService.instance == null) {
                TrackingService.instance = new TrackingService();
              }
            }
          }
          appLogImpl.state = 1;
          appLogImpl.debug = config.debug;
          appLogImpl.logger.info("AppLog init end");
          if (StringChecks.equal("", appLogImpl.appId)) {
            new InitCheckTask(appLogImpl).execute(new Void[0]);
          }
          // Reports the time elapsed since the start captured above, then posts an empty message
          // to the engine's handler.
          InitMetrics.reportDuration(appLogImpl.getMonitor(), "sdk_init", null, elapsedRealtime);
          appLogImpl.engine.handler.sendEmptyMessage(10);
        }
      }
    }
    // Runs outside the lock, and only if init got as far as creating the id manager. For SDK use
    // it sets forbidPhoneDetail and passes null for the sim_serial_number header, unless the
    // setForbidReportPhoneDetailInfo API is disabled.
    if (isSdk && appLogImpl.idManager != null && !appLogImpl.isApiDisabled("setForbidReportPhoneDetailInfo")) {
      IdManager idManager = appLogImpl.idManager;
      idManager.forbidPhoneDetail = true;
      idManager.updateHeader(null, "sim_serial_number");
    }
    return appLogImpl;
  }

  /**
   * Snapshot of the registered ids in insertion order; an empty array when none are registered.
   */
  public String[] getAppIds() {
    synchronized (sAppLogInstanceMap) {
      return sAppLogInstanceMap.keySet().toArray(new String[0]);
    }
  }

  /**
   * An empty or null id gives null without taking the lock.
   */
  public AppLogClient getAppLogInstance(String appid) {
    if (android.text.TextUtils.isEmpty(appid)) {
      return null;
    }
    synchronized (sAppLogInstanceMap) {
      return sAppLogInstanceMap.get(appid);
    }
  }

  /**
   * Returns an empty string when no client is registered for the id.
   */
  public String getDid(String appid) {
    final AppLogClient instance = getAppLogInstance(appid);
    if (instance != null) {
      return ((AppLogImpl) instance).getDid();
    }
    return "";
  }

  /**
   * Builds the config used by createAppLogInstance, with URI settings for the region, the default
   * preset and auto-activation off. With isSdk, the hardware, network, system, advertising id and
   * carrier info collection flags are all turned off.
   */
  public AppLogInitConfig getInitConfig(String appId, String region, String channel, boolean debug, boolean isSdk) {
    AppLogInitConfig config = new AppLogInitConfig(appId, channel);
    config.uriConfig = AppLogParams.getUriConfig(region);
    config.preset = ConfigPresets.DEFAULT;
    config.debug = debug;
    config.autoActive = false;
    if (isSdk) {
      MediaUtils.logDebug(TAG, "init security deviceId");
      config.hardwareIdEnabled = false;
      config.networkIdEnabled = false;
      config.systemIdEnabled = false;
      config.advertisingIdEnabled = false;
      config.carrierInfoEnabled = false;
    }
    return config;
  }

  public String getUserUniqueID(String appId) {
    final AppLogClient appLogInstance = getAppLogInstance(appId);
    if (appLogInstance != null) {
      AppLogImpl appLogImpl = (AppLogImpl) appLogInstance;
      // Returns an empty string when the getUserUniqueID API is disabled, or when no client
      // exists.
      if (appLogImpl.isApiDisabled("getUserUniqueID")) {
        return "";
      }
      return appLogImpl.idManager.getUserUniqueId();
    }
    return "";
  }

  /**
   * An empty id returns at once, and an id that is already registered only updates the default.
   * Otherwise the client is the external one if set, else one found by app id, else a new one
   * created with debug on. Version headers are then added and the client cached, but cached events
   * are not flushed here.
   */
  public void init(AppConfig config,boolean isSdk) {
    String appkey = config.appId;
    if(TextUtils.isEmpty(appkey)){
      return;
    }
    if (getAppLogInstance(appkey) != null) {
      updateDefaultAppId(appkey, config);
      return;
    }
    AppLogClient appLogInstance = mExternAppLogInstance;
    if (appLogInstance == null && !StringChecks.isBlank(appkey)) {
      appLogInstance = DurationUtils.findInstance(appkey);
    }
    if(appLogInstance == null) {
      appLogInstance = createAppLogInstance(config.context, appkey, config.region,
              config.channel, true, isSdk);
    }
    addVersionInfo(appkey,appLogInstance);
    cacheAppLogInstance(appkey, appLogInstance);
  }

  /**
   * Same as the three-argument form, with version headers added.
   */
  public void setAppLogInstance(String appId, AppLogClient appLogInstance){
    setAppLogInstance(appId, appLogInstance, false);
  }
  /**
   * Registers a client made elsewhere, then flushes the events cached for the id. The observer is
   * attached only while the client reports an empty device id.
   */
  public void setAppLogInstance(String appId, AppLogClient appLogInstance,boolean noAddVersionInfo) {
    MediaUtils.logDebug(TAG, "setAppLogInstance " + appLogInstance);
    if (TextUtils.isEmpty(appId) || appLogInstance == null) {
      return;
    }
    cacheAppLogInstance(appId, appLogInstance);
    if (TextUtils.isEmpty(((AppLogImpl) appLogInstance).getDid())) {
      ((AppLogImpl) appLogInstance).addDataObserver(getMyDataObserver(appId));
    }
    MediaUtils.logDebug(TAG, "setAppLogInstance appid init");
    if(!noAddVersionInfo) {
      addVersionInfo(appId, appLogInstance);
    }
    MediaUtils.logDebug(TAG, "setAppLogInstance version info init");
    // The flush comes last so that upload can find the client just cached.
    uploadCacheLog(appId);
  }

  public void start() {
    synchronized (sAppLogInstanceMap) {
      // The HashSet removes duplicates, so a client registered under several app ids is started
      // once.
      Collection<AppLogClient> values = new HashSet<>(sAppLogInstanceMap.values());
      for (AppLogClient appLogInstance : values) {
        ((AppLogImpl) appLogInstance).start();
      }
    }
  }

  /**
   * Keeps an existing non-empty default when no config is given, and otherwise overwrites it.
   * Example: with default "a", a call with ("b", null) keeps "a" and a call with ("b", config)
   * sets "b"; with an empty default, ("b", null) sets "b".
   */
  public void updateDefaultAppId(String appId, AppConfig appConfig) {
    if (!TextUtils.isEmpty(mDefaultAppId) && appConfig == null) {
      return;
    }
    mDefaultAppId = appId;
  }

  public abstract void updateDeviceID(String appId, String did);

  /**
   * Replays each cached event through upload, label by label, in each list's insertion order, then
   * drops the whole cache for the id. The return value of upload is ignored, so events are removed
   * whether or not they were sent.
   */
  public void uploadCacheLog(String appId) {
    synchronized (mLogObject) {
      HashMap<String, Object> appIdCache = mLogObject.get(appId);
      if (appIdCache != null) {
        for (String label : appIdCache.keySet()) {
          LinkedList<JSONObject> labelCache = (LinkedList<JSONObject>) appIdCache.get(label);
          for (int i = 0; i < labelCache.size(); i++) {
            upload(appId, label, labelCache.get(i));
          }
        }
        mLogObject.remove(appId);
      }
    }
  }

  /**
   * Implemented by each subclass to send one event for an app id under a category.
   */
  public abstract boolean upload(String appid, String category, JSONObject log);

  /**
   * Does nothing if no client is registered for the id.
   */
  public void start(String appId) {
    final AppLogClient appLogInstance = getAppLogInstance(appId);
    if (appLogInstance != null) {
      ((AppLogImpl) appLogInstance).start();
    }
  }

  /**
   * Device-id listener bound to one app id; the AB and remote config callbacks are empty.
   */
  public static class MyDataObserver implements RemoteConfigCallback {
    private final String mAppId;

    public MyDataObserver(String appId) {
      mAppId = appId;
    }

    /**
     * Forwards the device id to the LiveAppLog and VodAppLog singletons, not to UploadAppLog.
     */
    private void notifyDid(String did) {
      LiveAppLog.getInstance().updateDeviceID(mAppId, did);
      VodAppLog.getInstance().updateDeviceID(mAppId, did);
    }

    public void onAbVidsChange(String vids, String extVid) {
    }

    /**
     * Empty device ids are ignored.
     */
    @Override
    public void onIdLoaded(final String did, final String iid, final String ssId) {
      MediaUtils.logDebug(TAG, "onIdLoaded");
      if (!TextUtils.isEmpty(did)) {
        notifyDid(did);
      }
    }

    public void onRemoteAbConfigGet(boolean hasUpdate, JSONObject abConfig) {
    }

    @Override
    public void onRemoteConfigGet(boolean hasUpdate, JSONObject newConfig) {
    }

    /**
     * Only the new device id is used; the old ids and the install and session ids are ignored, and
     * an empty device id is skipped.
     */
    @Override
    public void onRemoteIdGet(final boolean hasUpdate, final String oldDid, final String did,
            final String oldIid, final String iid, String oldSsId, String ssId) {
      MediaUtils.logDebug(TAG, "onRemoteIdGet");
      if (!TextUtils.isEmpty(did)) {
        notifyDid(did);
      }
    }
  }


}
