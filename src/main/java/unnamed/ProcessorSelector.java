/*
 * Abstract contract: accepts tests a SlotPool; selectProcessors returns its continuations.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public abstract class ProcessorSelector {

    public abstract boolean accepts(SlotPool slotPool);

    public abstract Continuation[] selectProcessors(SlotPool slotPool);
}
