package unnamed

/** What the one-click login page shows: its title, its login button's text, and which content layout it uses. */
class AuthUiConfig(val navTitle: String, val loginButtonText: String, val useCustomContent: Boolean)
