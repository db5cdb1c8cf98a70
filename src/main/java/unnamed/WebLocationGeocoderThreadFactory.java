/*
 * Creates one thread per runnable, after a null check. Every thread gets the same name,
 * web-location-geocoder.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WebLocationGeocoderThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        runnable.getClass();
        return new Thread(runnable, "web-location-geocoder");
    }
}
