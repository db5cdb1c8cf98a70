// Stand-in for the ToBid mediation SDK's GDPR consent status: the value handed to the privacy data.
package com.velrilio.sdk;

public enum WindMillConsentStatus {
    UNKNOWN(0),
    ACCEPT(1),
    DENIED(2);

    private final int value;

    WindMillConsentStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
