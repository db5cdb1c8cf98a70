package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** The request steps of VerifyCodeViewModel's flows: run off the main thread, mark loading, report failures. */
fun <T> Flow<T>.onBackground(): Flow<T> = flowOn(Dispatchers.IO)

fun <T> Flow<T>.withLoading(viewModel: VerifyCodeViewModel): Flow<T> =
    onStart { viewModel.loading.value = true }.onCompletion { viewModel.loading.value = false }

/** A failed request becomes the view model's error message. */
fun <T> Flow<T>.withErrorHandling(viewModel: VerifyCodeViewModel): Flow<T> =
    catch { e -> if (e is Exception) viewModel.handleError(ErrorResult(e, null, null)) else throw e }

/** Anything else thrown upstream ends the flow quietly instead of the view model's scope. */
fun <T> Flow<T>.guarded(): Flow<T> = catch { }
