// Stand-in for the ToBid mediation SDK's native image material: its address and size.
package com.velrilio.sdk.core.api.ad.feed;

public interface WMImage {
    int getHeight();

    String getImageUrl();

    int getWidth();

    boolean isValid();
}
