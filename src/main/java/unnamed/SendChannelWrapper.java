/*
 * A coroutine that also serves as a send channel, passing nearly all channel operations straight
 * to a wrapped CommandChannel. Cancelling cancels the channel and then the coroutine itself. When
 * the coroutine ends, the channel is closed with the completion cause, and the cause is reported
 * to the coroutine exception handler only when that close fails and the end was not exceptional. A
 * successful result closes the channel with no cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public final class SendChannelWrapper extends AbstractCoroutine implements SendChannel, Job4 {
    public final CommandChannel channel;

    public SendChannelWrapper(CoroutineContext coroutineContext, CommandChannel channel) {
        super(coroutineContext, true);
        this.channel = channel;
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The channel is cancelled first, then the job, so senders see cancellation along with the
        // coroutine.
        this.channel.closeOrCancel(true, cause);
        cancelImpl(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // A second cancel on an already cancelled job does nothing.
        if (isCancelled()) return;

        // A null cause is replaced by a JobCancellationException built from this job's own
        // message.
        cancelInternal(cause != null ? cause : new JobCancellationException(
                cancellationExceptionMessage(), null, this));
    }

    @Override
    public final boolean close(Throwable cause) {
        // Closes without cancelling, passing the given cause through.
        return this.channel.closeOrCancel(false, cause);
    }

    @Override
    public final Object join(Continuation continuation) {
        return CommandChannel.joinImpl(this.channel, continuation);
    }

    @Override
    public final Object select(ReceiveContinuation continuation) {
        return CommandChannel.selectImpl(this.channel, continuation);
    }

    @Override
    public final void handleClosed(boolean exceptional, Throwable cause) {
        // Reports the cause only when closing fails and the end was not exceptional.
        if (!this.channel.closeOrCancel(false, cause) && !exceptional) {
            SystemUtils3.handleCoroutineException(this.context, cause);
        }
    }

    @Override
    public final void onSentValue(Object value) {
        // A successful result closes the channel with no cause.
        this.channel.close(null);
    }

    @Override
    public final SelectClause getOnSend() {
        return this.channel.getOnSend();
    }

    @Override
    public final void invokeOnClose(Function1 handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public final boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public final ChannelReceiver iterator() {
        CommandChannel channel = this.channel;
        channel.getClass();
        // Each call makes a new ChannelReceiver over the same wrapped channel.
        return new ChannelReceiver(channel);
    }

    @Override
    public final DialogTenantSwitchBinding getChildren() {
        return this.channel.getChildren();
    }

    @Override
    public final Object getCompletion() {
        return this.channel.getCompletion();
    }

    @Override
    public final boolean offer(Object element) {
        return this.channel.offer(element);
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        return this.channel.send(obj, continuation);
    }

    @Override
    public final Object trySend_JP2dKIU(Object element) {
        return this.channel.trySend_JP2dKIU(element);
    }
}
