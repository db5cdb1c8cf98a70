/*
 * JSON-mapped response for one recommended slot in a feed tab. The JsonField annotations bind each
 * field to a key of the same name. Value equality, hashing and toString cover all four fields, and
 * each field may be null.
 */
package unnamed;

public final class FeedTabRecommendSlotResp {

    /**
     * Each field stays null when its key is absent from the JSON.
     */
    @JsonField("id")
    private Long id;

    @JsonField("insertPosition")
    private Integer insertPosition;

    @JsonField("templateType")
    private Integer templateType;

    @JsonField("itemsJson")
    private String itemsJson;

    public final Long getId() {
        return this.id;
    }

    public final String getItemsJson() {
        return this.itemsJson;
    }

    public final Integer getTemplateType() {
        return this.templateType;
    }

    /**
     * Compares the fields in a fixed order and stops at the first mismatch. A null field equals
     * only another null field, assuming ObjectUtils.equals is null-aware.
     */
    public final boolean equals(Object obj) {
        boolean z = this == obj;
        if (!z) {
            if (obj instanceof FeedTabRecommendSlotResp) {
                FeedTabRecommendSlotResp feedTabRecommendSlotResp = (FeedTabRecommendSlotResp) obj;
                if (!ObjectUtils.equals(this.id, feedTabRecommendSlotResp.id)) {
                    z = false;
                } else if (!ObjectUtils.equals(this.insertPosition, feedTabRecommendSlotResp.insertPosition)) {
                    z = false;
                } else if (!ObjectUtils.equals(this.templateType, feedTabRecommendSlotResp.templateType)) {
                    z = false;
                } else if (!ObjectUtils.equals(this.itemsJson, feedTabRecommendSlotResp.itemsJson)) {
                    z = false;
                } else {
                    return true;
                }
            }
            return false;
        }
        return z;
    }

    /**
     * Combines the field hashes with multiplier 31, and a null field adds 0. With id 1 and all
     * else null the result is ((1·31+0)·31+0)·31+0 = 29791, and all-null gives 0.
     */
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        Long l = this.id;
        int iHashCode = 0;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        int i4 = i * 31;
        Integer num = this.insertPosition;
        if (num == null) {
            i2 = 0;
        } else {
            i2 = num.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        Integer num2 = this.templateType;
        if (num2 == null) {
            i3 = 0;
        } else {
            i3 = num2.hashCode();
        }
        int i6 = (i5 + i3) * 31;
        String str = this.itemsJson;
        if (str != null) {
            iHashCode = str.hashCode();
        }
        // Uses the same four fields as equals, so equal objects always hash alike.
        return i6 + iHashCode;
    }

    public final String toString() {
        return "FeedTabRecommendSlotResp(id=" + this.id + ", insertPosition=" + this.insertPosition + ", templateType="
                + this.templateType + ", itemsJson=" + this.itemsJson + ")";
    }
}
