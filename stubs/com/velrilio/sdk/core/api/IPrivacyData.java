// Stand-in for the ToBid plugin API: the privacy settings the config forwards; notify says whether networks are told at once.
package com.velrilio.sdk.core.api;

public interface IPrivacyData {
    void setGDPRConsentStatus(int status, boolean notify);

    void setAdult(boolean adult, boolean notify);

    void setPersonalizedAdvertisingOn(boolean enabled, boolean notify);

    void setProgrammaticRecommendOn(boolean enabled, boolean notify);

    void setAge_restricted(int status, boolean notify);

    void setUserAge(int age, boolean notify);
}
