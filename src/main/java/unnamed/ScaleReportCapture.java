/*
 * For kind 0, takes an activity, its RecyclerView, a failure callback and a success callback, and
 * captures every list item into one bitmap. If the activity is no longer alive, only a warning is
 * logged. Otherwise each item is bound into a new holder, measured at one width and stacked below
 * the top padding on a filled canvas, and the finished bitmap goes to the Function1. If no bitmap
 * could be made, an error is logged and the Function0 runs instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Function0 whose work depends on kind. Kind 0 renders the whole report list into one bitmap. Each
 * case casts the fields to its own types.
 */
public final class ScaleReportCapture implements Function0 {
    /**
     * Only 0 has a branch; any other value makes invoke throw IllegalStateException.
     */
    public final int kind;
    /**
     * Kind 0 expects first to be the ScaleMeasureReportActivity, second its RecyclerView, third
     * the Function0 run on failure, and fourth the Function1 that receives the bitmap.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScaleReportCapture(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScaleMeasureReportActivity scaleMeasureReportActivity = (ScaleMeasureReportActivity) this.first;
                RecyclerView recyclerView = (RecyclerView) this.second;
                Function0 function0 = (Function0) this.third;
                Function1 function1 = (Function1) this.fourth;
                int defaultValue = ScaleMeasureReportActivity.DEFAULT_VALUE;
                // With the activity gone, neither callback runs, so the caller gets no result at
                // all, only the warning.
                if (!scaleMeasureReportActivity.isActivityAlive()) {
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    LogLevel warnLevel = LogLevel.WARN;
                    ArrayList warnSinks = Quill.sinksFor(warnLevel, "ScaleMeasureReportActivity");
                    // Dispatch happens only when sinksFor returns at least one sink for this level
                    // and tag.
                    if (!warnSinks.isEmpty()) {
                        Quill.dispatch(warnSinks, warnLevel, "ScaleMeasureReportActivity", null,
                                "Report bitmap capture aborted because activity is not alive.");
                    }
                } else {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    Bitmap bitmapCreateBitmap = null;
                    // A missing adapter or zero items leaves the bitmap null, which leads to the
                    // failure branch.
                    if (adapter != null && adapter.getItemCount() != 0) {
                        int width = recyclerView.getWidth();
                        // A list not yet laid out reports width 0, so the screen width is used
                        // instead; for example, width 0 on a 1080-pixel-wide display gives 1080.
                        Integer numValueOf = width > 0 ? Integer.valueOf(width) : null;
                        int iIntValue = numValueOf != null ? numValueOf.intValue() : recyclerView.getResources().getDisplayMetrics().widthPixels;
                        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(iIntValue, 1073741824);
                        int iMakeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                        // The total height starts at the list's top plus bottom padding, so the
                        // image keeps the same margins; each item's height is added to it.
                        int paddingTop = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
                        ArrayList arrayList = new ArrayList();
                        int itemCount = adapter.getItemCount();
                        // Bind and measure every item off-screen to get the full content height
                        for (int i3 = 0; i3 < itemCount; i3++) {
                            // Items get new holders rather than reusing the on-screen children, so
                            // rows scrolled out of view are captured too.
                            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i3));
                            adapter.onBindViewHolder(viewHolder, i3);
                            viewHolder.itemView.measure(iMakeMeasureSpec, iMakeMeasureSpec2);
                            int measuredHeight = viewHolder.itemView.getMeasuredHeight();
                            if (measuredHeight > 0) {
                                arrayList.add(new Pair2(viewHolder, Integer.valueOf(measuredHeight)));
                                paddingTop += measuredHeight;
                            }
                        }
                        // Example: padding of 16 and 16 with items of 200 and 300 gives a
                        // 532-pixel-tall bitmap. If every item measures 0, the total is 32 but the
                        // list is empty, so no bitmap is made.
                        if (paddingTop > 0 && !arrayList.isEmpty()) {
                            bitmapCreateBitmap = Bitmap.createBitmap(iIntValue, paddingTop, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmapCreateBitmap);
                            canvas.drawColor(-1);
                            // Drawing starts below the top padding and moves down by each item's
                            // height; in the example above, the items land at y = 16 and y = 216.
                            int paddingTop2 = recyclerView.getPaddingTop();
                            int size = arrayList.size();
                            for (int index = 0; index < size; index++) {
                                Pair2 pair = (Pair2) arrayList.get(index);
                                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) pair.first;
                                int iIntValue2 = ((Number) pair.second).intValue();
                                View view = viewHolder.itemView;
                                int left = view.getLeft();
                                int top = view.getTop();
                                int right = view.getRight();
                                int bottom = view.getBottom();
                                // save and restore keep each translate local to one item.
                                canvas.save();
                                canvas.translate(0.0f, paddingTop2);
                                // draw paints within the layout bounds, so the view is first laid
                                // out at full width and its measured height, and its saved bounds
                                // are put back afterwards.
                                view.layout(0, 0, iIntValue, iIntValue2);
                                view.draw(canvas);
                                view.layout(left, top, right, bottom);
                                canvas.restore();
                                paddingTop2 += iIntValue2;
                            }
                        }
                    }
                    // Null here covers every failure: no adapter, no items, or no item of positive
                    // height.
                    if (bitmapCreateBitmap == null) {
                        CopyOnWriteArrayList sinks = Quill.sinks;
                        LogLevel logLevel = LogLevel.ERROR;
                        ArrayList errorSinks = Quill.sinksFor(logLevel, "ScaleMeasureReportActivity");
                        if (!errorSinks.isEmpty()) {
                            String message;
                            try {
                                // The count comes from the activity's adapter field, not from
                                // recyclerView.getAdapter(). If building this text throws, that
                                // error is logged instead and the message is dropped.
                                message = "Report bitmap capture failed, width=" + recyclerView.getWidth() + ", height=" + recyclerView.getHeight() + ", itemCount=" + scaleMeasureReportActivity.adapter.getItemCount() + ".";
                            } catch (Throwable th) {
                                Quill.dispatch(errorSinks, logLevel, "ScaleMeasureReportActivity", th, "Quill message supplier failed.");
                                message = null;
                            }
                            if (message != null) {
                                Quill.dispatch(errorSinks, logLevel, "ScaleMeasureReportActivity", null, message);
                            }
                        }
                        function0.invoke();
                    } else {
                        function1.invoke(bitmapCreateBitmap);
                    }
                }
                // Unit is returned whether the capture succeeded, failed or was skipped.
                return Unit.INSTANCE;
            default:
                // default: WorkManager's own lambda (WorkForegroundUpdater), left out
                throw new IllegalStateException("ScaleReportCapture kind " + this.kind);
        }
    }
}
