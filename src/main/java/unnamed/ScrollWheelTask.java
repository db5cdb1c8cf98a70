/*
 * Runs one deferred action as a Function0, where kind decides what target and position mean. Both
 * kinds return Unit. For the wheel, the index is clamped to the items, stored as the selection,
 * and scrolled to with a centring offset. A follow-up runnable is then posted to the RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.iot.scale.impl.ui.widget.ScaleWheelColumnView;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import kotlin.Unit;

/**
 * Kind 0 hands a pushed stream's reset to its connection. Kind 1 scrolls a wheel column so
 * the chosen item sits centred.
 */
public final class ScrollWheelTask implements Function0 {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Only the connection constructor sets this. It stays null for wheel tasks.
     */
    public ErrorCode errorCode;

    public ScrollWheelTask(Http2Connection connection, int position, ErrorCode errorCode) {
        this.kind = 0;
        this.target = connection;
        this.position = position;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The connection keeps its push observer and pending pushes to itself: it tells
                // the observer of the reset and forgets the stream.
                ((Http2Connection) this.target).pushResetLater$okhttp(this.position, this.errorCode);
                return Unit.INSTANCE;
            default:
                ScaleWheelColumnView scaleWheelColumnView = (ScaleWheelColumnView) this.target;
                int i = this.position;
                RecyclerView view = scaleWheelColumnView.recyclerView;
                // An empty wheel has no valid index, so nothing is selected or scrolled.
                if (scaleWheelColumnView.items.isEmpty()) {
                    return Unit.INSTANCE;
                }
                // The index is clamped to 0..lastIndex. For example, 12 with 5 items gives 4, and
                // -3 gives 0.
                int clamp = CoroutineUtils.clamp(i, 0, CollectionUtilsKt.lastIndex(scaleWheelColumnView.items));
                scaleWheelColumnView.selectedIndex = clamp;
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                // Only a LinearLayoutManager supports the offset scroll. With any other manager
                // the selection is still stored, but no scroll or post happens.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    // The offset is half the space left around one item. A 300 px view with 60 px
                    // items gives (300 - 60) / 2 = 120, which centres the item. A view shorter
                    // than one item gives a negative value, which is raised to 0.
                    int roundedInt = StateFlowFactory.roundToInt((view.getHeight() - scaleWheelColumnView.itemHeight) / 2.0f);
                    linearLayoutManager.scrollToPositionWithOffset(clamp, roundedInt >= 0 ? roundedInt : 0);
                    // The posted runnable runs on a later pass of the view's message queue and
                    // gets the clamped index, not the raw one.
                    view.post(new PostScrollRunnable(scaleWheelColumnView, clamp, 8));
                }
                return Unit.INSTANCE;
        }
    }

    public ScrollWheelTask(ScaleWheelColumnView view, int position) {
        this.kind = 1;
        this.target = view;
        this.position = position;
    }
}
