/*
 * Singleton exposing WechatHelper.authFlow as a static field, read once when this class
 * initializes.
 */
package unnamed;

public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();

    public static final FlowWrapper authFlow = WechatHelper.authFlow;
}
