package unnamed;

/**
 * App pages that a deep link can name.
 */
public enum PageKind {
    ABOUT_US,
    AD_MANAGER,
    BROWSER_HISTORY,
    COLLECTION,
    CUSTOMER_SERVICE,
    FEEDBACK,
    RESERVATION,
    FEEDBACK_LIST,
    PERMISSION,
    PROFILE,
    SETTING,
    SWITCH_TENANT,
    ARTICLE_SEARCH,
    COURSE_SEARCH
}
