/*
 * Immutable request body for submitting user feedback: each field carries a JsonKey naming its
 * JSON key, source is fixed at 1, and equals, hashCode and toString all cover the same ten fields.
 * description, phone and contact are required at construction, while image and the store and user
 * fields may be null.
 */
package unnamed;

public final class SubmitFeedbackRequest {
    @JsonKey("acceptContact")
    private final boolean acceptContact;
    @JsonKey("contact")
    private final String contact;
    @JsonKey("description")
    private final String description;
    @JsonKey("image")
    private final String image;
    @JsonKey("phone")
    private final String phone;
    /**
     * Always 1; no constructor parameter sets it.
     */
    @JsonKey("source")
    private final int source;
    @JsonKey("storeId")
    private final String storeId;
    @JsonKey("storeName")
    private final String storeName;
    @JsonKey("userId")
    private final String userId;
    @JsonKey("userName")
    private final String userName;

    public SubmitFeedbackRequest(String description, String image, String phone, String contact, boolean acceptContact, String storeId, String storeName, String userId, String userName) {
        // Calling getClass on a null reference throws NullPointerException, so a null description,
        // phone or contact fails here before any field is set.
        description.getClass();
        phone.getClass();
        contact.getClass();
        // Every request carries source 1, which equals and hashCode still compare.
        this.source = 1;
        this.description = description;
        this.image = image;
        this.phone = phone;
        this.contact = contact;
        this.acceptContact = acceptContact;
        this.storeId = storeId;
        this.storeName = storeName;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubmitFeedbackRequest)) {
            return false;
        }
        SubmitFeedbackRequest request = (SubmitFeedbackRequest) other;
        // Compares source first, then the remaining fields in the constructor's parameter order,
        // with acceptContact compared by value.
        return this.source == request.source && ObjectUtils.equal(this.description, request.description) && ObjectUtils.equal(this.image, request.image) && ObjectUtils.equal(this.phone, request.phone) && ObjectUtils.equal(this.contact, request.contact) && this.acceptContact == request.acceptContact && ObjectUtils.equal(this.storeId, request.storeId) && ObjectUtils.equal(this.storeName, request.storeName) && ObjectUtils.equal(this.userId, request.userId) && ObjectUtils.equal(this.userName, request.userName);
    }

    @Override
    public final int hashCode() {
        // Folds source, description, image, phone, contact, acceptContact, storeId, storeName,
        // userId and userName in that order with the factor 31. Only the nullable fields are
        // null-checked here, because the constructor already rejected null for the three fields
        // passed to hashMix directly.
        int mix = TextUtils2.hashMix(Integer.hashCode(this.source) * 31, 31, this.description);
        String image = this.image;
        int hashCombineBoolean = MiscUtils.hashCombineBoolean(TextUtils2.hashMix(TextUtils2.hashMix((mix + (image == null ? 0 : image.hashCode())) * 31, 31, this.phone), 31, this.contact), 31, this.acceptContact);
        String storeId = this.storeId;
        int hashCode = (hashCombineBoolean + (storeId == null ? 0 : storeId.hashCode())) * 31;
        String storeName = this.storeName;
        int hashCode2 = (hashCode + (storeName == null ? 0 : storeName.hashCode())) * 31;
        String userId = this.userId;
        int hashCode3 = (hashCode2 + (userId == null ? 0 : userId.hashCode())) * 31;
        String userName = this.userName;
        return hashCode3 + (userName != null ? userName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int source = this.source;
        String description = this.description;
        String image = this.image;
        String phone = this.phone;
        String contact = this.contact;
        boolean acceptContact = this.acceptContact;
        String storeId = this.storeId;
        String storeName = this.storeName;
        String userId = this.userId;
        String userName = this.userName;
        // Prints under a UserMineSubmitFeedbackReq label with the fields in the same order as
        // equals, assembling the text through several helper calls.
        StringBuilder newBuilderWithParts = TextUtils2.newBuilderWithParts(source, "UserMineSubmitFeedbackReq(source=", ", description=", description, ", image=");
        TextUtils2.appendFourStrings(newBuilderWithParts, image, ", phone=", phone, ", contact=");
        newBuilderWithParts.append(contact);
        newBuilderWithParts.append(", acceptContact=");
        newBuilderWithParts.append(acceptContact);
        newBuilderWithParts.append(", storeId=");
        TextUtils2.appendFourStrings(newBuilderWithParts, storeId, ", storeName=", storeName, ", userId=");
        return StringHelper.appendFourStrings(newBuilderWithParts, userId, ", userName=", userName, ")");
    }
}
