// Stand-in for the ToBid mediation SDK's download-app privacy info of a native ad: the app info a network hands over.
package com.velrilio.sdk.natives;

public interface WMNativePrivacyInfo extends WMNativeAdData.AppInfo {
}
