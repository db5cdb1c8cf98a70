// Stand-in for the ToBid mediation SDK's native video options (the placeholder ads play no video, so it carries none).
package com.velrilio.sdk.natives;

public class WMVideoOption {
}
