/*
 * Carries one feedback record read from JSON by the JsonProperty names, each field a nullable
 * wrapper or string that stays null when absent. equals and hashCode both cover all sixteen fields
 * in one fixed order, starting with id, userId, userName and acceptContact, which differs from the
 * order the fields are declared in. The fields are not final, so an instance used as a hash key
 * must not change while it is stored.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class UserFeedbackDetailResp {
    /**
     * Every field is a wrapper type or a String, so an absent JSON property leaves null rather
     * than false or 0.
     */
    @JsonProperty("acceptContact")
    private Boolean acceptContact;
    @JsonProperty("contact")
    private String contact;
    @JsonProperty("createTime")
    private Long createTime;
    @JsonProperty("description")
    private String description;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("image")
    private String image;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("remark")
    private String remark;
    @JsonProperty("remarkImage")
    private String remarkImage;
    @JsonProperty("source")
    private Integer source;
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("storeId")
    private Integer storeId;
    @JsonProperty("storeName")
    private String storeName;
    @JsonProperty("userId")
    private Integer userId;
    @JsonProperty("userName")
    private String userName;
    @JsonProperty("satisfactionEvaluation")
    private Integer satisfactionEvaluation;

    public final String getContact() {
        return this.contact;
    }

    public final Long getCreateTime() {
        return this.createTime;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    /**
     * Compares the fields one at a time and returns false at the first difference. The comparison
     * is null-aware, so a null field equals only a null field.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserFeedbackDetailResp)) {
            return false;
        }
        UserFeedbackDetailResp other = (UserFeedbackDetailResp) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, other.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptContact, other.acceptContact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, other.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTime, other.createTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, other.remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarkImage, other.remarkImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeId, other.storeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeName, other.storeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.satisfactionEvaluation, other.satisfactionEvaluation)) {
            return false;
        }
        return true;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getRemarkImage() {
        return this.remarkImage;
    }

    /**
     * Folds the same sixteen fields with multiplier 31, adding 0 for each null, and int overflow
     * wraps. Example: with only satisfactionEvaluation set to 5 the hash is 5, because that field
     * is added last. With only id set, id's hash is multiplied by 31 fifteen times. The locals
     * result and i briefly hold one field's hash each time before it is added.
     */
    @Override
    public final int hashCode() {
        int result;
        int i = 0;
        int hash = ((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.userId == null ? 0 : this.userId.hashCode());
        hash = ((hash * 31) + (this.userName == null ? 0 : this.userName.hashCode())) * 31;
        Boolean accept = this.acceptContact;
        if (accept == null) {
            result = 0;
        } else {
            result = accept.hashCode();
        }
        hash = ((((((hash + result) * 31) + (this.contact == null ? 0 : this.contact.hashCode())) * 31) + (this.createTime == null ? 0 : this.createTime.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode());
        hash = ((hash * 31) + (this.image == null ? 0 : this.image.hashCode())) * 31;
        if (this.phone == null) {
            result = 0;
        } else {
            result = this.phone.hashCode();
        }
        hash = ((((((hash + result) * 31) + (this.remark == null ? 0 : this.remark.hashCode())) * 31) + (this.remarkImage == null ? 0 : this.remarkImage.hashCode())) * 31) + (this.source == null ? 0 : this.source.hashCode());
        hash = ((hash * 31) + (this.status == null ? 0 : this.status.hashCode())) * 31;
        if (this.storeId == null) {
            result = 0;
        } else {
            result = this.storeId.hashCode();
        }
        hash = (((hash + result) * 31) + (this.storeName == null ? 0 : this.storeName.hashCode())) * 31;
        if (this.satisfactionEvaluation != null) {
            i = this.satisfactionEvaluation.hashCode();
        }
        return hash + i;
    }

    public final Integer getSatisfactionEvaluation() {
        return this.satisfactionEvaluation;
    }

    /**
     * The Boolean can be null as well as true or false. Unboxing the return value straight into a
     * boolean throws NullPointerException on null.
     */
    public final Boolean getStatus() {
        return this.status;
    }

    /**
     * Reads every field into a local, then writes id, userId, userName, acceptContact, contact and
     * createTime as label=value pairs. A null field prints as null.
     */
    @Override
    public final String toString() {
        Long id = this.id;
        Integer userId = this.userId;
        String userName = this.userName;
        Boolean acceptContact = this.acceptContact;
        String contact = this.contact;
        Long createTime = this.createTime;
        String description = this.description;
        String image = this.image;
        String phone = this.phone;
        String remark = this.remark;
        String remarkImage = this.remarkImage;
        Integer source = this.source;
        Boolean status = this.status;
        Integer storeId = this.storeId;
        String storeName = this.storeName;
        Integer satisfactionEvaluation = this.satisfactionEvaluation;
        StringBuilder sb = new StringBuilder("UserMineFeedbackDetailResp(id=");
        sb.append(id).append(", userId=").append(userId).append(", userName=").append(userName).append(", acceptContact=").append(acceptContact).append(", contact=").append(contact).append(", createTime=").append(createTime).append(", description=");
        // The two HashBuilder calls and the Strings call get the remaining values and labels in
        // order, up to the ", status=" label that the last append chain continues from.
        HashBuilder.appendFourStrings(sb, description, ", image=", image, ", phone=");
        HashBuilder.appendFourStrings(sb, phone, ", remark=", remark, ", remarkImage=");
        Strings.appendWithInteger(sb, remarkImage, ", source=", source, ", status=");
        sb.append(status).append(", storeId=").append(storeId).append(", storeName=").append(storeName).append(", satisfactionEvaluation=").append(satisfactionEvaluation).append(")");
        return sb.toString();
    }
}
