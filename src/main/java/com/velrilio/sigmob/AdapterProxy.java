/*
 * Starts the WindAds network SDK for the mediation layer and turns mediation data into the maps
 * that SDK expects. initializeADN reads appId and apiKey from the extras and copies user and
 * privacy settings from WindMillAd.sharedAds() onto WindAds. It picks up the custom controller
 * from the ad config, then starts the SDK in one of two ways. If WindAds has an init(Context,
 * WindAdOptions, OnInitializationListener) method, it uses init and start with listener objects;
 * otherwise it invokes startWithOptions by reflection and reports success at once.
 * notifyPrivacyStatusChange pushes privacy flags again later. castBiddingInfo, buildSdkInfo,
 * createExtOptions and getMediaExtraOption build plain maps, while the describe* methods and the
 * short-named statics produce log text.
 */
package com.velrilio.sigmob;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.models.WMBidResult;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdapterSupplier;
import unnamed.LogStringHelper;
import unnamed.MapLazyMessage;
import unnamed.StringArgDispatcher;
import unnamed.WindowInsetsHandler;

public class AdapterProxy extends WMCustomAdapterProxy {
  public static final String LOG_TAG = "sigmob.AdapterProxy";
  /**
   * Written only in initializeADN, and only when the ad config carries a controller; otherwise it
   * keeps its earlier value.
   */
  public WMCustomController customController;

  @Override public void initializeADN(Context context, Map<String, Object> extras) {
    try {
      // A null extras map or a non-String value throws, and the outer catch turns that into
      // callInitFail.
      String appId = (String) extras.get("appId");
      String appKey = (String) extras.get("apiKey");

      LogFactory.getLogger().i(LOG_TAG, new StringArgDispatcher(appId, 11));

      // Both values are required: the failure is reported and the method returns before any user
      // or privacy setting reaches WindAds.
      if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
        TBError missingIdError = TBError.ERROR_ADN_INIT.copy();
        missingIdError.setMessage(missingIdError.getMessage() + "; 渠道AppId 或 AppKey为空");
        callInitFail(missingIdError.getErrorCode(), missingIdError.getMessage());
        return;
      }

      if (TextUtils.isEmpty(appId)) {
        appId = com.velrilio.sdk.WindMillAd.sharedAds().getAppId();
      }

      LogFactory.getDebugger().d(LOG_TAG, new WindowInsetsHandler(14));
      // User and privacy attributes are pushed before init or start, so the SDK starts with them
      // already set.
      WindAds.setUserId(com.velrilio.sdk.WindMillAd.sharedAds().getUserId());
      WindAds ads = WindAds.sharedAds();
      ads.setUserAge(com.velrilio.sdk.WindMillAd.sharedAds().getUserAge());
      ads.setAdult(com.velrilio.sdk.WindMillAd.sharedAds().isAdult());
      ads.setIsAgeRestrictedUser(com.velrilio.sdk.WindMillAd.sharedAds()
          .getAgeRestrictedStatus()
          .getValue());
      ads.setUserGDPRConsentStatus(com.velrilio.sdk.WindMillAd.sharedAds()
          .getUserGDPRConsentStatus()
          .getValue());
      ads.setPersonalizedAdvertisingOn(com.velrilio.sdk.WindMillAd.sharedAds()
          .isPersonalizedAdvertisingOn());
      WMAdConfig wmAdConfig = com.velrilio.sdk.WindMillAd.sharedAds().getAdConfig();
      if (wmAdConfig != null && wmAdConfig.getCustomController() != null) {
        customController = wmAdConfig.getCustomController();
      }

      WMCustomController controller = customController;
      // Sensor status is set only when a controller exists; otherwise WindAds keeps its own
      // default.
      if (controller != null) {
        LogFactory.getDebugger().d(LOG_TAG, new AdapterSupplier(controller, 1));
        ads.setSensorStatus(controller.isCanUseSensor());
      }

      WindAdOptions options = new WindAdOptions(appId, appKey);

      options.setCustomController(new CustomControllerBridge(this));

      boolean hasAsyncInitialize = false;

      Method[] methods = ads.getClass().getMethods();
      for (int i = 0; i < methods.length; i++) {
      }

      // getMethod throws when the three-argument init is absent, and any throwable leaves
      // hasAsyncInitialize false.
      try {
        ads.getClass()
            .getMethod("init", Context.class, WindAdOptions.class, OnInitializationListener.class);
        hasAsyncInitialize = true;
      } catch (Throwable e) {
        // no asynchronous init available; startWithOptions is used below
      }

      if (hasAsyncInitialize) {
        try {
          // Programmatic recommendation is pushed only when it was explicitly set, and a failure
          // here is swallowed so it cannot block initialization.
          if (com.velrilio.sdk.WindMillAd.sharedAds().isProgrammaticRecommendSet()) {
            LogFactory.getDebugger().d(LOG_TAG, new WindowInsetsHandler(17));
            ads.setProgrammaticRecommend(
                com.velrilio.sdk.WindMillAd.sharedAds().isProgrammaticRecommendOn());
          }
        } catch (Throwable throwable) {
        }

        try {
          // callInitBefore sees the options before the SDK is touched.
          callInitBefore(options);

          // An already initialized SDK reports success immediately and skips both init and start.
          if (ads.isInit()) {
            callInitSuccess();
            return;
          }

          // init runs before start, and either returns on success. A throwable from
          // callInitBefore, init or start falls through to startWithOptions, even if init has
          // already run.
          ads.init(context, options, new InitListener(this));

          ads.start(new StartCallback(this));
          return;
        } catch (Throwable e) {
          // asynchronous init failed; startWithOptions is used below
        }
      }

      // Invoked by reflection: if startWithOptions is missing, the outer catch reports the
      // failure; otherwise success is reported straight after the call returns.
      ads.getClass()
          .getMethod("startWithOptions", Context.class, WindAdOptions.class)
          .invoke(ads, context, options);
      callInitSuccess();
    } catch (Throwable th) {
      th.printStackTrace();
      TBError initAdnError = TBError.ERROR_ADN_INIT.copy();
      initAdnError.setMessage(initAdnError.getMessage() + "; 渠道初始化崩溃异常");
      initAdnError.setInternalMsg(th.getMessage());
      callInitFail(initAdnError.getErrorCode(), initAdnError.getMessage());
    }
  }

  @Override public int baseOnToBidCustomAdapterVersion() {
    return 2;
  }

  /**
   * A null result gives an empty map. For example, a win with winEcpm "12.5", lossEcpm "10" and no
   * currency gives {CURRENCY=CNY, AUCTION_PRICE=12.5, HIGHEST_LOSS_PRICE=10}.
   */
  public static Map<String, Object> castBiddingInfo(WMBidResult wMBidResult) {
    HashMap<String, Object> biddingInfoMap = new HashMap();
    if (wMBidResult != null) {
      String currency = wMBidResult.currency;
      // A null or empty currency defaults to "CNY".
      if (TextUtils.isEmpty(currency)) {
        currency = "CNY";
      }
      biddingInfoMap.put("CURRENCY", currency);

      boolean isWin = wMBidResult.isWin;
      String winEcpm = wMBidResult.winEcpm;
      if (isWin) {
        biddingInfoMap.put("AUCTION_PRICE", winEcpm);
        biddingInfoMap.put("HIGHEST_LOSS_PRICE", wMBidResult.lossEcpm);
      } else {
        // On a loss, AUCTION_PRICE still carries the winning price, not this bidder's price.
        biddingInfoMap.put("AUCTION_PRICE", winEcpm);

        WMBidResult.LoseReason loseReason = wMBidResult.loseReason;
        if (loseReason != null) {
          // TIMEOUT maps to the timeout code, LOW_FLOOR_PRICE and BID_FAIL map to the low-price
          // code, and OTHER maps to the error code. A null reason leaves LOSS_REASON out.
          switch (loseReason) {
            case TIMEOUT:
              biddingInfoMap.put("LOSS_REASON",
                  WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());

              break;
            case LOW_FLOOR_PRICE:
            case BID_FAIL:
              biddingInfoMap.put("LOSS_REASON",
                  WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());

              break;
            case OTHER:
              biddingInfoMap.put("LOSS_REASON",
                  WindAdBiddingLossReason.LOSS_REASON_RETURN_ERROR.getCode());
            default:
              break;
          }
        }

        // ADN_ID is added only on a loss, from getAdnName with 9 and the winning adn.
        biddingInfoMap.put("ADN_ID",
            WMBidResult.getAdnName(9, wMBidResult.adn));
      }
    }
    return biddingInfoMap;
  }

  @Override public int getAdapterSdkVersion() {
    return 39000;
  }

  @Override public String getNetworkSdkVersion() {
    return WindAds.getVersion();
  }

  @Override public void notifyPrivacyStatusChange() {
    try {
      LogFactory.getLogger().i(LOG_TAG, new WindowInsetsHandler(4));
      WindAds sharedAds = WindAds.sharedAds();
      // Personalized advertising is written only when the two sides differ, programmatic
      // recommendation only when explicitly set, and adult status on every call.
      if (sharedAds.isPersonalizedAdvertisingOn()
          != com.velrilio.sdk.WindMillAd.sharedAds().isPersonalizedAdvertisingOn()) {
        sharedAds.setPersonalizedAdvertisingOn(
            com.velrilio.sdk.WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
      }
      LogFactory.getDebugger().d(LOG_TAG, new WindowInsetsHandler(5));

      if (com.velrilio.sdk.WindMillAd.sharedAds().isProgrammaticRecommendSet()) {
        sharedAds.setProgrammaticRecommend(
            com.velrilio.sdk.WindMillAd.sharedAds().isProgrammaticRecommendOn());
      }

      sharedAds.setAdult(com.velrilio.sdk.WindMillAd.sharedAds().isAdult());
    } catch (Exception e) {
      if (LogFactory.getLogger().isDebug()) {
        e.printStackTrace();
      }
    }
  }

  public static Map<String, String> buildSdkInfo(Context context, Map<String, Object> objHashMap,
      Map<String, Object> objHashMap2) {
    HashMap<String, String> hashMap = new HashMap();
    // Version and token are read from the SDK on each call.
    hashMap.put("sdkVersion", WindAds.getVersion());
    hashMap.put("sdkToken", WindAds.sharedAds().getSDKToken());
    return hashMap;
  }

  /**
   * A null adapter gives an empty map. _adx_id is always the channel id as a string, while loadId,
   * saas_options and media_request_options appear only when non-empty, and each missing one logs a
   * warning. For example, channel 7 with only a loadId gives {loadId=..., _adx_id=7}.
   */
  public static Map<String, Object> createExtOptions(String str, WMCustomBaseAdapter m) {
    HashMap<String, Object> options = new HashMap<>();
    if (m == null) {
      return options;
    }

    String loadId = m.getLoadId();
    if (TextUtils.isEmpty(loadId)) {
      LogFactory.getLogger().w(LOG_TAG, new WindowInsetsHandler(2));
    } else {
      LogFactory.getLogger().i(LOG_TAG, new StringArgDispatcher(loadId, 10));
      options.put("loadId", loadId);
    }
    options.put("_adx_id", String.valueOf(m.getChannelId()));
    // Unchecked raw cast: values are not checked to be Strings.
    Map<String, String> adapterOptions = (Map) m.getSaaSOptions();
    if (adapterOptions == null || adapterOptions.isEmpty()) {
      LogFactory.getLogger().w(LOG_TAG, new WindowInsetsHandler(9));
    } else {
      LogFactory.getLogger().i(LOG_TAG, new MapLazyMessage(adapterOptions, 2));
      options.put("saas_options", adapterOptions);
    }

    adapterOptions = (Map) m.getMediaRequestOptions();
    if (adapterOptions == null || adapterOptions.isEmpty()) {
      LogFactory.getLogger().w(LOG_TAG, new WindowInsetsHandler(12));
    } else {
      LogFactory.getLogger().i(LOG_TAG, new MapLazyMessage(adapterOptions, 4));
      options.put("media_request_options", adapterOptions);
    }
    return options;
  }

  /**
   * A null map gives an empty map; otherwise there is a single saas_channel_info entry.
   */
  public static Map<String, Object> getMediaExtraOption(Map<String, String> map) {
    Map<String, Object> extra = new HashMap<>();

    if (map != null) {
      extra.put("saas_channel_info", map);
    }

    return extra;
  }

  public static String describeSaasOptions(Map map) {
    return "createExtOptions: saasOptions = " + map;
  }

  public static String describeLoadIdUnavailable() {
    return "createExtOptions: loadId is unavailable.";
  }

  public static String describeSaasOptionsUnavailable() {
    return "createExtOptions: saasOptions is unavailable.";
  }

  /**
   * Reads the current values at call time, so the text reflects the state when the log line is
   * built.
   */
  public static String describePersonalizedStatus() {
    return "setSupportPersonalized: " + WindMillAd.sharedAds().isPersonalizedAdvertisingOn()
        + " setSupportAdult: " + WindMillAd.sharedAds().isAdult();
  }

  public static String describeProgrammaticRecommend() {
    return "setProgrammaticRecommend: " + WindMillAd.sharedAds().isProgrammaticRecommendOn();
  }

  public static String describePrivacyStatusChange() {
    return "notifyPrivacyStatusChange";
  }

  public static String describePrivacySettings() {
    return "notifyPrivacyStatusChange setProgrammaticRecommend: "
        + WindMillAd.sharedAds().isProgrammaticRecommendOn() + " , setPersonalizedAdvertisingOn: "
        + WindMillAd.sharedAds().isPersonalizedAdvertisingOn() + " , setAdult: "
        + WindMillAd.sharedAds().isAdult();
  }

  public static String describeInitAppId(String appId) {
    return LogStringHelper.concat(" initializeADN:", appId);
  }

  public static String describeMediaRequestOptionsUnavailable() {
    return "createExtOptions: mediaRequestOptions is unavailable.";
  }

  // The short names WindowInsetsHandler's log kinds 2, 4, 5, 9, 12, 14 and 17 call.
  public static String b() {
    return describeMediaRequestOptionsUnavailable();
  }

  public static String c() {
    return describeLoadIdUnavailable();
  }

  public static String d() {
    return describeSaasOptionsUnavailable();
  }

  public static String e() {
    return describePersonalizedStatus();
  }

  public static String f() {
    return describeProgrammaticRecommend();
  }

  public static String g() {
    return describePrivacyStatusChange();
  }

  public static String h() {
    return describePrivacySettings();
  }

  /**
   * controller must be non-null, or this throws NullPointerException.
   */
  public static String describeSensorStatus(WMCustomController controller) {
    return "setSensorStatus: " + controller.isCanUseSensor();
  }

  public static String describeLoadId(String loadId) {
    return LogStringHelper.concat("createExtOptions: loadId = ", loadId);
  }

  // The short names StringArgDispatcher's kinds 10 (createExtOptions) and 11 (initializeADN) call.
  public static String a(String loadId) {
    return describeLoadId(loadId);
  }

  public static String b(String appId) {
    return describeInitAppId(appId);
  }

  public static String describeMediaRequestOptions(Map map) {
    return "createExtOptions: mediaRequestOptions = " + map;
  }

  public static WMCustomController getCustomController(AdapterProxy proxy) {
    return proxy.customController;
  }
}
