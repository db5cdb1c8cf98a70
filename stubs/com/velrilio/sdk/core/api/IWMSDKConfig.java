// Stand-in for the ToBid plugin API: the SDK configuration, with the init timestamps the host writes.
package com.velrilio.sdk.core.api;

import com.velrilio.sdk.WindMillUserAgeStatus;

import java.util.List;
import java.util.Map;

public interface IWMSDKConfig {
    long getIt();

    void setIt(long it);

    long getLt();

    void setLt(long lt);

    long getSt();

    void setSt(long st);

    List<IWMFilter> getAdFilters();

    Map<String, Object> getCustomGroup();

    Map<String, List<String>> getFilterNetworkFirmIdMap();

    Map<String, Map<String, String>> getPlacementCustomGroup();

    Map<String, Object> getOptions();

    WindMillUserAgeStatus getIsAgeRestrictedUser();

    boolean isSupportMultiProcess();

    String getStrategyAssetDir();

    List<String> getStrategyAssetPaths();

    /** Attaches the privacy data the config forwards its privacy settings to. */
    void setPrivateData(IPrivacyData data);
}
