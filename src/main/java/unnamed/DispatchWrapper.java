/*
 * One class serves five single-method callback interfaces, and each implementation reads the
 * shared target and argument. Only get_2 looks at kind, using it to choose which target type to
 * cast to. The other callbacks cast target to one fixed type, so an instance must be built with
 * the target its callback expects, or a ClassCastException follows.
 */
package unnamed;

import android.view.View;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ss.mediakit.downloader.AVMDLResponse;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.velrilio.meishu.InterstitialAdAdapter;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sigmob.SplashAdAdapter;

public final class DispatchWrapper implements AVMDLLog.LogMessageSupplier, CallbackToFutureAdapter.Resolver,
      LogFactory.ILazyValue, AccessibilityViewCommand, OnApplyWindowInsetsListener {
   public final int kind;
   public final Object target;
   public final int argument;

   public DispatchWrapper(final Object target, final int argument, final int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
      // CameraX's own lambda (ExposureControl), left out: no project file creates it.
      throw new IllegalStateException("DispatchWrapper attachCompleter");
   }

   @Override
   public Object get_2() {
      // Kind 2 expects an InterstitialAdAdapter target and kind 4 a SplashAdAdapter; argument is
      // passed on unchanged.
      switch (this.kind) {
         case 2:
            return InterstitialAdAdapter.j((InterstitialAdAdapter) this.target, this.argument);
         case 4:
            return ((SplashAdAdapter) this.target).a(this.argument);
         default:
            // kind 0 and others: the ad SDK's own lambda (WindMillAdRequest), left out.
            throw new IllegalStateException("DispatchWrapper kind " + this.kind);
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
      final VideoPlayActivity activity = (VideoPlayActivity) this.target;
      // The bottom inset of navigation bars and display cutout is taken together; the bottom
      // padding becomes argument plus that inset, e.g. 24 + 48 = 72, while the other three
      // paddings are kept.
      Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()
            | WindowInsetsCompat.Type.displayCutout());
      // A null binding ends in a throw naming "binding" before any padding is set.
      VideoPlayBinding binding = activity.binding;
      if (binding == null) {
         ObjectUtils.throwUninitialized("binding");
         throw null;
      }

      View container = binding.rootLayout;
      container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), this.argument + insets.bottom);
      // The incoming insets are returned unchanged.
      return windowInsets;
   }

   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      ((SideSheetBehavior) this.target).setState(this.argument);
      // Always reports the command as handled.
      return true;
   }

   @Override
   public String get() {
      return AVMDLResponse.c((AVMDLResponse) this.target, this.argument);
   }
}
