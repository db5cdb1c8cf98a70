/*
 * Two enum constants, each holding one fixed route path string.
 */
package unnamed;

/**
 * 我的页面中优惠券、积分的跳转路由
 */
public enum PageRoute2 {
    COUPON("/pages/mine/welfareList"),
    INTEGRAL("/pages/mine/pointRecord");

    public final String path;

    PageRoute2(String path) {
        this.path = path;
    }
}
