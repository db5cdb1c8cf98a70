/*
 * Immutable value holding one province's fuel prices as strings, mapped to JSON through the
 * annotated property names. equals, hashCode and toString all cover the five fields in declaration
 * order. equals returns true only when each field matches under ObjectUtils.areEqual.
 */
package unnamed;

public final class LifeOilPrice {
    @JsonProperty("province")
    private final String province;
    @JsonProperty("gasoline92")
    private final String gasoline92;
    @JsonProperty("gasoline95")
    private final String gasoline95;
    @JsonProperty("gasoline98")
    private final String gasoline98;
    @JsonProperty("diesel0")
    private final String diesel0;

    /**
     * Arguments map by position: province, then the 92, 95 and 98 gasoline prices, then diesel.
     * None of them is checked for null here.
     */
    public LifeOilPrice(String str, String str2, String str3, String str4, String str5) {
        this.province = str;
        this.gasoline92 = str2;
        this.gasoline95 = str3;
        this.gasoline98 = str4;
        this.diesel0 = str5;
    }

    public final String getDiesel0() {
        return this.diesel0;
    }

    public final String getGasoline92() {
        return this.gasoline92;
    }

    public final String getGasoline95() {
        return this.gasoline95;
    }

    public final String getGasoline98() {
        return this.gasoline98;
    }

    public final String getProvince() {
        return this.province;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LifeOilPrice)) {
            return false;
        }
        LifeOilPrice lifeOilPrice = (LifeOilPrice) obj;
        if (!ObjectUtils.areEqual(this.province, lifeOilPrice.province)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.gasoline92, lifeOilPrice.gasoline92)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.gasoline95, lifeOilPrice.gasoline95)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.gasoline98, lifeOilPrice.gasoline98)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.diesel0, lifeOilPrice.diesel0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // province must be non-null here, because it is dereferenced directly, while each other
        // field adds 0 when it is null.
        int inlineJ = this.province.hashCode() * 31;
        String str = this.gasoline92;
        // Each step adds the next field's hash and then multiplies by 31. With a province hash of
        // p and gasoline92 null, the value after this line is (p*31 + 0)*31.
        int inlineJ2 = (inlineJ + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.gasoline95;
        int inlineJ3 = (inlineJ2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.gasoline98;
        int inlineJ4 = (inlineJ3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.diesel0;
        // The last field is added without a final multiply by 31, so diesel0's hash is the
        // lowest-weighted term.
        return inlineJ4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.province;
        String str2 = this.gasoline92;
        String str3 = this.gasoline95;
        String str4 = this.gasoline98;
        String str5 = this.diesel0;
        StringBuilder sb = StringHelper.startBuilder("LifeOilPrice(province=", str, ", gasoline92=", str2, ", gasoline95=");
        TextUtils2.appendFourStrings(sb, str3, ", gasoline98=", str4, ", diesel0=");
        return StringHelper.appendTail(sb, str5, ")");
    }
}
