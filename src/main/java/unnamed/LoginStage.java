package unnamed;

/**
 * Steps of a login or mobile-binding flow.
 */
public enum LoginStage {
    STARTING,
    STARTING_WECHAT,
    ONE_CLICK_LOGIN,
    REQUESTING_ONE_CLICK_LOGIN,
    ONE_CLICK_BINDING,
    CLOSING_ONE_CLICK_BINDING,
    REQUESTING_ONE_CLICK_BINDING,
    SMS_BINDING,
    BINDING_STARTING
}
