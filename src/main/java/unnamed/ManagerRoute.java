/*
 * Fixed set of management destinations, each holding a page path and an isPublic flag.
 */
package unnamed;

public enum ManagerRoute {
    STORE_MANAGER("/pages/store/manage/index", false),
    /**
     * The only entry with an empty path and the only one with isPublic set to true.
     */
    PRODUCT_SUPPLEMENT("", true),
    BRANCH_MANAGER("/pages/mine/subsidiaryManagement", false),
    BOSS_MANAGER("/pages/boss/index", false),
    SUPERVISOR_MANAGER("/pages/mine/subsidiaryManagement?statisticScope=3", false);

    public final boolean isPublic;
    public final String path;

    ManagerRoute(String path, boolean isPublic) {
        this.path = path;
        this.isPublic = isPublic;
    }
}
