package unnamed;

/** The body of the send-sms-code request. Nothing reads its fields yet. */
public final class SmsCodeRequest {
}
