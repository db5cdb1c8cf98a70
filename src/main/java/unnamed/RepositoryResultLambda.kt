/*
 * Maps the variant to one of four client calls, each given the repository credentials and wrapped
 * in invokeSafely, whose Result is returned. Variant 3 and any other value fall through to the
 * user-info call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RepositoryResultLambda(private val repository: RewardAdClient, private val variant: Int) : suspend (CoroutineScope) -> Result<Any?> {
    suspend override operator fun invoke(scope: CoroutineScope): Result<Any?> = when (variant) {
        0 -> {
            repository.invokeSafely {
                repository.client.callBundle(repository.credentials)
            }
        }
        1 -> {
            repository.invokeSafely {
                repository.client.callServer(repository.credentials)
            }
        }
        2 -> {
            repository.invokeSafely {
                repository.client.callVersion(repository.credentials)
            }
        }
        else -> {
            repository.invokeSafely {
                repository.client.callUserInfo(repository.credentials)
            }
        }
    }
}
