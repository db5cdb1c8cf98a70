package unnamed

/**
 * Waits for the WeChat auth callback whose state is [state] (the scale sync's auth request);
 * the sync races it against its own result, so this wait has no timeout of its own.
 */
suspend fun ScaleSyncRepository.awaitAuthResult(state: String): AuthResult =
    StringRequestCoroutine(state, 7).invoke() as AuthResult
