/*
 * Routes text-change callbacks to one of two screens, chosen by kind. Kind 0 acts only after an
 * edit: it feeds the search box text into the search view model of a LifeSearchActivity. Any other
 * kind acts during an edit: it refreshes the character count and submit button of a
 * UserMineFeedbackSubmitActivity. The activity field is cast to the screen type that matches kind,
 * so a watcher must be built with that pairing or the cast fails.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;
import com.wh.yuyabo.R;

public final class ActivityTextWatcher implements TextWatcher {
   /**
    * Selects the behaviour: 0 for the search screen, anything else for the feedback screen.
    */
   public final int kind;
   public final AppCompatActivity activity;

   public ActivityTextWatcher(AppCompatActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      int kind = this.kind;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch(this.kind) {
         case 0:
            return;
         default: {
            // Only non-zero kinds reach this branch, so activity must be a
            // UserMineFeedbackSubmitActivity here.
            UserMineFeedbackSubmitActivity activity = (UserMineFeedbackSubmitActivity)this.activity;
            ActivityBinding binding = activity.binding;
            // An unset binding throws instead of updating views.
            if (binding == null) {
               ObjectUtils.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TextView contentCountText = (TextView)binding.contentCountText;
            CharSequence text = ((EditText)binding.contentInput).getText();
            // The count comes from the input's current text, not from the callback arguments; a
            // null text counts as 0.
            contentCountText.setText(activity.getString(R.string.user_mine_feedback_content_count_format,
                    Integer.valueOf(text != null ? text.length() : 0)));
            activity.updateSubmitEnabled();
            return;
         }
      }
   }

   @Override
   public final void afterTextChanged(Editable s) {
      switch(this.kind) {
         case 0: {
            LifeSearchActivity activity = (LifeSearchActivity)this.activity;
            String query;
            if (s != null) {
               query = s.toString();
            } else {
               query = null;
            }
            // A null Editable is treated as an empty query, so the blank branch below handles it.
            if (query == null) {
               query = "";
            }

            ActivityLifeSearchBinding binding = activity.binding;
            if (binding == null) {
               ObjectUtils.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so the clear button shows only while the
            // query has non-whitespace content.
            binding.clearButton.setVisibility(!StringUtils.isBlank(query) ? 0 : 8);
            SearchViewModel viewModel = activity.getViewModel();
            kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiState;
            // Clearing the query bumps searchId and cancels both running jobs, so results from the
            // old search are not applied, then resets query and page to 1.
            if (StringUtils.isBlank(query)) {
               viewModel.searchId++;
               kotlinx.coroutines.Job searchJob = viewModel.searchJob;
               if (searchJob != null) {
                  searchJob.cancel(null);
               }

               kotlinx.coroutines.Job loadMoreJob = viewModel.loadMoreJob;
               if (loadMoreJob != null) {
                  loadMoreJob.cancel(null);
               }

               viewModel.query = "";
               viewModel.page = 1;
               Object state;
               // Retries compareAndSet until no other writer changed uiState between the read and
               // the write; this copy carries an empty query, an empty list and false flags.
               while (!uiState.compareAndSet(state = uiState.getValue(),
                       LifeSearchUiState.copy((LifeSearchUiState)state, "", null, null, KotlinEmptyList.b, false, false, false, false, null, 6))) {}
            } else {
               Object state;
               // Non-blank text only stores the new query in the state; no search job is started
               // from this watcher.
               while (!uiState.compareAndSet(state = uiState.getValue(),
                       LifeSearchUiState.copy((LifeSearchUiState)state, query, null, null, null, false, false, false, false, null, 510))) {}
            }

            return;
         }
         default:
            return;
      }
   }

   private final void handleAfterText(Editable s) {
   }

   private final void handleBeforeText(CharSequence s, int start, int count, int after) {
   }

   private final void handleOnText(CharSequence s, int start, int before, int count) {
   }

   private final void handleTextChanged(CharSequence s, int start, int before, int count) {
   }
}
