package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The read-only view that WechatHelper hands out for WeChat responses (authFlow): every response
 * emitted into the shared flow after a screen starts collecting reaches that screen, in order.
 */
class FlowWrapperTest {

    @Test(timeout = 10_000)
    fun collectorReceivesEveryValueEmittedIntoTheSharedFlow() = runBlocking {
        val responses = MutableSharedFlow<Any?>(0, 8, BufferOverflow.SUSPEND)
        @Suppress("UNCHECKED_CAST")
        val view = FlowWrapper(responses) as Flow<Any?>

        val received = async(start = CoroutineStart.UNDISPATCHED) { view.take(2).toList() }
        responses.emit("code-1")
        responses.emit("code-2")

        assertEquals(listOf("code-1", "code-2"), received.await())
    }
}
