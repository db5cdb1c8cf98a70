package unnamed;

/** Outcome of the WeChat login's bind check (e.g. NeedBindMobile: the account still needs a mobile number). */
public interface BindState {
}
