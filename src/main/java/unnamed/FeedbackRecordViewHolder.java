package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * One feedback record row (DeviceParamsProvider kind 6: root, actions, content, detail, evaluate,
 * status, time) with the list's callback for its detail and evaluate actions.
 */
public final class FeedbackRecordViewHolder extends RecyclerView.ViewHolder {
    public final DeviceParamsProvider binding;
    public final Function2 callback;

    public FeedbackRecordViewHolder(DeviceParamsProvider binding, Function2 callback) {
        super((View) binding.store);
        this.binding = binding;
        this.callback = callback;
    }
}
