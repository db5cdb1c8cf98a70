/*
 * Immutable state for one smart-device entry with ten fields: ids, display name, icon, coming-soon
 * flag and text, click toast, clickability and binding state. Equality, hashing and the text form
 * all follow the ten fields. displayName and comingSoonText must not be null. The other strings
 * may be null.
 */
package unnamed;

public final class UserMineSmartDeviceUiState {
    public final String productId;
    public final String deviceType;
    public final String displayName;
    public final String iconUrl;
    public final boolean comingSoon;
    public final String comingSoonText;
    public final String clickToast;
    public final boolean clickable;
    public final BindingState bindingState;
    public final boolean bound;

    public UserMineSmartDeviceUiState(String productId, String deviceType, String displayName, String iconUrl, boolean comingSoon, String comingSoonText, String clickToast, boolean clickable, BindingState bindingState, boolean bound) {
        // The getClass calls throw NullPointerException at construction if displayName or
        // comingSoonText is null.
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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserMineSmartDeviceUiState)) {
            return false;
        }
        UserMineSmartDeviceUiState that = (UserMineSmartDeviceUiState) other;
        // Strings are compared null-safely, and bindingState is compared by reference.
        return ObjectUtils.areEqual(this.productId, that.productId) && ObjectUtils.areEqual(this.deviceType, that.deviceType) && ObjectUtils.areEqual(this.displayName, that.displayName) && ObjectUtils.areEqual(this.iconUrl, that.iconUrl) && this.comingSoon == that.comingSoon && ObjectUtils.areEqual(this.comingSoonText, that.comingSoonText) && ObjectUtils.areEqual(this.clickToast, that.clickToast) && this.clickable == that.clickable && this.bindingState == that.bindingState && this.bound == that.bound;
    }

    @Override
    public final int hashCode() {
        String productId = this.productId;
        // Builds the hash field by field, multiplying by 31 at each step. Null strings add 0.
        int hash = (productId == null ? 0 : productId.hashCode()) * 31;
        String deviceType = this.deviceType;
        int hashWithName = TextUtils2.hashMix((hash + (deviceType == null ? 0 : deviceType.hashCode())) * 31, 31, this.displayName);
        String iconUrl = this.iconUrl;
        int hashWithComingSoon = TextUtils2.hashMix(MiscUtils.hashCombineBoolean((hashWithName + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31, 31, this.comingSoon), 31, this.comingSoonText);
        String clickToast = this.clickToast;
        int hashWithClickable = MiscUtils.hashCombineBoolean((hashWithComingSoon + (clickToast != null ? clickToast.hashCode() : 0)) * 31, 31, this.clickable);
        // bindingState.hashCode is called directly, so a null bindingState throws here even though
        // equals accepts it.
        int hashWithState = (this.bindingState.hashCode() + hashWithClickable) * 31;
        // bound is added last without a further multiply by 31.
        return Boolean.hashCode(this.bound) + hashWithState;
    }

    @Override
    public final String toString() {
        // Produces text such as "UserMineSmartDeviceUiState(productId=..., deviceType=...,
        // displayName=..." and so on through ", bound=...)", listing the fields in declared order.
        StringBuilder sb = StringHelper.newBuilderFour("UserMineSmartDeviceUiState(productId=", this.productId, ", deviceType=", this.deviceType, ", displayName=");
        TextUtils2.appendFourStrings(sb, this.displayName, ", iconUrl=", this.iconUrl, ", comingSoon=");
        sb.append(this.comingSoon);
        sb.append(", comingSoonText=");
        sb.append(this.comingSoonText);
        sb.append(", clickToast=");
        sb.append(this.clickToast);
        sb.append(", clickable=");
        sb.append(this.clickable);
        sb.append(", bindingState=");
        sb.append(this.bindingState);
        sb.append(", bound=");
        sb.append(this.bound);
        sb.append(")");
        return sb.toString();
    }
}
