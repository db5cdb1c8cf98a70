/*
 * Immutable JSON request body for binding an IoT device, with value equality over all five fields.
 * mac and productId are required, while productName, nickname and unit may be null. hashCode adds
 * 0 for each null optional field.
 */
package unnamed;

public final class IotDeviceBindRequest {

    @JsonField("mac")
    private final String mac;

    @JsonField("productId")
    private final String productId;

    @JsonField("productName")
    private final String productName;

    @JsonField("nickname")
    private final String nickname;

    @JsonField("unit")
    private final String unit;

    public IotDeviceBindRequest(String mac, String productId, String productName, String nickname, String unit) {
        // getClass throws NullPointerException on a null mac or productId, so both are enforced as
        // non-null before any field is set.
        mac.getClass();
        productId.getClass();
        this.mac = mac;
        this.productId = productId;
        this.productName = productName;
        this.nickname = nickname;
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IotDeviceBindRequest)) {
            return false;
        }
        IotDeviceBindRequest obj = (IotDeviceBindRequest) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ObjectUtils.areEqual(this.mac, obj.mac)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.productId, obj.productId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.productName, obj.productName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.nickname, obj.nickname)) {
            return false;
        }
        return ObjectUtils.areEqual(this.unit, obj.unit);
    }

    @Override
    public final int hashCode() {
        // Hash uses the usual multiplier-31 scheme: mac's hash times 31, then productId folded in
        // by the helper, then each nullable field added with null counting as 0, multiplying by 31
        // between steps. With productName, nickname and unit all null, the result is the
        // mac-and-productId hash times 961.
        int hash = DataClassUtils.hashString(this.mac.hashCode() * 31, 31, this.productId);
        String name = this.productName;
        int productNameHash = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String nick = this.nickname;
        int nicknameHash = (productNameHash + (nick == null ? 0 : nick.hashCode())) * 31;
        String unitValue = this.unit;
        return nicknameHash + (unitValue != null ? unitValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String macValue = this.mac;
        String productIdValue = this.productId;
        String productNameValue = this.productName;
        String nicknameValue = this.nickname;
        String unitValue = this.unit;
        // Output reads IotDeviceBindReq(mac=..., productId=..., productName=..., nickname=...,
        // unit=...), with a prefix that differs from the class name.
        StringBuilder sb = StringHelper.startBuilder("IotDeviceBindReq(mac=", macValue, ", productId=", productIdValue, ", productName=");
        Strings.appendFour(sb, productNameValue, ", nickname=", nicknameValue, ", unit=");
        return StringHelper.appendTwoStrings(sb, unitValue, ")");
    }
}
