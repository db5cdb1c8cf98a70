package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

/** Iterates a channel's elements: hasNext suspends until an element arrives or the channel closes. */
public final class EventChannelIterator {
    private final ChannelIterator iterator;

    public EventChannelIterator(ReceiveChannel channel) {
        this.iterator = channel.iterator();
    }

    public Object hasNext(Continuation continuation) {
        return iterator.hasNext(continuation);
    }

    public Object next() {
        return iterator.next();
    }
}
