/*
 * A clickable text span that records each click with FTAutoTrack, runs the supplied callback, and
 * then clears focus from the clicked view when it is a TextView.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;

import kotlin.jvm.functions.Function0;

public final class FunctionClickableSpan extends ClickableSpan {
   public final Function0 callback;

   @Override
   public final void onClick(View view) {
      FTAutoTrack.trackViewOnClick(FunctionClickableSpan.class, view);
      this.callback.invoke();

      // Views other than TextView are left untouched.
      View target = view;
      if (!(view instanceof TextView)) {
         target = null;
      }

      TextView textView = (TextView) target;
      if (textView != null) {
         textView.clearFocus();
      }

   }

   public FunctionClickableSpan(Function0 function) {
      this.callback = function;
   }
}
