/*
 * Wraps semaphore segment creation as a two-argument function object with one shared instance.
 * invoke unboxes the first argument as a long id, casts the second to the preceding segment, and
 * returns a new SemaphoreSlotSegment built from both, with 0 as its third argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    public static final CreateSegmentFunction INSTANCE;

    static {
        // The arguments describe the referenced method: arity 2, owner class, name, JVM signature
        // and flag 1; invoke does not read them.
        INSTANCE = new CreateSegmentFunction(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final long longValue = ((Number)o).longValue();
        final SemaphoreSlotSegment segment = (SemaphoreSlotSegment)o2;
        final int maxSpinCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
        return new SemaphoreSlotSegment(longValue, segment, 0);
    }

    public CreateSegmentFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
