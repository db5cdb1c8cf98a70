/*
 * Read-only record of one city's gasoline and diesel entries parsed from JSON. Each field is bound
 * to a key by @JsonKey, values stay strings, and equality, hashing and toString cover all five
 * fields.
 */
package unnamed;

public final class JuheOilItem {
    /**
     * Each field is final and set to null in code, so it must be filled from the keyed JSON
     * outside the constructor; a field left unfilled reads as null through its getter.
     */
    @JsonKey("city")
    private final String city = null;
    /**
     * The key, not the field name, is what the JSON must contain: for example, a "95h" entry fills
     * gasoline95.
     */
    @JsonKey("92h")
    private final String gasoline92 = null;
    @JsonKey("95h")
    private final String gasoline95 = null;
    @JsonKey("98h")
    private final String gasoline98 = null;
    @JsonKey("0h")
    private final String diesel0 = null;

    public final String getCity() {
        return this.city;
    }

    public final String getDiesel0() {
        return this.diesel0;
    }

    public final String getGasoline95() {
        return this.gasoline95;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JuheOilItem)) {
            return false;
        }
        JuheOilItem juheOilItem = (JuheOilItem) obj;
        // City is compared first as a quick exit; the four price strings follow in declaration
        // order, and any mismatch returns false.
        if (!ObjectUtils.areEqual(this.city, juheOilItem.city)) {
            return false;
        }
        return ObjectUtils.areEqual(this.gasoline92, juheOilItem.gasoline92) && ObjectUtils.areEqual(this.gasoline95, juheOilItem.gasoline95) && ObjectUtils.areEqual(this.gasoline98, juheOilItem.gasoline98) && ObjectUtils.areEqual(this.diesel0, juheOilItem.diesel0);
    }

    public final String getGasoline92() {
        return this.gasoline92;
    }

    public final String getGasoline98() {
        return this.gasoline98;
    }

    @Override
    public final int hashCode() {
        String str = this.city;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.gasoline92;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.gasoline95;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.gasoline98;
        int hashCode4 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.diesel0;
        // Applies the usual 31-multiplier fold over the five fields in declaration order, with a
        // null field counting as 0, so an item with all five null hashes to 0.
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31) + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.city;
        String str2 = this.gasoline92;
        String str3 = this.gasoline95;
        String str4 = this.gasoline98;
        String str5 = this.diesel0;
        // Produces "JuheOilItem(city=..., gasoline92=..., gasoline95=..., gasoline98=...,
        // diesel0=...)" through three helper calls that alternate values and labels.
        StringBuilder newBuilderFour = StringHelper.newBuilderFour("JuheOilItem(city=", str, ", gasoline92=", str2, ", gasoline95=");
        TextUtils2.appendFourStrings(newBuilderFour, str3, ", gasoline98=", str4, ", diesel0=");
        return StringHelper.appendTwoStrings(newBuilderFour, str5, ")");
    }
}
