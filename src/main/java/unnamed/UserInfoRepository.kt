package unnamed

/** Loads the signed-in user's info for the web bridges; DEFAULT reloads it from the backend. */
interface UserInfoRepository {
    suspend fun loadUserInfo(args: String?): UserInfo?

    companion object {
        @JvmField
        val DEFAULT: UserInfoRepository = UserInfoRepositoryImpl
    }
}

/** Reloads the profile from the backend (the mine repository's forced refresh), caching it as the current user info. */
object UserInfoRepositoryImpl : UserInfoRepository {
    override suspend fun loadUserInfo(args: String?): UserInfo? = UserMineRepositoryImpl().refreshProfile()
}
