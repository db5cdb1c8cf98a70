/*
 * Click handler for the fullscreen video screen whose kind picks the action. Every branch first
 * null-checks the view and asks the activity to hide its overlay; the action runs only when
 * hideOverlayIfShown returns false, so a tap that dismisses the overlay does nothing more.
 */
package unnamed;

import android.view.View;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FullscreenClickHandler implements Function1 {

   // Selects which click action this handler performs.
   public final int kind;
   public final VideoFullscreenPlayActivity activity;

   public FullscreenClickHandler(VideoFullscreenPlayActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      VideoFullscreenPlayActivity activity = this.activity;
      View view = (View)argument;
      int initialValue = VideoFullscreenPlayActivity.INITIAL_VALUE;
      // Kind 0 finishes with a result, 1 and 3 toggle playback, 2 restarts the hide timer, and 4,
      // 5 and any other value only hide the overlay.
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               if (kind != 3) {
                  if (kind != 4) {
                     if (kind == 5) {
                        view.getClass();
                        activity.hideOverlayIfShown();
                     } else {
                        view.getClass();
                        activity.hideOverlayIfShown();
                     }
                  } else {
                     view.getClass();
                     activity.hideOverlayIfShown();
                  }
               } else {
                  view.getClass();
                  if (!activity.hideOverlayIfShown()) {
                     activity.togglePlayback();
                  }
               }
            } else {
               view.getClass();
               if (!activity.hideOverlayIfShown()) {
                  activity.restartHideTimer(true);
               }
            }
         } else {
            view.getClass();
            if (!activity.hideOverlayIfShown()) {
               activity.togglePlayback();
            }
         }
      } else {
         view.getClass();
         if (!activity.hideOverlayIfShown()) {
            // Both flags are passed as false, and the trailing 12 goes to the default-argument
            // variant as given.
            VideoFullscreenPlayActivity.finishWithResult$default(activity, false, false, 12);
         }
      }

      return unit;
   }
}
