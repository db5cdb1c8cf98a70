package unnamed;

import java.util.List;

/** The oil price response: error_code (0 is success), reason and the prices of every province. */
public final class JuheOilResponse {
    @JsonKey("error_code")
    private final int errorCode;
    @JsonKey("reason")
    private final String reason = null;
    @JsonKey("result")
    private final List<JuheOilItem> result = null;

    public JuheOilResponse() {
        this.errorCode = -1;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getReason() {
        return this.reason;
    }

    public final List<JuheOilItem> getResult() {
        return this.result;
    }
}
