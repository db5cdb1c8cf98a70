/*
 * Immutable value describing one smart device entry: its identifiers, display text, icon,
 * coming-soon and click settings, binding state and a bound flag. equals, hashCode and toString
 * each use all ten fields, so instances with equal field values compare equal.
 */
package unnamed;

public final class UserMineSmartDevice {
    public final boolean bound;
    public final BindingState bindingState;
    public final boolean clickable;
    public final String clickToast;
    public final boolean comingSoon;
    public final String comingSoonText;
    public final String deviceType;
    public final String displayName;
    public final String iconUrl;
    public final String productId;

    public UserMineSmartDevice(String productId, String deviceType, String displayName, String iconUrl, boolean comingSoon, String comingSoonText, String clickToast, boolean clickable, BindingState bindingState, boolean bound) {
        // displayName and comingSoonText must be non-null, since getClass() throws
        // NullPointerException for either. productId, deviceType, iconUrl and clickToast may be
        // null. bindingState is not checked here, but hashCode() dereferences it.
        displayName.getClass();
        comingSoonText.getClass();
        this.productId = productId;
        this.deviceType = deviceType;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.comingSoon = comingSoon;
        this.comingSoonText = comingSoonText;
        this.clickToast = clickToast;
        this.clickable = clickable;
        this.bindingState = bindingState;
        this.bound = bound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserMineSmartDevice) {
            UserMineSmartDevice other = (UserMineSmartDevice) obj;
            // String fields compare by value through ObjectUtils.areEqual, while bindingState
            // compares by reference.
            return ObjectUtils.areEqual(this.productId, other.productId) && ObjectUtils.areEqual(this.deviceType, other.deviceType) && ObjectUtils.areEqual(this.displayName, other.displayName) && ObjectUtils.areEqual(this.iconUrl, other.iconUrl) && this.comingSoon == other.comingSoon && ObjectUtils.areEqual(this.comingSoonText, other.comingSoonText) && ObjectUtils.areEqual(this.clickToast, other.clickToast) && this.clickable == other.clickable && this.bindingState == other.bindingState && this.bound == other.bound;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int toastHash;
        String id = this.productId;
        // Fields fold in declaration order: each step multiplies the running hash by 31 and adds
        // the next field's hash, with null counting as 0. For example, productId "a" (hash 97)
        // gives 3007, and a null deviceType gives (3007 + 0) × 31 = 93217 before displayName is
        // mixed in.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String type = this.deviceType;
        int partial = HashBuilder.hashMix((hashCode + (type == null ? 0 : type.hashCode())) * 31, 31, this.displayName);
        String icon = this.iconUrl;
        int partial2 = HashBuilder.hashMix(MiscUtils.hashCombineBoolean((partial + (icon == null ? 0 : icon.hashCode())) * 31, 31, this.comingSoon), 31, this.comingSoonText);
        String toast = this.clickToast;
        if (toast != null) {
            toastHash = toast.hashCode();
        } else {
            toastHash = 0;
        }
        int partial3 = MiscUtils.hashCombineBoolean((partial2 + toastHash) * 31, 31, this.clickable);
        // bound is added last, without a further multiplication by 31.
        return Boolean.hashCode(this.bound) + ((this.bindingState.hashCode() + partial3) * 31);
    }

    @Override
    public final String toString() {
        // Output lists the fields in constructor order, for example
        // UserMineSmartDevice(productId=..., deviceType=..., ..., bound=true).
        StringBuilder builder = StringHelper.newBuilderFour("UserMineSmartDevice(productId=", this.productId, ", deviceType=", this.deviceType, ", displayName=");
        HashBuilder.appendFourStrings(builder, this.displayName, ", iconUrl=", this.iconUrl, ", comingSoon=");
        builder.append(this.comingSoon);
        builder.append(", comingSoonText=");
        builder.append(this.comingSoonText);
        builder.append(", clickToast=");
        builder.append(this.clickToast);
        builder.append(", clickable=");
        builder.append(this.clickable);
        builder.append(", bindingState=");
        builder.append(this.bindingState);
        builder.append(", bound=");
        builder.append(this.bound);
        builder.append(")");
        return builder.toString();
    }
}
