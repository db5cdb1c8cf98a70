/*
 * RecyclerView holder keeping a binding and a listener for one item; its root view is the
 * binding's primary field, so a non-FrameLayout there throws ClassCastException.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedItemViewHolder2 extends RecyclerView.ViewHolder {
    public final FeedbackSelectImagesTask listener;
    public final DynamicBinding binding;

    public FeedItemViewHolder2(FeedbackSelectImagesTask feedbackSelectImagesTask, DynamicBinding itemHomeFeedBinding) {
        super((FrameLayout) itemHomeFeedBinding.primary);
        this.listener = feedbackSelectImagesTask;
        binding = itemHomeFeedBinding;
    }
}
