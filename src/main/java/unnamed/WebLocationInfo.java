/*
 * Immutable value holding a coordinate pair and four address strings, with equality, hashing and
 * text built from all six fields.
 */
package unnamed;

public final class WebLocationInfo {
    public final String address;
    public final String city;
    public final String district;
    public final double latitude;
    public final double longitude;
    public final String province;

    /**
     * The strings must be non-null: equals calls address.equals and hashCode calls
     * province.hashCode, so a null there throws NullPointerException.
     */
    public WebLocationInfo(double latitude, double longitude, String address, String city, String district, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.district = district;
        this.province = province;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return (obj instanceof WebLocationInfo) && Double.compare(this.latitude, ((WebLocationInfo) obj).latitude) == 0 && Double.compare(this.longitude, ((WebLocationInfo) obj).longitude) == 0 && this.address.equals(((WebLocationInfo) obj).address) && this.city.equals(((WebLocationInfo) obj).city) && this.district.equals(((WebLocationInfo) obj).district) && this.province.equals(((WebLocationInfo) obj).province);
    }

    @Override
    public final int hashCode() {
        // Built from the same six fields as equals; Double.hashCode follows Double.compare, so
        // equal objects, NaN cases included, give equal codes.
        return this.province.hashCode() + TextUtils2.hashMix(TextUtils2.hashMix(TextUtils2.hashMix(StringHelper.hashScaled(Double.hashCode(this.latitude) * 31, this.longitude, 31), 31, this.address), 31, this.city), 31, this.district);
    }

    @Override
    public final String toString() {
        // Writes the fields in declared order, latitude first and province last, inside
        // WebLocationInfo( and ).
        StringBuilder sb = new StringBuilder("WebLocationInfo(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", address=");
        sb.append(this.address);
        TextUtils2.appendFourStrings(sb, ", city=", this.city, ", district=", this.district);
        return TextUtils2.appendThreeStrings(sb, ", province=", this.province, ")");
    }
}
