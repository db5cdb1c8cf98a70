/*
 * Lets the Living, Surprise and OpsReach popups occupy the screen one at a time. The state field
 * names the current occupant. The pending flags remember a Surprise or OpsReach request that was
 * blocked or preempted. requestShow claims the slot and calls preempt first for Living and
 * Surprise. release frees the slot only for its current owner, then retries a pending Surprise
 * before a pending OpsReach.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * 集中式互斥调度：Living / Surprise / OpsReach 同一时间只占用一个。
 */
public final class PopupScheduler implements AppInitializer {

    public PopupHandle living;
    /**
     * NONE means the slot is free; any other value is the one popup that currently holds it.
     */
    public PopupKind state = PopupKind.NONE;

    public OaidDispatcher surprise;
    /**
     * Set when Surprise could not show or was displaced; cleared once it occupies the slot or
     * turns out to be unregistered.
     */
    public boolean pendingSurprise = false;
    public WrapperHolder opsReach;
    public boolean pendingOpsReach = false;

    @Override
    public void initialize(Application application) {
    }

    public final void preempt(PopupKind incoming) {
        // There is nothing to displace when the slot is free, and an incoming kind of equal or
        // lower ranking never displaces the current one.
        if (state == PopupKind.NONE) return;
        if (incoming.ranking <= state.ranking) return;

        // Living keeps the slot here, while Surprise and OpsReach give it up and are queued for
        // replay after the next release.
        switch (state) {
            case LIVING:
                // Living 被抢占时不做处理
                break;

            case SURPRISE:
                // Surprise：标记 pending，释放占用并通知槽位
                pendingSurprise = true;
                state = PopupKind.NONE;
                log(LogLevel.INFO, "PopupScheduler", () -> "Preempt Surprise for " + incoming + "; mark pendingSurprise.");
                if (surprise != null) {
                    OaidDispatcher.logPreemptIgnored();
                }
                break;

            case OPS_REACH:
                // OPS：标记 pending，释放占用并通知槽位
                pendingOpsReach = true;
                state = PopupKind.NONE;
                log(LogLevel.INFO, "PopupScheduler", () -> "Preempt OpsReach for " + incoming + "; mark pendingOpsReach.");
                if (opsReach != null) {
                    WrapperHolder.logPreemptIgnored();
                }
                break;

            default:
                Debug.unreachable();
                break;
        }
    }

    /**
     * 释放当前占用的场景
     */
    public final void release(PopupKind who, CloseReason reason) {
        if (who == PopupKind.NONE) return;

        // A late or stale release from a kind that no longer owns the slot must not free another
        // kind's slot.
        if (state != who) {
            log(LogLevel.WARN, "PopupScheduler", () -> "Ignore release for " + who + " while current is " + state + ", reason=" + reason + ".");
            return;
        }

        state = PopupKind.NONE;
        log(LogLevel.INFO, "PopupScheduler", () -> "Released " + who + ", reason=" + reason + ".");

        // 按优先级恢复 pending：Surprise > OpsReach
        if (state != PopupKind.NONE) return;

        // Surprise is retried first; if its slot is unregistered, requestShow itself falls through
        // to a pending OpsReach.
        if (pendingSurprise) {
            requestShow(PopupKind.SURPRISE);
        } else if (pendingOpsReach) {
            requestShow(PopupKind.OPS_REACH);
        }
    }

    /**
     * 请求展示
     */
    public final void requestShow(PopupKind who) {
        // Both popup slots receive SHOW_FAILED through their close callbacks right after they are
        // marked as the occupant.
        CloseReason reason = CloseReason.SHOW_FAILED;

        switch (who) {
            case LIVING:
                if (state == PopupKind.LIVING) {
                    log(LogLevel.INFO, "PopupScheduler", () -> "Living already occupied; skip duplicate request.");
                    return;
                }
                // Living always ends up occupying the slot: state is overwritten even when preempt
                // left the previous occupant untouched.
                preempt(PopupKind.LIVING);
                state = PopupKind.LIVING;
                log(LogLevel.INFO, "PopupScheduler", () -> "Occupy Living.");
                living.show();
                break;

            case SURPRISE:
                // 如果 Living 在跑，先 pending，等 Living release 再显示
                if (state == PopupKind.LIVING) {
                    pendingSurprise = true;
                    log(LogLevel.INFO, "PopupScheduler", () -> "Surprise blocked by Living; mark pending.");
                    return;
                }
                if (state == PopupKind.SURPRISE) {
                    log(LogLevel.INFO, "PopupScheduler", () -> "Surprise already occupied; skip duplicate request.");
                    return;
                }
                // An unregistered Surprise drops its pending flag and, when the slot is free,
                // hands the turn to a pending OpsReach.
                if (surprise == null) {
                    log(LogLevel.WARN, "PopupScheduler", () -> "Surprise slot unregistered; skip without occupying.");
                    pendingSurprise = false;
                    if (state == PopupKind.NONE && pendingOpsReach) {
                        requestShow(PopupKind.OPS_REACH);
                    }
                    return;
                }
                preempt(PopupKind.SURPRISE);
                state = PopupKind.SURPRISE;
                pendingSurprise = false;
                log(LogLevel.INFO, "PopupScheduler", () -> "Occupy Surprise.");
                log(LogLevel.DEBUG, "NoOpSurpriseSlot", () -> "show: immediate notifyClosed to avoid occupying scheduler.");
                ((SlotCloseCallback) surprise.closeCallback).invoke(reason);
                break;

            case OPS_REACH:
                // OPS 是最低优先级：Living 或 Surprise 占用时先 pending
                if (state == PopupKind.LIVING || state == PopupKind.SURPRISE) {
                    pendingOpsReach = true;
                    log(LogLevel.INFO, "PopupScheduler", () -> "OpsReach blocked by " + state + "; mark pending.");
                    return;
                }
                if (state == PopupKind.OPS_REACH) {
                    log(LogLevel.INFO, "PopupScheduler", () -> "OpsReach already occupied; skip duplicate request.");
                    return;
                }
                // Unlike Surprise, an unregistered OpsReach just clears its flag, since there is
                // no lower kind to try next.
                if (opsReach == null) {
                    log(LogLevel.WARN, "PopupScheduler", () -> "OpsReach slot unregistered; skip without occupying.");
                    pendingOpsReach = false;
                    return;
                }
                // OpsReach never calls preempt, because the checks above leave it only a free
                // slot.
                state = PopupKind.OPS_REACH;
                pendingOpsReach = false;
                log(LogLevel.INFO, "PopupScheduler", () -> "Occupy OpsReach.");
                log(LogLevel.DEBUG, "NoOpOpsReachSlot", () -> "show: immediate notifyClosed to avoid occupying scheduler.");
                ((SlotCloseCallback) opsReach.closeCallback).invoke(reason);
                break;

            case NONE:
                log(LogLevel.WARN, "PopupScheduler", () -> "Ignore requestShow for NONE.");
                break;

            default:
                Debug.unreachable();
                break;
        }
    }

    // 仅在有输出目标时构造消息；构造失败时记录该异常
    private static void log(LogLevel level, String tag, Supplier<String> message) {
        // The message supplier runs only when some sink accepts this level and tag, so disabled
        // logs cost no string building.
        ArrayList list = Quill.sinksFor(level, tag);
        if (list.isEmpty()) return;
        String text;
        try {
            text = message.get();
        } catch (Throwable e) {
            Quill.dispatch(list, level, tag, e, "Quill message supplier failed.");
            return;
        }
        Quill.dispatch(list, level, tag, null, text);
    }
}
