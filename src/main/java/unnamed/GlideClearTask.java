/*
 * When run, makes a Glide call on a media fragment's context, but only while the fragment's media
 * view binding exists and WebHelper reports the context alive.
 */
package unnamed;

import android.content.Context;

public final class GlideClearTask implements Task {
    public final MediaFragment fragment;

    public GlideClearTask(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }

    @Override
    public final void run() {
        MediaFragment mediaFragment = this.fragment;
        if (mediaFragment.binding.mediaView != null) {
            Context context = mediaFragment.getContext();
            // Throws NullPointerException if the fragment has no context, before the liveness
            // check is reached.
            context.getClass();
            if (WebHelper.isContextAlive(context)) {
                com.bumptech.glide.a_2.b(context).c(context).n();
            }
        }
    }
}
