package unnamed

/** The failures the compiled Kotlin checks raise (lateinit, require, check, an exhaustive when). */
object Checks {
    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failUnexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
}
