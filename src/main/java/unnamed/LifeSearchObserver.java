/*
 * Collects one of two flows for the life search screen, chosen by kind. Kind 0 receives
 * LifeSearchUiState values and pushes them into the screen's views and three adapters. Any other
 * kind receives LifeSearchEffect values: it opens a detail page through an OpsRouter looked up
 * from AsterManager, or shows a toast. equals and hashCode go through the Kotlin function
 * reference each kind reports, render or handleEffect on the same activity, so equality follows
 * that reference rather than object identity.
 */
package unnamed;

import android.view.View;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LifeSearchObserver implements FlowCollector, FunctionAdapter {
  /**
   * 0 selects state rendering; any other value selects effect handling, in emit, equals, hashCode
   * and getFunctionDelegate alike.
   */
  public final int kind;
  public final LifeSearchActivity base;

  public LifeSearchObserver(LifeSearchActivity base, int kind) {
    this.kind = kind;
    this.base = base;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    int detailType = 1;
    LifeSearchActivity base = this.base;
    switch (kind) {
      case 0:
        {
          LifeSearchUiState state = (LifeSearchUiState) value;
          ActivityLifeSearchBinding binding = base.binding;
          if (binding == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          View refreshView = binding.refreshLayout;
          boolean searching = state.isSearchMode;
          List results = state.resultItems;
          List hotWords = state.recommendKeywords;
          List history = state.historyKeywords;
          boolean loading = state.isLoading;
          // gone holds View.GONE (8), and the 0 used throughout is View.VISIBLE.
          int gone = 8;
          // Search mode shows the results refresh layout and hides the suggestion panel; otherwise
          // the reverse.
          refreshView.setVisibility(searching ? 0 : 8);
          ActivityLifeSearchBinding binding2 = base.binding;
          if (binding2 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          binding2.suggestionPanel.setVisibility(!searching ? 0 : 8);
          ActivityLifeSearchBinding binding3 = base.binding;
          if (binding3 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          binding3.refreshLayout.setRefreshing(loading);
          KeywordSearchAdapter historyAdapter = base.historyAdapter;
          int capacity = CollectionUtils.sizeOrDefault(history, 10);
          ArrayList list = new ArrayList<>(capacity);
          // Each history string is wrapped in a LifeSearchKeyword that uses the word for both of
          // its fields; the adapter's list is then replaced whole and fully redrawn.
          for (String word : (List<String>) history) {
            list.add(new LifeSearchKeyword(word, word));
          }
          historyAdapter.getClass();
          historyAdapter.keywords = list;
          historyAdapter.notifyDataSetChanged();
          KeywordSearchAdapter hotAdapter = base.hotAdapter;
          hotAdapter.getClass();
          hotWords.getClass();
          // Hot keywords are assigned to their adapter directly, without the wrapping the history
          // list gets.
          hotAdapter.keywords = hotWords;
          hotAdapter.notifyDataSetChanged();
          FeedAdapter resultAdapter = base.resultAdapter;
          resultAdapter.getClass();
          results.getClass();
          resultAdapter.setItems(results);
          resultAdapter.notifyDataSetChanged();
          ActivityLifeSearchBinding binding4 = base.binding;
          if (binding4 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          // Each suggestion section is hidden when its list is empty.
          binding4.historySection.setVisibility(!history.isEmpty() ? 0 : 8);
          ActivityLifeSearchBinding binding5 = base.binding;
          if (binding5 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          binding5.hotSection.setVisibility(!hotWords.isEmpty() ? 0 : 8);
          ActivityLifeSearchBinding binding6 = base.binding;
          if (binding6 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          // Example: in search mode with loading false and zero results the empty view shows; the
          // same state while loading hides it.
          binding6.emptyView.setVisibility(searching && !loading && results.isEmpty() ? 0 : 8);
          // A non-null errorMessage switches the empty text to the load-failed string and shows
          // retry; with no error, the empty-result text shows and retry stays hidden.
          boolean failed = state.errorMessage != null;
          ActivityLifeSearchBinding binding7 = base.binding;
          if (binding7 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          binding7.emptyText.setText(failed ? R.string.life_load_failed : R.string.life_search_empty_result);
          ActivityLifeSearchBinding binding8 = base.binding;
          if (binding8 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          binding8.retryButton.setVisibility(failed ? 0 : gone);
          ActivityLifeSearchBinding binding9 = base.binding;
          if (binding9 == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          // Posted to the result list's message queue, so LifeSearchTask(base, 0) runs later on
          // the main thread, after this render has returned.
          binding9.resultList.post(new LifeSearchTask(base, 0));
          return unit;
        }
      default:
        {
          LifeSearchEffect effect = (LifeSearchEffect) value;
          // Every toast shown for an effect uses the INFO level.
          StatusLevel style = StatusLevel.INFO;
          if (effect instanceof OpenDetailEffect) {
            LifeFeedItem item = ((OpenDetailEffect) effect).item;
            int type = item.contentType;
            // Maps the item type to the detail page type; unknown types are unavailable
            if (type != 1) {
              if (type != 2) {
                detailType = 3;
                if (type != 3) {
                  detailType = 4;
                  if (type != 4) {
                    ToastHelper.show(base, R.string.life_detail_unavailable, style);
                    return unit;
                  }
                }
              }
            } else {
              detailType = 2;
            }
            // A missing OpsRouter capability and a route call that returns false both end in the
            // same unavailable toast.
            OpsRouter router = (OpsRouter) AsterManager.typeImage.getCapability(OpsRouter.class);
            if (router == null) {
              ToastHelper.show(base, R.string.life_detail_unavailable, style);
            } else {
              Integer detailTypeValue = detailType;
              // targetId is sent as its decimal string, e.g. 42 becomes "42", with a single
              // source_page=life extra.
              String id = String.valueOf(item.targetId);
              Map map = Collections.singletonMap("source_page", "life");
              map.getClass();
              if (!OpsRouter.route(router, base, new OpsRouteRequest(null, detailTypeValue, id, null, map, 57))) {
                ToastHelper.show(base, R.string.life_detail_unavailable, style);
              }
            }
          } else if (effect instanceof ShowToastEffect) {
            ToastHelper.showMessage(base, ((ShowToastEffect) effect).message, style);
          } else {
            // An effect of any other type goes to ExhaustiveCheck.fail(), and emit returns null
            // instead of Unit.
            ExhaustiveCheck.fail();
            unit = null;
          }
          return unit;
        }
    }
  }

  @Override
  public final boolean equals(Object object0) {
    // Both branches run the same test: the other object must be a FlowCollector and a
    // FunctionAdapter, and both function delegates must be equal.
    switch (kind) {
      case 0:
        if ((object0 instanceof FlowCollector) && (object0 instanceof FunctionAdapter)) {
          return ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) object0).getFunctionDelegate());
        } else {
          return false;
        }
      default:
        if ((object0 instanceof FlowCollector) && (object0 instanceof FunctionAdapter)) {
          return ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) object0).getFunctionDelegate());
        } else {
          return false;
        }
    }
  }

  @Override
  public final kotlin.Function getFunctionDelegate() {
    // A new reference is built on each call, so equals and hashCode depend on the reference's own
    // equality and hash.
    switch (kind) {
      case 0:
        return new kotlin.jvm.internal.AdaptedFunctionReference(2, base, LifeSearchActivity.class, "render", "render(Lcom/brivelix/life/impl/model/state/LifeSearchUiState;)V", 4);
      default:
        return new kotlin.jvm.internal.AdaptedFunctionReference(2, base, LifeSearchActivity.class, "handleEffect", "handleEffect(Lcom/brivelix/life/impl/model/state/LifeSearchEffect;)V", 4);
    }
  }

  @Override
  public final int hashCode() {
    switch (kind) {
      case 0:
        return getFunctionDelegate().hashCode();
      default:
        return getFunctionDelegate().hashCode();
    }
  }
}
