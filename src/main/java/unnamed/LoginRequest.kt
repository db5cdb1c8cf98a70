package unnamed

/**
 * The WeChat login body: the code WeChat's SendAuth answer carries.
 */
class LoginRequest(val code: String)
