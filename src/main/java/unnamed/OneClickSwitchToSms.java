package unnamed;

/** The user chose another number: the SMS login takes over. */
public final class OneClickSwitchToSms extends OneClickAuthResult {
    public static final OneClickSwitchToSms INSTANCE = new OneClickSwitchToSms();

    private OneClickSwitchToSms() {
    }
}
