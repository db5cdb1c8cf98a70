package unnamed

/**
 * The one-click login and bind body: the carrier token the one-click page hands back, and for a
 * binding the bind session it answers.
 */
class OneClickTokenRequest(val token: String, val bindSessionId: String? = null)
