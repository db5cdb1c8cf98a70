package unnamed;

/** What a finished login step hands back: signed in, or a WeChat code that still needs a mobile bound. */
public abstract class LoginOutcome {
}
