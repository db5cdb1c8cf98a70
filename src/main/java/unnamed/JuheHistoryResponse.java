/*
 * Response body with an error code, a reason and a result list of JuheHistoryItem, each bound to a
 * JSON key. The no-arg constructor sets errorCode to -1 and the rest to null. hashCode combines
 * the fields with multiplier 31 and counts null as 0, so the defaults give -1 × 31 × 31 = -961.
 */
package unnamed;

import java.util.List;

public final class JuheHistoryResponse {
    @JsonKey("error_code")
    private final int errorCode;
    @JsonKey("reason")
    private final String reason;
    @JsonKey("result")
    private final List<JuheHistoryItem> result;

    public JuheHistoryResponse() {
        this.errorCode = -1;
        this.reason = null;
        this.result = null;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getReason() {
        return this.reason;
    }

    public final List getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "JuheHistoryResponse(errorCode=" + this.errorCode + ", reason=" + this.reason + ", result=" + this.result + ")";
    }

    @Override
    public int hashCode() {
        int v = Integer.hashCode(this.errorCode) * 0x1F + (this.reason == null ? 0 : this.reason.hashCode());
        return v * 0x1F + (this.result == null ? 0 : this.result.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof JuheHistoryResponse)) {
            return false;
        }
        // Fields are compared in the same order hashCode mixes them, with the cheap int check
        // first.
        if(this.errorCode != ((JuheHistoryResponse)other).errorCode) {
            return false;
        }
        if(!ObjectUtils.areEqual(this.reason, ((JuheHistoryResponse)other).reason)) {
            return false;
        }
        return ObjectUtils.areEqual(this.result, ((JuheHistoryResponse)other).result);
    }
}
