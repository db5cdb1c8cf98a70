// Stand-in for the ToBid plugin API: what the app's SDK facade tells the core about itself.
package com.velrilio.sdk.host;

public interface IWindMillAdProvider {
    String getSdkVersion();

    String getAppId();

    String getPackageName();
}
