/*
 * Suspension state for ScaleMeasurementRepository.flushPending. It saves the current measurement
 * entry, the iterator being walked, the last result and the label across suspensions. On resume it
 * sets the label's top bit and calls flushPending again with itself.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public MeasurementEntry entry;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ScaleMeasurementRepository repository;

    public IteratorContinuation(ScaleMeasurementRepository scaleMeasurementRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = scaleMeasurementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.flushPending(this);
    }
}
