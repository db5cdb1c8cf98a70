/*
 * Holds the state machine frame for UserMineRepositoryImpl.loadMineOverview. While that method is
 * suspended, the values it has gathered so far stay in these fields. On resume, invokeSuspend
 * passes the result and this same frame back into the method.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * 协程续延（SuspendContinuation）
 */
public final class ChainedSuspendContinuation extends ContinuationImpl {
    /**
     * 计数器或索引值
     */
    public int label;

    /**
     * 执行结果
     */
    public Object result;

    /**
     * 所属仓库
     */
    public final UserMineRepositoryImpl repository;

    /**
     * 挂起时暂存的概览快照
     */
    public OverviewSnapshot snapshot;

    /**
     * 挂起时暂存的用户资料
     */
    public UserMineProfile profile;

    /**
     * 挂起时暂存的直播间信息
     */
    public LiveRoomInfo liveRoomInfo;

    /**
     * 挂起时暂存的订单角标数
     */
    public OrderBadgeCounts badgeCounts;

    /**
     * 挂起时暂存的账户信息提供者
     */
    public AccountInfoProvider accountProvider;

    /**
     * 用户个人资料
     */
    public UserMineProfileResp profileResp;

    /**
     * 用户个人资料
     */
    public UserMineProfileResp spilledProfileResp;

    /**
     * 调用Invoke Suspend
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit marks this frame as resumed, so
        // loadMineOverview reuses it at its saved label instead of starting a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMineOverview(this);
    }

    /**
     * 协程续延（SuspendContinuation）
     */
    public ChainedSuspendContinuation(UserMineRepositoryImpl userMineRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = userMineRepositoryImpl;
    }
}
