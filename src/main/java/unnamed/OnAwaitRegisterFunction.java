/*
 * Function reference, shared as INSTANCE, that registers a select on a JobImpl's completion by
 * reading the job's state in a loop. A job whose state is not Activatable completes the select at
 * once. An Activatable one is started first and then watched through an OnAwaitHandler, whose
 * registration is handed to the select for disposal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnAwaitRegisterFunction extends FunctionReferenceImpl implements Function3 {
        public static final OnAwaitRegisterFunction INSTANCE = new OnAwaitRegisterFunction(3, JobImpl.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

        public OnAwaitRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object obj) {
            JobImpl job = (JobImpl) p1;
            SelectContinuation select = (SelectContinuation) p2;
            AtomicReferenceFieldUpdater stateUpdater = JobImpl.STATE;
            while (true) {
                Object state = job.getState();
                if (!(state instanceof Activatable)) {
                    // A normal result is unboxed through CoroutineLauncher.unboxState, while a
                    // CompletedExceptionally state is passed on as it is; the third argument is
                    // never read.
                    select.complete(!(state instanceof CompletedExceptionally) ? CoroutineLauncher.unboxState(state) : state);
                } else {
                    // 启动失败时重新读取状态
                    if (job.startInternal(state) < 0) {
                        continue;
                    }
                    select.disposeOnCompletion(StateFlowFactory.invokeOnCompletion(job, true, new OnAwaitHandler(job, select)));
                }
                return Unit.INSTANCE;
            }
        }
    }
