/*
 * Wraps an ItemAdapterDelegate so that every RecyclerView adapter call is forwarded to it:
 * creation, binding, counts, ids, view types, lifecycle events and observer registration. On top
 * of this it adds an entry animation on bind, using animators that subclasses supply for each item
 * view. lastPosition only ever grows, so a position animates only when it is bound beyond the
 * furthest position animated so far. Binding any earlier position resets the view's transform
 * instead of animating.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DelegatingAnimatedAdapter extends RecyclerView.Adapter {
    public final ItemAdapterDelegate delegate;
    public final int animDuration;
    public final LinearInterpolator interpolator;
    public final boolean enabled;
    /**
     * Highest adapter position that has played the entry animation; -1 means none yet, so position
     * 0 is the first to animate.
     */
    public int lastPosition;

    /**
     * Called on each bind that animates; every returned Animator is given the 250 ms duration and
     * the linear interpolator.
     */
    public abstract Animator[] getAnimators(View view);

    public DelegatingAnimatedAdapter(ItemAdapterDelegate adapterDelegate) {
        this.delegate = adapterDelegate;
        this.animDuration = 250;
        this.interpolator = new LinearInterpolator();
        this.lastPosition = -1;
        this.enabled = true;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final int getItemCount() {
        return this.delegate.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.delegate.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.delegate.onBindViewHolder(holder, position);

        // Read from the holder after the delegate binds; a holder without a position reports -1,
        // which never exceeds lastPosition and so always takes the reset path.
        int adapterPosition = holder.getAdapterPosition();
        // 已展示过的位置复位视图状态，不再播放入场动画
        if (enabled && adapterPosition <= lastPosition) {
            View itemView = holder.itemView;
            itemView.setAlpha(1F);
            itemView.setScaleY(1F);
            itemView.setScaleX(1F);
            itemView.setTranslationY(0F);
            itemView.setTranslationX(0F);
            itemView.setRotation(0F);
            itemView.setRotationY(0F);
            itemView.setRotationX(0F);
            // Pivots return to the view's centre from its last measured size using integer
            // division; for example, a height of 101 px gives a pivot of 50.
            itemView.setPivotY(itemView.getMeasuredHeight() / 2);
            itemView.setPivotX(itemView.getMeasuredWidth() / 2);
            // Also clears the interpolator and start delay on the view's ViewPropertyAnimator.
            ViewCompat.animate(itemView)
                    .setInterpolator(null)
                    .setStartDelay(0);
        } else {
            Animator[] animArr = getAnimators(holder.itemView);
            for (Animator anim : animArr) {
                anim.setDuration(animDuration).start();
                anim.setInterpolator(interpolator);
            }
            // Recorded after starting the animators, so rebinding this position or any lower one
            // takes the reset path.
            lastPosition = adapterPosition;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // On recycle the delegate is called before super, while attach, detach and observer calls
        // reach super first.
        this.delegate.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        this.delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        this.delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.delegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final long getItemId(int position) {
        return this.delegate.getItemId(position);
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The same observer is registered with both this adapter and the delegate, and unregister
        // mirrors this, so the two calls must stay paired.
        super.registerAdapterDataObserver(observer);
        this.delegate.registerAdapterDataObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.delegate.unregisterAdapterDataObserver(observer);
    }
}
