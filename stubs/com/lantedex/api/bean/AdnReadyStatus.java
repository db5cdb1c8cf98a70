// Stand-in for the UBiX (UMT) ad SDK's readiness of a loaded ad.
package com.lantedex.api.bean;

public enum AdnReadyStatus {
    ADN_READY,
    ADN_NOT_READY
}
