package unnamed

/**
 * The tenant capability's sync after a center login (AuthRepository.storeLoginToken starts it):
 * loads the signed-in account's tenant session.
 */
interface SessionSyncService {
    suspend fun syncSession()
}
