/*
 * Holds a street address together with its city, district and province as four final strings.
 * equals, hashCode and toString each cover all four fields.
 */
package unnamed;

public final class WebLocationAddress {

    public final String address;
    public final String city;
    public final String district;
    public final String province;

    public WebLocationAddress(String address, String city, String district, String province) {
        this.address = address;
        this.city = city;
        this.district = district;
        this.province = province;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebLocationAddress) {
                WebLocationAddress otherAddress = (WebLocationAddress) other;
                // Compared field by field, so the same address in a different district is unequal;
                // this object's fields must be non-null for these calls, and for hashCode.
                if (address.equals(otherAddress.address) && city.equals(otherAddress.city) && district.equals(otherAddress.district) && province.equals(otherAddress.province)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combined with the multiplier 31 in the order address, city, district, province, so
        // swapping two field values usually changes the hash.
        var result = address.hashCode();
        result = result * 31 + city.hashCode();
        result = result * 31 + district.hashCode();
        result = result * 31 + province.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WebLocationAddress(address=" + address + ", city=" + city + ", district=" + district + ", province=" + province + ")";
    }
}
