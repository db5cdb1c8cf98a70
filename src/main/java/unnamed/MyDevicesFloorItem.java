/*
 * Immutable display model for one device entry: ids, name, icon text and colours, coming-soon
 * state, click toast, binding state and two flags. equals, hashCode and toString all walk the
 * thirteen fields in declaration order.
 */
package unnamed;

public final class MyDevicesFloorItem {
    public final String productId;
    public final String deviceType;
    public final String displayName;
    public final String iconUrl;
    public final String iconText;
    public final String iconBgColor;
    public final String iconColor;
    public final boolean comingSoon;
    public final String comingSoonText;
    public final String clickToast;
    public final BindingState bindingState;
    public final boolean bound;
    public final boolean clickable;

    /**
     * Arguments follow declaration order. str to str7 run from productId to iconColor, z is
     * comingSoon, str8 comingSoonText, str9 clickToast, then bindingState, z2 bound and z3
     * clickable. None of them is checked for null.
     */
    public MyDevicesFloorItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, String str8, String str9, BindingState bindingState, boolean z2, boolean z3) {
        this.productId = str;
        this.deviceType = str2;
        this.displayName = str3;
        this.iconUrl = str4;
        this.iconText = str5;
        this.iconBgColor = str6;
        this.iconColor = str7;
        this.comingSoon = z;
        this.comingSoonText = str8;
        this.clickToast = str9;
        this.bindingState = bindingState;
        this.bound = z2;
        this.clickable = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyDevicesFloorItem)) {
            return false;
        }
        MyDevicesFloorItem myDevicesFloorItem = (MyDevicesFloorItem) obj;
        // bindingState is compared by reference, so two items match only when they hold the same
        // BindingState instance.
        return ObjectUtils.areEqual(this.productId, myDevicesFloorItem.productId) && ObjectUtils.areEqual(this.deviceType, myDevicesFloorItem.deviceType) && ObjectUtils.areEqual(this.displayName, myDevicesFloorItem.displayName) && ObjectUtils.areEqual(this.iconUrl, myDevicesFloorItem.iconUrl) && ObjectUtils.areEqual(this.iconText, myDevicesFloorItem.iconText) && ObjectUtils.areEqual(this.iconBgColor, myDevicesFloorItem.iconBgColor) && ObjectUtils.areEqual(this.iconColor, myDevicesFloorItem.iconColor) && this.comingSoon == myDevicesFloorItem.comingSoon && ObjectUtils.areEqual(this.comingSoonText, myDevicesFloorItem.comingSoonText) && ObjectUtils.areEqual(this.clickToast, myDevicesFloorItem.clickToast) && this.bindingState == myDevicesFloorItem.bindingState && this.bound == myDevicesFloorItem.bound && this.clickable == myDevicesFloorItem.clickable;
    }

    @Override
    public final int hashCode() {
        String str = this.productId;
        // Each String adds its hash, or 0 when null, to the running value, which is then
        // multiplied by 31. For example, productId "a" gives 97*31 = 3007, and a null deviceType
        // then gives (3007+0)*31 = 93217.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.deviceType;
        hash = (hash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.displayName;
        hash = (hash + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.iconUrl;
        hash = (hash + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.iconText;
        hash = (hash + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.iconBgColor;
        hash = (hash + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.iconColor;
        hash = HashOutlines.hashBoolean((hash + (str7 == null ? 0 : str7.hashCode())) * 31, 31, this.comingSoon);
        String str8 = this.comingSoonText;
        hash = (hash + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.clickToast;
        hash = (hash + (str9 == null ? 0 : str9.hashCode())) * 31;
        // bindingState is hashed without a null check, so a null bindingState throws
        // NullPointerException here even though equals accepts it. clickable is added last,
        // without a further multiply.
        return Boolean.hashCode(this.clickable) + HashOutlines.hashBoolean((this.bindingState.hashCode() + hash) * 31, 31, this.bound);
    }

    @Override
    public final String toString() {
        // Text lists every field in declaration order, each after the label passed just before it.
        StringBuilder str = StringHelper.newBuilderFour("MyDevicesFloorItem(productId=", this.productId, ", deviceType=", this.deviceType, ", displayName=");
        TextUtils2.appendFourStrings(str, this.displayName, ", iconUrl=", this.iconUrl, ", iconText=");
        TextUtils2.appendFourStrings(str, this.iconText, ", iconBgColor=", this.iconBgColor, ", iconColor=");
        str.append(this.iconColor);
        str.append(", comingSoon=");
        str.append(this.comingSoon);
        str.append(", comingSoonText=");
        TextUtils2.appendFourStrings(str, this.comingSoonText, ", clickToast=", this.clickToast, ", bindingState=");
        str.append(this.bindingState);
        str.append(", bound=");
        str.append(this.bound);
        str.append(", clickable=");
        return StringHelper.appendBoolAndString(str, ")", this.clickable);
    }
}
