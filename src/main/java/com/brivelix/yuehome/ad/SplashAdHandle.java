/*
 * Declares a one-method handle through which a splash ad's resources are released.
 */
package com.brivelix.yuehome.ad;

public interface SplashAdHandle {

    void destroy();
}
