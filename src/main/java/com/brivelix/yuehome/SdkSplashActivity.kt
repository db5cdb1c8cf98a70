package com.brivelix.yuehome

/**
 * The splash page that SplashActivity hands over to from the privacy process; it runs the same ad
 * and exit steps, timed from the launcher's start.
 */
class SdkSplashActivity : SplashActivity()
