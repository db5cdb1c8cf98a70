/*
 * Immutable value for one product listing, compared and hashed over all eleven fields and printed
 * with every field in toString. The primitive constructor stores the values as given, and the
 * boxed one first maps absent flags and an absent percent to defaults, then delegates.
 */
package unnamed;

import java.util.List;

public final class UserMineProduct {

    public final Long id;

    public final String name;

    public final String keyword;

    public final List imageUrls;

    public final Integer price;

    public final Integer marketPrice;

    public final Integer stock;

    public final boolean onSale;

    public final boolean seckill;

    /**
     * Kept as a primitive int, unlike the other numbers, so equals compares it with == and it can
     * never be null.
     */
    public final int soldPercent;

    public final Long expectSaleDownTime;

    public UserMineProduct(Long id, String name, String keyword, List imageUrls, Integer price, Integer marketPrice, Integer stock, boolean onSale, boolean seckill, int soldPercent, Long expectSaleDownTime) {
        this.id = id;
        this.name = name;
        this.keyword = keyword;
        this.imageUrls = imageUrls;
        this.price = price;
        this.marketPrice = marketPrice;
        this.stock = stock;
        this.onSale = onSale;
        this.seckill = seckill;
        this.soldPercent = soldPercent;
        this.expectSaleDownTime = expectSaleDownTime;
    }

    /** As the supplement repository builds it from the page's items: an absent flag is false, an absent percent 0. */
    public UserMineProduct(Long id, String name, String keyword, List imageUrls, Integer price, Integer marketPrice, Integer stock, Boolean onSale, Boolean seckill, Integer soldPercent, Long expectSaleDownTime) {
        // A null for onSale, seckill or soldPercent can only bind to this overload, since
        // primitives cannot take null; Boolean.TRUE.equals turns both null and false into false.
        this(id, name, keyword, imageUrls, price, marketPrice, stock, Boolean.TRUE.equals(onSale), Boolean.TRUE.equals(seckill), soldPercent == null ? 0 : soldPercent, expectSaleDownTime);
    }

    public String toString() {
        return "UserMineProduct(id=" + this.id + ", name=" + this.name + ", keyword=" + this.keyword + ", imageUrls=" + this.imageUrls + ", price=" + this.price + ", marketPrice=" + this.marketPrice + ", stock=" + this.stock + ", onSale=" + this.onSale + ", seckill=" + this.seckill + ", soldPercent=" + this.soldPercent + ", expectSaleDownTime=" + this.expectSaleDownTime + ")";
    }

    /**
     * Combines fields in declaration order with the usual 31 multiplier; nullable fields add 0
     * when null, but name and imageUrls are dereferenced and must be non-null.
     */
    public int hashCode() {
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.keyword == null ? 0 : this.keyword.hashCode());
        result = result * 31 + this.imageUrls.hashCode();
        result = result * 31 + (this.price == null ? 0 : this.price.hashCode());
        result = result * 31 + (this.marketPrice == null ? 0 : this.marketPrice.hashCode());
        result = result * 31 + (this.stock == null ? 0 : this.stock.hashCode());
        result = result * 31 + Boolean.hashCode(this.onSale);
        result = result * 31 + Boolean.hashCode(this.seckill);
        result = result * 31 + Integer.hashCode(this.soldPercent);
        result = result * 31 + (this.expectSaleDownTime == null ? 0 : this.expectSaleDownTime.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserMineProduct)) {
            return false;
        }
        UserMineProduct that = (UserMineProduct) other;
        // Nullable fields go through ObjectUtils.areEqual, while name and imageUrls call equals on
        // this side; list equality follows List.equals, element by element in order.
        return ObjectUtils.areEqual(this.id, that.id) && this.name.equals(that.name) && ObjectUtils.areEqual(this.keyword, that.keyword) && this.imageUrls.equals(that.imageUrls) && ObjectUtils.areEqual(this.price, that.price) && ObjectUtils.areEqual(this.marketPrice, that.marketPrice) && ObjectUtils.areEqual(this.stock, that.stock) && this.onSale == that.onSale && this.seckill == that.seckill && this.soldPercent == that.soldPercent && ObjectUtils.areEqual(this.expectSaleDownTime, that.expectSaleDownTime);
    }
}
