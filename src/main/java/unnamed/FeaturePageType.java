package unnamed;

/**
 * Native feature pages that ops links open; the order is relied on by the router (5 is the life search, 9 to 14 the scale pages).
 */
public enum FeaturePageType {
    HEALTH_HOME,
    HEALTH_RECORD,
    COMMUNITY_HOME,
    COMMUNITY_PROFILE,
    ELDERLY_UNIVERSITY,
    LIFE_SEARCH,
    TASK_CENTER,
    USER_SIGN,
    AI_TOOL_CHANNEL,
    IOT_SCALE_MEASURE,
    IOT_SCALE_CONNECT_PREP,
    IOT_SCALE_USER_PROFILE,
    IOT_SCALE_HISTORY,
    IOT_SCALE_REPORT,
    IOT_SCALE_DEVICE_MANAGE
}
