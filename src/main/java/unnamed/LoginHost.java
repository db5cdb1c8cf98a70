package unnamed;

/** The page that hosts the SMS login screen; the screen ends its login session through it. */
public interface LoginHost {
}
