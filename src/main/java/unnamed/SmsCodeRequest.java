package unnamed;

/** The body of the send-sms-code request: the mobile number, serialized under its JsonName key. */
public final class SmsCodeRequest {

    @JsonName("mobile")
    private final String mobile;

    public SmsCodeRequest(String str) {
        this.mobile = str;
    }
}
