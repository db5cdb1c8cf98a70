// Stand-in for the ToBid core plugin's API: the quick-app check that the core hands out.
package com.velrilio.sdk.core.api;

public interface IQuickAppCheck {
}
