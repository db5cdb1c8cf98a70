package unnamed;

/** An account a withdrawal is paid to (the WeChat mini program account is one). */
public interface AccountSpec {
}
