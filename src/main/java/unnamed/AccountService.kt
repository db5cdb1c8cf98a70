package unnamed

/** The account capability under the name its mine, search, earn and analytics callers use. */
typealias AccountService = UserSession
