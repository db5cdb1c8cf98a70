/*
 * Holds one coupon attached to a native ad: a type code, an amount, a threshold, an expiry time
 * and a free-form extra string. It offers a copy constructor, getters and setters, and a toString
 * for logging.
 */
package com.evvolin.ssp.open.nativee;

import unnamed.LogStringHelper;

public class UBiXNativeAdDataCoupon {

    /**
     * Values meant for the type field. The setters and the copy constructor accept any int, so
     * type can hold codes outside this list.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_NO_THRESHOLD = 1;
    public static final int TYPE_FULL_REDUCTION = 2;
    public static final int TYPE_DISCOUNT = 3;


    public int type;
    public int amount;
    public int threshold;
    public long expiredTime;
    /**
     * Starts as an empty string, so a new coupon's ext is non-null until setExt(null) or a copy
     * from a coupon whose ext is null.
     */
    public String ext = "";

    public UBiXNativeAdDataCoupon(UBiXNativeAdDataCoupon coupon) {
        // A null source leaves the defaults in place: zero type, amount, threshold and expiry, and
        // an empty ext.
        if(coupon == null) return;
        this.type = coupon.type;
        this.amount = coupon.amount;
        this.threshold = coupon.threshold;
        this.expiredTime = coupon.expiredTime;
        this.ext = coupon.ext;
    }

    public UBiXNativeAdDataCoupon() {}

    public int getAmount() {
        return amount;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getExt() {
        return ext;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The numeric fields are appended directly, while ext and the closing brace are passed to
        // LogStringHelper.appendWithSuffix.
        return LogStringHelper.appendWithSuffix(new StringBuilder("UBiXNativeAdDataCoupon{type=").append(type)
                .append(", amount=").append(amount)
                .append(", threshold=").append(threshold)
                .append(", expiredTime=").append(expiredTime)
                .append(", ext="), ext, '}');
    }
}
