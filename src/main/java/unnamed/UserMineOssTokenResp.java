/*
 * Response model for a set of temporary credentials, with each nullable string bound by its
 * @JsonField name. Getters expose every field. equals and hashCode cover all six fields in one
 * fixed order, and toString builds its text through shared StringHelper and DataClassUtils
 * helpers. expiration is kept as raw text and is not parsed.
 */
package unnamed;

public final class UserMineOssTokenResp {
   @JsonField("accessKeyId")
   private String accessKeyId;
   @JsonField("accessKeySecret")
   private String accessKeySecret;
   @JsonField("securityToken")
   private String securityToken;
   @JsonField("expiration")
   private String expiration;
   @JsonField("bucket")
   private String bucket;
   @JsonField("endpoint")
   private String endpoint;

   public final String getAccessKeyId() {
      return this.accessKeyId;
   }

   public final String getAccessKeySecret() {
      return this.accessKeySecret;
   }

   public final String getBucket() {
      return this.bucket;
   }

   public final String getEndpoint() {
      return this.endpoint;
   }

   public final String getExpiration() {
      return this.expiration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserMineOssTokenResp)) {
         return false;
      } else {
         UserMineOssTokenResp resp = (UserMineOssTokenResp)other;
         if (!Equality.areEqual(this.accessKeyId, resp.accessKeyId)) {
            return false;
         } else if (!Equality.areEqual(this.accessKeySecret, resp.accessKeySecret)) {
            return false;
         } else if (!Equality.areEqual(this.securityToken, resp.securityToken)) {
            return false;
         } else if (!Equality.areEqual(this.expiration, resp.expiration)) {
            return false;
         } else if (!Equality.areEqual(this.bucket, resp.bucket)) {
            return false;
         } else {
            return Equality.areEqual(this.endpoint, resp.endpoint);
         }
      }
   }

   public final String getSecurityToken() {
      return this.securityToken;
   }

   @Override
   public final int hashCode() {
      // Each string's hash, with null counted as 0, is added and multiplied by 31 before the next,
      // from accessKeyId through bucket. endpoint is added last.
      String text = this.accessKeyId;
      int endpointHash = 0;
      int idHash;
      if (text == null) {
         idHash = 0;
      } else {
         idHash = text.hashCode();
      }

      // This can overflow: with only accessKeyId "a" (hash 97) set, 97 * 31^5 = 2777027647 wraps
      // to -1517939649.
      int result = idHash * 31;
      text = this.accessKeySecret;
      int secretHash;
      if (text == null) {
         secretHash = 0;
      } else {
         secretHash = text.hashCode();
      }

      result = (result + secretHash) * 31;
      text = this.securityToken;
      int tokenHash;
      if (text == null) {
         tokenHash = 0;
      } else {
         tokenHash = text.hashCode();
      }

      result = (result + tokenHash) * 31;
      text = this.expiration;
      int expirationHash;
      if (text == null) {
         expirationHash = 0;
      } else {
         expirationHash = text.hashCode();
      }

      result = (result + expirationHash) * 31;
      text = this.bucket;
      int bucketHash;
      if (text == null) {
         bucketHash = 0;
      } else {
         bucketHash = text.hashCode();
      }

      result = (result + bucketHash) * 31;
      text = this.endpoint;
      if (text != null) {
         endpointHash = text.hashCode();
      }

      // With only endpoint "a" set, nothing is multiplied and the result is 97.
      return result + endpointHash;
   }

   @Override
   public final String toString() {
      String accessKeyId = this.accessKeyId;
      String accessKeySecret = this.accessKeySecret;
      String securityToken = this.securityToken;
      String expiration = this.expiration;
      String bucket = this.bucket;
      String endpoint = this.endpoint;
      // The builder gets the first three labelled fields here, the helpers then append expiration
      // and bucket, and the last call adds endpoint and the closing parenthesis.
      StringBuilder builder = StringHelper.startBuilder("UserMineOssTokenResp(accessKeyId=", accessKeyId, ", accessKeySecret=", accessKeySecret, ", securityToken=");
      DataClassUtils.appendPairs(builder, securityToken, ", expiration=", expiration, ", bucket=");
      return StringHelper.appendAndBuild(builder, bucket, ", endpoint=", endpoint, ")");
   }
}
