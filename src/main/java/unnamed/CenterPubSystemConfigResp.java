/*
 * Holds one system config record whose ten fields are bound by @JsonField to JSON keys of the same
 * names. toJson turns the record back into a JSONObject through putOrNull. Only configValue has a
 * getter, and the other fields are read by toJson, equals, hashCode and toString. equals and
 * hashCode both cover all ten fields in the same order. putOrNull writes JSONObject.NULL for
 * missing values so every key appears in the output, and it passes any failure on unchecked
 * through sneakyThrow.
 */
package unnamed;

import org.json.JSONObject;

public final class CenterPubSystemConfigResp {
    @JsonField("createTime")
    private String createTime;
    @JsonField("updateTime")
    private String updateTime;
    @JsonField("creator")
    private String creator;
    @JsonField("updater")
    private String updater;
    @JsonField("deleted")
    private Boolean deleted;
    @JsonField("id")
    private Long id;
    @JsonField("configKey")
    private String configKey;
    @JsonField("configValue")
    private String configValue;
    @JsonField("status")
    private Long status;
    @JsonField("configDesc")
    private String configDesc;

    public final String getConfigValue() {
        return this.configValue;
    }

    public final JSONObject toJson() {
        // The first call creates the object and each later call adds to that same instance,
        // because JSONObject.put returns the object it was called on.
        JSONObject putOrNull = putOrNull(new JSONObject(), "createTime", this.createTime);
        // getClass() throws NullPointerException on a null reference, so this acts as a null check
        // on the result.
        putOrNull.getClass();
        putOrNull(putOrNull, "updateTime", this.updateTime);
        putOrNull(putOrNull, "creator", this.creator);
        putOrNull(putOrNull, "updater", this.updater);
        putOrNull(putOrNull, "deleted", this.deleted);
        putOrNull(putOrNull, "id", this.id);
        putOrNull(putOrNull, "configKey", this.configKey);
        putOrNull(putOrNull, "configValue", this.configValue);
        putOrNull(putOrNull, "status", this.status);
        putOrNull(putOrNull, "configDesc", this.configDesc);
        // The result always carries all ten keys, e.g. a record with only id set to 5 yields id 5
        // and nine keys mapped to JSONObject.NULL.
        return putOrNull;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check also rejects every other type, and no
        // subclass can break symmetry.
        if (!(obj instanceof CenterPubSystemConfigResp)) {
            return false;
        }
        CenterPubSystemConfigResp centerPubSystemConfigResp = (CenterPubSystemConfigResp) obj;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        return Equality.areEqual(this.createTime, centerPubSystemConfigResp.createTime) && Equality.areEqual(this.updateTime, centerPubSystemConfigResp.updateTime) && Equality.areEqual(this.creator, centerPubSystemConfigResp.creator) && Equality.areEqual(this.updater, centerPubSystemConfigResp.updater) && Equality.areEqual(this.deleted, centerPubSystemConfigResp.deleted) && Equality.areEqual(this.id, centerPubSystemConfigResp.id) && Equality.areEqual(this.configKey, centerPubSystemConfigResp.configKey) && Equality.areEqual(this.configValue, centerPubSystemConfigResp.configValue) && Equality.areEqual(this.status, centerPubSystemConfigResp.status) && Equality.areEqual(this.configDesc, centerPubSystemConfigResp.configDesc);
    }

    @Override
    public final int hashCode() {
        String str = this.createTime;
        // Each step adds one field's hash, or 0 for null, to the running total and then multiplies
        // by 31, and int overflow simply wraps. For example, with only configDesc set the result
        // is just configDesc.hashCode().
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.updateTime;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.creator;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.updater;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Boolean bool = this.deleted;
        int hashCode5 = (hashCode4 + (bool == null ? 0 : bool.hashCode())) * 31;
        Long l = this.id;
        int hashCode6 = (hashCode5 + (l == null ? 0 : l.hashCode())) * 31;
        String str5 = this.configKey;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.configValue;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Long l2 = this.status;
        int hashCode9 = (hashCode8 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str7 = this.configDesc;
        // The last field is added without a further multiplication by 31.
        return hashCode9 + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CenterPubSystemConfigResp(createTime=" + this.createTime + ", updateTime=" + this.updateTime + ", creator=" + this.creator + ", updater=" + this.updater + ", deleted=" + this.deleted + ", id=" + this.id + ", configKey=" + this.configKey + ", configValue=" + this.configValue + ", status=" + this.status + ", configDesc=" + this.configDesc + ")";
    }

    public static JSONObject putOrNull(JSONObject jSONObject, String str, Object obj) {
        // Null is swapped for JSONObject.NULL because org.json's put with a null value removes the
        // key instead of storing it.
        if (obj == null) {
            obj = JSONObject.NULL;
        }
        try {
            // A JSONException from put, for example on a non-finite number, reaches the catch and
            // is rethrown unchanged.
            JSONObject put = jSONObject.put(str, obj);
            put.getClass();
            return put;
        } catch (Throwable th) {
            // sneakyThrow never returns normally, and its RuntimeException return type only lets
            // this line be written as a throw so that the method needs no return after it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, without a
        // wrapper and without a checked declaration.
        throw (T) thrown;
    }
}
