package unnamed

/** The bind-mobile form: the number and SMS code typed, and whether sending and binding are allowed. */
data class AuthBindMobileUiState(
    @JvmField val phone: String,
    @JvmField val code: String,
    @JvmField val sendCodeEnabled: Boolean,
    @JvmField val submitEnabled: Boolean,
)
