package unnamed;

/**
 * The mine page's order entries (all, to send, preparing, delivering, to pick up). The first commit
 * names no order page path: each opens the tenant's order list page, /pages/order/orderList, at its
 * status.
 */
public enum FilterStatus {
    ALL("/pages/order/orderList"),
    TO_SEND("/pages/order/orderList?status=waitShipment"),
    PREPARING("/pages/order/orderList?status=stock"),
    DELIVERING("/pages/order/orderList?status=deliverying"),
    TO_PICKUP("/pages/order/orderList?status=waitDelivery");

    public final String routePath;

    FilterStatus(String routePath) {
        this.routePath = routePath;
    }
}
