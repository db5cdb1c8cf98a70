/*
 * Holds SDK-wide settings in one mutable object: app identity, privacy flags, per-placement custom
 * groups and network-firm filters, waterfall filters, options and timing stamps. Each privacy
 * setter updates its field and, once an IPrivacyData has been attached through setPrivateData,
 * forwards the new value to it. setPrivateData replays every current privacy value, so values set
 * before attachment still reach the receiver. The filter list and placement maps are mutable
 * collections that the getters hand out directly. Strategy assets are found by listing an asset
 * directory through the application context.
 */
package com.velrilio.sdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.WMNetworkInitListener;
import com.velrilio.sdk.WMWaterfallFilter;
import com.velrilio.sdk.WindMillConsentStatus;
import com.velrilio.sdk.WindMillUserAgeStatus;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.core.api.IPrivacyData;
import com.velrilio.sdk.core.api.IWMCustomController;
import com.velrilio.sdk.core.api.IWMFilter;
import com.velrilio.sdk.core.api.IWMSDKConfig;
import com.velrilio.sdk.release.NetworkInitListenerProxy;
import com.velrilio.sdk.release.ApplicationProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WMSDKConfig implements IWMSDKConfig {
    public static final String TAG = "config";
    /**
     * Static, so every instance shares it; the constructor resets it to null.
     */
    public static String channel = "";

    public String appId;
    public String appType;
    public boolean adult = true;
    public WindMillConsentStatus userGDPRConsentStatus = WindMillConsentStatus.UNKNOWN;
    public boolean coppa;
    public boolean debug;
    public WMNetworkConfig initNetworkConfig;
    public Map<String, Object> customGroup;
    /**
     * Keyed by placement id; setFilterNetworkFirmIdList leaves at most one entry in it.
     */
    public Map<String, List<String>> filterNetworkFirmIdMap = new HashMap<>();
    /**
     * Keyed by placement id and filled by setPlacementCustomGroup.
     */
    public Map<String, Map<String, String>> placementCustomGroup = new HashMap<>();
    public Map<String, Object> options;
    public boolean supportMultiProcess;
    public String strategyAssetDir;
    public List<String> assetPaths;
    public long startTime;
    public long loadedTime;
    public long invokedTime;
    public String wxOpenAppId;

    public boolean personalizedAdEnabled = true;


    /**
     * Returned directly by getAdFilters, so callers share and can change this list;
     * removeFilterWithPlacementIds expects WMWaterfallFilter elements.
     */
    public List<IWMFilter> adFilters = new ArrayList<>();
    public IPrivacyData privateData;
    public WindMillUserAgeStatus isAgeRestrictedUser = WindMillUserAgeStatus.WindAgeRestrictedStatusUnknown;
    /**
     * Boxed so that null can mean never set; isProgrammaticRecommendSet tells that case apart, and
     * isProgrammaticRecommendEnabled reads null as enabled.
     */
    public Boolean programmaticRecommendOn;

    public WMSDKConfig() {
        // Clears the shared channel, so setChannel must run after any new config is built for getC
        // to return it.
        channel = null;
    }

    public int userAge;

    public String extraConfig = "";

    // Sets the channel id returned by getC()
    public static void setChannel(String module) {
        channel = module;
    }

    public String getC() {
        return channel;
    }

    public void addFilter(IWMFilter filter) {
        LogFactory.getDebugger().d(TAG, () -> "addFilter: " + filter);
        adFilters.add(filter);
    }

    /**
     * Clears every filter regardless of placement.
     */
    public void removeFilters() {
        LogFactory.getDebugger().d(TAG, () -> a());
        adFilters.clear();
    }

    /**
     * Drops every filter whose placement id equals one of the given ids, scanning the whole list
     * once per id; a null or empty array does nothing.
     */
    public void removeFilterWithPlacementIds(String[] placemenIds) {
        try {
            LogFactory.getDebugger().d(TAG, () -> "removeIdsFilters: " + placemenIds);
            if (placemenIds != null && placemenIds.length > 0) {
                for (String placemenId : placemenIds) {
                    Iterator iterator = adFilters.iterator();
                    while (iterator.hasNext()) {
                        // Each element is cast to WMWaterfallFilter; an exception here, such as
                        // from a filter of another type or a null placement id, is caught below
                        // and logged, and the remaining ids are then not processed.
                        WMWaterfallFilter element = (WMWaterfallFilter) iterator.next();
                        if (element != null && element.getPlacementID().equals(placemenId)) {
                            LogFactory.getDebugger().d(TAG, () -> "removeIdsFilter: " + placemenId);
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogFactory.getDebugger().e(() -> a(e));
        }
    }

    // Log texts; BridgeHandler, DelegatingCallback and ExceptionMessageSupplier call them by these names too.
    public static String a() {
        return "removeFilters";
    }

    public static String a(String placementId, List<String> filterNetworkFirmIds) {
        return "setFilterNetworkFirmIdList: " + placementId + " " + filterNetworkFirmIds;
    }

    public static String a(String placementId, Map<String, String> customGroup) {
        return "setPlacementCustomGroup: " + placementId + " " + customGroup;
    }

    public static String a(Exception e) {
        return "removeIdsFilter: e " + e.getMessage();
    }

    public static String b(Exception e) {
        return "getStrategyAssetPaths error: " + e.getMessage();
    }

    @Override
    public List<IWMFilter> getAdFilters() {
        return adFilters;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppType() {
        return appType;
    }

    public boolean isAdult() {
        return adult;
    }

    public WindMillConsentStatus getGdprConsent() {
        return userGDPRConsentStatus;
    }

    public boolean getCoppaStatus() {
        return coppa;
    }

    public IWMCustomController getCustomController() {
        // Delegates to the ad config given to setAdConfig; null until one is set.
        if (adConfig != null)
            return adConfig.getCustomController();
        return null;

    }

    public WMNetworkConfig getInitNetworkConfig() {
        return initNetworkConfig;
    }

    @Override
    public Map<String, Object> getCustomGroup() {
        // Null until setCustomGroup is called; after that always a non-null copy.
        return customGroup;
    }

    @Override
    public Map<String, List<String>> getFilterNetworkFirmIdMap() {
        return filterNetworkFirmIdMap;
    }

    @Override
    public Map<String, Map<String, String>> getPlacementCustomGroup() {
        return placementCustomGroup;
    }

    @Override
    public Map<String, Object> getOptions() {
        // Null until setOptions is called; after that always a non-null copy.
        return options;
    }

    @Override
    public WindMillUserAgeStatus getIsAgeRestrictedUser() {
        return isAgeRestrictedUser;
    }

    @Override
    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }


    @Override
    public String getStrategyAssetDir() {
        return strategyAssetDir;
    }

    @Override
    @SuppressWarnings("all")
    public List<String> getStrategyAssetPaths() {
        // Returns only the bare names of files ending in .pb directly under strategyAssetDir, e.g.
        // a directory holding a.pb and b.json gives [a.pb]; null when the directory is unset or
        // empty, the application context is absent, nothing matches, or listing throws.
        if (!TextUtils.isEmpty(strategyAssetDir)) {
            try {
                Context appContext = ApplicationProvider.ApplicationProviderHolder.INSTANCE.application;
                if (appContext != null) {
                    String[] list = appContext.getAssets().list(strategyAssetDir);
                    if (list != null && list.length != 0) {
                        ArrayList fileNames = new ArrayList();
                        String[] names = list;
                        int count = list.length;

                        for (int index = 0; index < count; ++index) {
                            String fileName = names[index];
                            // The suffix match is case-sensitive, so a file named x.PB is skipped.
                            if (fileName.endsWith(".pb")) {
                                fileNames.add(fileName);
                            }
                        }

                        if (!fileNames.isEmpty()) {
                            return fileNames;
                        }
                    }
                }
            } catch (Exception e) {
                LogFactory.getDebugger().e(() -> b(e));
            }
        }
        return null;
    }

    public int getUserAge() {
        return userAge;
    }

    @Override
    public long getIt() {
        return invokedTime;
    }

    @Override
    public void setIt(long it) {
        this.invokedTime = it;
    }

    @Override
    public long getLt() {
        return loadedTime;
    }

    @Override
    public void setLt(long lt) {
        this.loadedTime = lt;
    }
    @Override
    public long getSt() {
        return startTime;
    }

    @Override
    public void setSt(long st) {
        this.startTime = st;
    }

    public WMNetworkInitListener getNetworkInitListener() {
        // Returns the NetworkInitListenerProxy wrapper, not the listener that was passed to
        // setNetworkInitListener.
        return networkInitListener;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setAdConfig(WMAdConfig config) {
        this.adConfig = config;
    }

    public String getWxOpenAppId() {
        return wxOpenAppId;
    }

    public boolean isPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }

    /**
     * True once setProgrammaticRecommendOn has been called; no method resets the field to null.
     */
    public boolean isProgrammaticRecommendSet() {
        return programmaticRecommendOn != null;
    }

    public boolean isProgrammaticRecommendEnabled() {
        // Never set counts as enabled.
        if (programmaticRecommendOn != null) {
            return programmaticRecommendOn;
        }
        return true;
    }

    public String getEC() {
        return extraConfig;
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus userGDPRConsentStatus) {
        LogFactory.getDebugger().d(TAG, () -> "setUserGDPRConsentStatus: " + userGDPRConsentStatus);
        this.userGDPRConsentStatus = userGDPRConsentStatus;
        // Read once into a local so the null check and the call use the same reference.
        IPrivacyData _privateData = privateData;
        if (_privateData != null)
            _privateData.setGDPRConsentStatus(userGDPRConsentStatus.getValue(), true);
    }

    public void setAdult(boolean adult) {
        LogFactory.getDebugger().d(TAG, () -> "setAdult: " + adult);
        this.adult = adult;
        IPrivacyData _privateData = privateData;
        if (_privateData != null)
            _privateData.setAdult(adult, true);
    }

    public void setPersonalizedAdvertisingOn(final boolean enabled) {
        this.personalizedAdEnabled = enabled;
        LogFactory.getDebugger().d(TAG, () -> "setPersonalizedAdvertisingOn: " + enabled);
        IPrivacyData _privateData = privateData;
        if (_privateData != null)
            _privateData.setPersonalizedAdvertisingOn(enabled, true);
    }

    public void setProgrammaticRecommendOn(final boolean enabled) {
        this.programmaticRecommendOn = enabled;
        LogFactory.getDebugger().d(TAG, () -> "setProgrammaticRecommendOn: " + enabled);
        IPrivacyData _privateData = privateData;
        if (_privateData != null)
            _privateData.setProgrammaticRecommendOn(enabled, true);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCoppa(boolean coppa) {
        this.coppa = coppa;
    }

    public void setDebug(boolean debug) {
        // The logger's debug mode is switched before the field is stored.
        LogFactory.getLogger().setDebugMode(debug, 3);
        this.debug = debug;
    }

    public WMNetworkInitListener networkInitListener;

    public void setNetworkInitListener(WMNetworkInitListener listener) {
        // Wraps even a null listener, so the stored listener is non-null after this call.
        this.networkInitListener = new NetworkInitListenerProxy(listener);
    }

    public void setInitNetworkConfig(WMNetworkConfig networkConfig) {
        this.initNetworkConfig = networkConfig;
    }

    public void setCustomGroup(Map<String, Object> customGroup) {
        LogFactory.getDebugger().d(TAG, () -> "setCustomGroup: " + customGroup);
        if (customGroup != null) {
            // Copies the map so later changes to the caller's map do not reach the config; null
            // becomes an empty map.
            this.customGroup = new HashMap<>(customGroup);
        } else {
            this.customGroup = new HashMap<>();
        }
    }

    public void setFilterNetworkFirmIdList(String placementId, List<String> filterNetworkFirmIdMap) {
        LogFactory.getDebugger().d(TAG, () -> a(placementId, filterNetworkFirmIdMap));
        // Clears every other placement's entry first, so after the call the map holds only this
        // placement's list.
        this.filterNetworkFirmIdMap.clear();
        this.filterNetworkFirmIdMap.put(placementId, filterNetworkFirmIdMap);

    }

    public void setOptions(Map<String, Object> options) {
        LogFactory.getDebugger().d(TAG, () -> "setOptions: " + options);
        if (options != null) {
            this.options = new HashMap<>(options);
        } else {
            this.options = new HashMap<>();
        }
    }

    public void setPlacementCustomGroup(String placementId, Map<String, String> customGroup) {
        LogFactory.getDebugger().d(TAG, () -> a(placementId, customGroup));
        // Null or empty placement ids are ignored; a null group removes that placement's entry,
        // otherwise the caller's map is stored as is, without copying.
        if (!TextUtils.isEmpty(placementId)) {
            if (customGroup != null) {
                this.placementCustomGroup.put(placementId, customGroup);
            } else {
                this.placementCustomGroup.remove(placementId);
            }
        }
    }

    public void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }

    public void setStrategyAssetDir(String strategyAssetDir) {
        this.strategyAssetDir = strategyAssetDir;
    }

    public WMAdConfig getAdConfig() {
        return adConfig;
    }

    public void setWxOpenAppId(String wxOpenAppId) {
        this.wxOpenAppId = wxOpenAppId;
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus status) {
        LogFactory.getDebugger().d(TAG, () -> "setIsAgeRestrictedUser: " + status);
        this.isAgeRestrictedUser = status;
        IPrivacyData _privateData = privateData;
        if (_privateData != null)
            _privateData.setAge_restricted(status.getValue(), true);
    }


    /**
     * Unlike the other privacy setters this one logs nothing; it stores the age and forwards it if
     * a receiver is attached.
     */
    public void setUserAge(int userAge) {
        this.userAge = userAge;
        IPrivacyData _privateData = privateData;
        if (_privateData != null)
            _privateData.setUserAge(userAge, true);
    }

    /**
     * Set through setAdConfig; getCustomController reads its controller.
     */
    public WMAdConfig adConfig;


    @Override
    public void setPrivateData(IPrivacyData data) {
        // Pushes every current privacy value to the new receiver with the second argument false,
        // where the individual setters pass true; programmatic recommend is sent as enabled when
        // it was never set.
        this.privateData = data;
        IPrivacyData _privateData = privateData;
        if (_privateData != null) {
            _privateData.setAdult(adult, false);
            _privateData.setAge_restricted(isAgeRestrictedUser.getValue(), false);
            _privateData.setGDPRConsentStatus(userGDPRConsentStatus.getValue(), false);
            _privateData.setUserAge(userAge, false);
            _privateData.setPersonalizedAdvertisingOn(personalizedAdEnabled, false);
            _privateData.setProgrammaticRecommendOn(isProgrammaticRecommendEnabled(), false);
        }
    }

}
