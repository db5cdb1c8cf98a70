/*
 * A store record whose fields map one-to-one to JSON keys through @JsonName, with getters for a
 * few of them. The two-argument constructor sets only userId and id and leaves the rest null.
 * equals, hashCode and toString cover the sixteen JSON fields and leave userId out, so records for
 * different users with the same store data are equal.
 */
package unnamed;

public final class UserMineStoreInfoResp {
  @JsonName("id")
  private Long id;

  @JsonName("name")
  private String name;

  @JsonName("logo")
  private String logo;

  @JsonName("phone")
  private String phone;

  @JsonName("areaId")
  private Integer areaId;

  @JsonName("areaName")
  private String areaName;

  @JsonName("detailAddress")
  private String detailAddress;

  @JsonName("latitude")
  private Double latitude;

  @JsonName("longitude")
  private Double longitude;

  @JsonName("distance")
  private Double distance;

  @JsonName("qrCode")
  private String qrCode;

  @JsonName("storeFront")
  private String storeFront;

  @JsonName("contact")
  private String contact;

  @JsonName("status")
  private String status;

  @JsonName("storeAgentUrl")
  private String storeAgentUrl;

  @JsonName("customerServicePhone")
  private String customerServicePhone;

  /** The tenant user the store service opens for; not part of the store JSON. */
  private transient Long userId;

  /**
   * Leaves every field null.
   */
  public UserMineStoreInfoResp() {
  }

  public UserMineStoreInfoResp(Long userId, Long storeId) {
    this.userId = userId;
    this.id = storeId;
  }

  public String getAreaName() {
    return areaName;
  }

  public String getCustomerServicePhone() {
    return customerServicePhone;
  }

  public String getDetailAddress() {
    return detailAddress;
  }

  public Long getId() {
    return id;
  }

  public String getLogo() {
    return logo;
  }

  public String getName() {
    return name;
  }

  /**
   * Compares the fields one by one with ObjectUtils.areEqual, stopping at the first difference. A
   * null or a different type fails the instanceof check; userId is skipped, matching hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UserMineStoreInfoResp)) {
      return false;
    }

    final UserMineStoreInfoResp that = (UserMineStoreInfoResp) obj;
    if (!ObjectUtils.areEqual(this.id, that.id)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.name, that.name)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.logo, that.logo)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.phone, that.phone)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.areaId, that.areaId)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.areaName, that.areaName)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.detailAddress, that.detailAddress)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.latitude, that.latitude)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.longitude, that.longitude)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.distance, that.distance)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.qrCode, that.qrCode)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.storeFront, that.storeFront)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.contact, that.contact)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.status, that.status)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.storeAgentUrl, that.storeAgentUrl)) {
      return false;
    }

    if (!ObjectUtils.areEqual(this.customerServicePhone, that.customerServicePhone)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the id hash, then for each next field multiplies by 31 and adds that field's
    // hash, with null counting as 0 and overflow wrapping. e.g. id 1 and name "a" with all else
    // null gives (31 * 1 + 97) * 31^14.
    int result = id == null ? 0 : id.hashCode();
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (logo == null ? 0 : logo.hashCode());
    result = 31 * result + (phone == null ? 0 : phone.hashCode());
    result = 31 * result + (areaId == null ? 0 : areaId.hashCode());
    result = 31 * result + (areaName == null ? 0 : areaName.hashCode());
    result = 31 * result + (detailAddress == null ? 0 : detailAddress.hashCode());
    // Double.hashCode uses the bit pattern, so 0.0 and -0.0 hash differently.
    result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
    result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
    result = 31 * result + (distance == null ? 0 : distance.hashCode());
    result = 31 * result + (qrCode == null ? 0 : qrCode.hashCode());
    result = 31 * result + (storeFront == null ? 0 : storeFront.hashCode());
    result = 31 * result + (contact == null ? 0 : contact.hashCode());
    result = 31 * result + (status == null ? 0 : status.hashCode());
    result = 31 * result + (storeAgentUrl == null ? 0 : storeAgentUrl.hashCode());
    result = 31 * result + (customerServicePhone == null ? 0 : customerServicePhone.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Prints the sixteen JSON fields in declaration order, with null fields shown as "null";
    // userId is not printed.
    return "UserMineStoreInfoResp(" +
        "id=" + id +
        ", name=" + name +
        ", logo=" + logo +
        ", phone=" + phone +
        ", areaId=" + areaId +
        ", areaName=" + areaName +
        ", detailAddress=" + detailAddress +
        ", latitude=" + latitude +
        ", longitude=" + longitude +
        ", distance=" + distance +
        ", qrCode=" + qrCode +
        ", storeFront=" + storeFront +
        ", contact=" + contact +
        ", status=" + status +
        ", storeAgentUrl=" + storeAgentUrl +
        ", customerServicePhone=" + customerServicePhone +
        ")";
  }
}
