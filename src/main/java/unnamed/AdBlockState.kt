package unnamed

/** Why ads are blocked for the user; NONE means they are not. */
enum class AdBlockState { NONE }
