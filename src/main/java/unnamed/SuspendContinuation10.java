/*
 * Continuation frame for the suspending UserMineRepositoryImpl.fetch call, holding two ints and a
 * repository reference across suspension. On resume, invokeSuspend stores the result, sets the
 * label's sign bit and re-enters fetch. By the Kotlin coroutine convention, fetch then takes its
 * state from this frame rather than from the zero arguments.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * 协程续延（SuspendContinuation）
 */
public final class SuspendContinuation10 extends ContinuationImpl {
    /**
     * 计数器或索引值
     */
    public int label;

    /**
     * 挂起时暂存的整数值
     */
    public int spilledInt0;

    /**
     * 挂起时暂存的整数值
     */
    public int spilledInt1;

    /**
     * 挂起时暂存的仓库引用
     */
    public UserMineRepositoryImpl spilledRepository;

    /**
     * 执行结果
     */
    public Object result;

    /**
     * 所属仓库
     */
    public final UserMineRepositoryImpl repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(0, 0, this);
    }

    /**
     * 协程续延（SuspendContinuation）
     */
    public SuspendContinuation10(UserMineRepositoryImpl userMineRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = userMineRepositoryImpl;
    }
}
