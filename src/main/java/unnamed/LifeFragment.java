/*
 * Drives a screen with an oil price card, ingredient chips and at most two recipe cards.
 * onCreateView inflates the layout and collects every child into the binding field, onViewCreated
 * attaches click listeners and starts the curated recipe load, and the loads run as coroutines in
 * the view lifecycle scope. The binding field is the shared gate: it exists only between
 * onCreateView and onDestroyView, and every UI method that reads it returns early when it is null.
 * The recipes list always mirrors what the two cards show, so taps are resolved against it by
 * index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.brivelix.life.impl.ui.activity.LifeRecipeDetailActivity;
import com.wh.yuyabo.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;

public final class LifeFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; a null value means no view exists, and the
     * bind and state methods then do nothing.
     */
    public LifeFragmentBinding binding;
    /**
     * Sequence number for ingredient loads, bumped before each launch, so the first request
     * carries 1, the next 2, and so on.
     */
    public int requestId;
    /**
     * Checked and reset in onResume; when it is true, one reload coroutine is launched on the next
     * resume only.
     */
    public boolean needsReload;
    /**
     * Key of the chosen ingredient, compared against the keys of ingredientViews; null means
     * nothing is selected, and loadIngredientRecipes then does nothing.
     */
    public String selectedIngredient;
    /**
     * Insertion-ordered map from ingredient key to its chip view; it is emptied in onDestroyView
     * because the chips die with the view.
     */
    public final LinkedHashMap ingredientViews = new LinkedHashMap();
    /**
     * At most two entries after bindRecipes; it is reset to empty while loading or on error, so
     * card taps cannot open a recipe that is no longer shown.
     */
    public List recipes = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Converts dp to whole pixels by multiplying by the screen density and rounding, e.g. 8 dp at
     * density 2.75 gives 22 px.
     */
    public final int dpToPx(int i) {
        return StateFlowFactory.roundToInt(((float) i) * getResources().getDisplayMetrics().density);
    }

    /**
     * Turns the page-level state text into a non-clickable loading label, then launches the
     * curated loader with the current binding; without a view it returns before touching the
     * lifecycle owner.
     */
    public final void loadCuratedRecipes() {
        LifeFragmentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        TextView textView = binding.state;
        // Visibility codes used throughout: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        textView.setVisibility(0);
        textView.setClickable(false);
        textView.setText(R.string.life_loading);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new CuratedRecipesLoader(this, binding, null), 3);
    }

    /**
     * Unlike loadCuratedRecipes this does not check the binding, and getViewLifecycleOwner throws
     * when no view exists, so it may only run while the view is alive.
     */
    public final void loadIngredientRecipes() {
        String str = this.selectedIngredient;
        if (str == null) {
            return;
        }
        // showLoading clears recipes before the new request goes out, so the cards are not
        // tappable while it is pending.
        showLoading();
        int i = this.requestId + 1;
        this.requestId = i;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // The loader receives the ingredient, the fresh sequence number and the fragment.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new IngredientRecipesLoader(str, i, this, null), 3);
    }

    /**
     * Index 0 or 1 names the first or second card; an index outside recipes, including any tap
     * while the list is empty during loading or after an error, is ignored.
     */
    public final void openRecipeDetail(int i) {
        LifeRecipe lifeRecipe = (LifeRecipe) CollectionUtils.getOrNull(this.recipes, i);
        if (lifeRecipe == null) {
            return;
        }
        int marker = LifeRecipeDetailActivity.CLASS_MARKER;
        Context requireContext = requireContext();
        requireContext.getClass();
        // The chosen recipe travels to the detail screen as the extra named life.recipe.
        Intent putExtra = new Intent(requireContext, (Class<?>) LifeRecipeDetailActivity.class).putExtra("life.recipe", lifeRecipe);
        putExtra.getClass();
        startActivity(putExtra);
    }

    /**
     * Shows the province in the preview line and the 92 gasoline price in the amount line; when
     * there is no price, the fallback text is shown at a smaller size.
     */
    public final void bindOilPrice(LifeOilPrice lifeOilPrice) {
        LifeFragmentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        TextView textView = binding.oilAmount;
        binding.oilPreview.setText(getString(R.string.life_redesign_oil_province, lifeOilPrice.getProvince()));
        String gasoline92 = lifeOilPrice.getGasoline92();
        CharSequence annotatePriceSuffix = null;
        if (gasoline92 != null) {
            String string = getString(R.string.life_redesign_oil_amount, gasoline92);
            string.getClass();
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new RelativeSizeSpan(0.6f), StringUtils.indexOf(string, '\u5143', 0, 6), string.length(), 33);
            annotatePriceSuffix = spannableString;
        }
        if (annotatePriceSuffix == null) {
            annotatePriceSuffix = getString(R.string.life_oil_no_data);
            annotatePriceSuffix.getClass();
        }
        textView.setText(annotatePriceSuffix);
        // setTextSize(float) uses sp units, so the fallback message gets 14 sp and a real price
        // gets 21.468 sp.
        textView.setTextSize(lifeOilPrice.getGasoline92() == null ? 14.0f : 21.468f);
    }

    /**
     * Keeps only the first two recipes and fills both card slots from them. Example: a single
     * recipe fills the first card and hides the second; an empty list hides the card row and shows
     * the empty message.
     */
    public final void bindRecipes(List rawRecipes) {
        LifeFragmentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        List taken = CollectionUtils.take(rawRecipes, 2);
        this.recipes = taken;
        if (true ^ taken.isEmpty()) {
            // The source label is shown once any recipe arrives and nothing in this method hides
            // it again.
            binding.source.setVisibility(0);
        }
        binding.recipeItems.setVisibility(this.recipes.isEmpty() ^ true ? 0 : 8);
        TextView textView = binding.recipeState;
        textView.setVisibility(this.recipes.isEmpty() ? 0 : 8);
        textView.setClickable(false);
        // The empty message is set even when the label is hidden, so it is ready if the list
        // becomes empty later.
        textView.setText(R.string.life_curated_recipe_empty);
        bindRecipe(binding, (LifeRecipe) CollectionUtils.getOrNull(this.recipes, 0), true);
        bindRecipe(binding, (LifeRecipe) CollectionUtils.getOrNull(this.recipes, 1), false);
    }

    /**
     * Fills either the first or the second card. A null recipe makes the card INVISIBLE, which
     * keeps its layout space, and returns before its child views are touched, so their old texts
     * stay until a recipe arrives.
     */
    public final void bindRecipe(LifeFragmentBinding binding, LifeRecipe lifeRecipe, boolean first) {
        int visibility;
        AppCompatTextView descriptionView;
        View view;
        TextView summaryView;
        TextView typeView;
        TextView nameView;
        LifeFragmentBinding target = binding;
        boolean isFirst = first;
        if (isFirst) {
            view = target.recipeFirst;
        } else {
            view = target.recipeSecond;
        }
        if (lifeRecipe == null) {
            visibility = 4;
        } else {
            visibility = 0;
        }
        view.setVisibility(visibility);
        if (lifeRecipe == null) {
            return;
        }
        if (isFirst) {
            nameView = target.recipeFirstName;
        } else {
            nameView = target.recipeSecondName;
        }
        if (isFirst) {
            typeView = target.recipeFirstType;
        } else {
            typeView = target.recipeSecondType;
        }
        if (isFirst) {
            descriptionView = target.recipeFirstDescription;
        } else {
            descriptionView = target.recipeSecondDescription;
        }
        if (isFirst) {
            summaryView = target.recipeFirstSummary;
        } else {
            summaryView = target.recipeSecondSummary;
        }
        String name = lifeRecipe.name;
        String description = lifeRecipe.description;
        String typeName = lifeRecipe.typeName;
        String summary = lifeRecipe.ingredients;
        // Strip HTML tags from the ingredient text
        Pattern compile = Pattern.compile("<[^>]+>");
        compile.getClass();
        Matcher matcher = compile.matcher(summary);
        String replaceAll = matcher.replaceAll("");
        replaceAll.getClass();
        // Whitespace left after the tags are removed is trimmed; a blank result counts as no
        // ingredients. Example: "<p>egg, tomato</p> " becomes "egg, tomato", while "<br/>" becomes
        // empty.
        String trimmed = StringUtils.trim(replaceAll).toString();
        if (StringUtils.isBlank(trimmed)) {
            trimmed = null;
        }
        if (trimmed != null) {
            summary = getString(R.string.life_redesign_recipe_ingredients, trimmed);
        } else {
            summary = null;
        }
        // An empty string stands in for null so that setText and the blank check below always get
        // a value; an empty summary hides its view.
        if (summary == null) {
            summary = "";
        }
        nameView.setText(name);
        typeView.setText(typeName);
        // Type and description lines are GONE rather than INVISIBLE when blank, so the card
        // collapses around them.
        typeView.setVisibility(!StringUtils.isBlank(typeName) ? 0 : 8);
        descriptionView.setText(description);
        descriptionView.setVisibility(!StringUtils.isBlank(description) ? 0 : 8);
        summaryView.setText(summary);
        summaryView.setVisibility(StringUtils.isBlank(summary) ? 8 : 0);
    }

    /**
     * Clears recipes even when there is no view, then swaps the card row for a non-clickable
     * loading label in the recipe area.
     */
    public final void showLoading() {
        List emptyItems = kotlin.collections.CollectionsKt.emptyList();
        this.recipes = emptyItems;
        LifeFragmentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.recipeItems.setVisibility(8);
        TextView textView = binding.recipeState;
        textView.setVisibility(0);
        textView.setClickable(false);
        textView.setText(R.string.life_loading);
    }

    /**
     * Static variant that takes the fragment; it matches showLoading except that the state label
     * becomes clickable. Its listener from onViewCreated can only react in this error state,
     * because the loading and empty states leave it non-clickable.
     */
    public static final void showError(LifeFragment fragment) {
        List emptyItems = kotlin.collections.CollectionsKt.emptyList();
        fragment.recipes = emptyItems;
        LifeFragmentBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.recipeItems.setVisibility(8);
        TextView textView = binding.recipeState;
        textView.setVisibility(0);
        textView.setClickable(true);
        textView.setText(R.string.life_data_error);
    }

    /**
     * Restyles every chip from selectedIngredient: the matching key gets the selected state, a
     * bold typeface (style 1, while 0 is normal) and the selected content description with its
     * name. A null selectedIngredient leaves all chips unselected. Nothing calls this on its own,
     * so it must follow every change to the selection.
     */
    public final void refreshIngredientSelection() {
        java.util.Iterator it = this.ingredientViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            TextView textView = (TextView) entry.getValue();
            boolean selected = ObjectUtils.areEqual(key, this.selectedIngredient);
            textView.setSelected(selected);
            textView.setTypeface(null, selected ? 1 : 0);
            textView.setContentDescription(getString(selected ? R.string.life_curated_ingredient_selected : R.string.life_curated_ingredient_unselected, key));
        }
    }

    /**
     * Inflates the layout and requires each child view in a fixed order; three of them (the
     * ingredient scroll, the background and the scroll container) are only checked for presence,
     * not stored. The binding is created only when all are found.
     */
    public final android.view.View onCreateView(LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        LayoutInflater layoutInflater2 = layoutInflater;
        ViewGroup viewGroup2 = viewGroup;
        layoutInflater.getClass();
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View inflate = layoutInflater2.inflate(R.layout.life_fragment, viewGroup2, false);
        // i is updated before each lookup, so when a lookup fails it still holds the id of the
        // missing view for the report at the end.
        int i = R.id.life_entry_section;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_entry_section);
        if (linearLayout != null) {
            i = R.id.life_history_entry;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.life_history_entry);
            if (frameLayout != null) {
                i = R.id.life_history_preview;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_history_preview);
                if (textView != null) {
                    i = R.id.life_ingredient_list;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_ingredient_list);
                    if (linearLayout2 != null) {
                        i = R.id.life_ingredient_scroll;
                        if (((HorizontalScrollView) ViewBindings.findChildViewById(inflate, R.id.life_ingredient_scroll)) != null) {
                            i = R.id.life_oil_amount;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_oil_amount);
                            if (textView2 != null) {
                                i = R.id.life_oil_entry;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.life_oil_entry);
                                if (frameLayout2 != null) {
                                    i = R.id.life_oil_preview;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_oil_preview);
                                    if (textView3 != null) {
                                        i = R.id.life_recipe_first;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_recipe_first);
                                        if (linearLayout3 != null) {
                                            i = R.id.life_recipe_first_description;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_first_description);
                                            if (appCompatTextView != null) {
                                                i = R.id.life_recipe_first_name;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_first_name);
                                                if (textView4 != null) {
                                                    i = R.id.life_recipe_first_summary;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_first_summary);
                                                    if (textView5 != null) {
                                                        i = R.id.life_recipe_first_type;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_first_type);
                                                        if (textView6 != null) {
                                                            i = R.id.life_recipe_items;
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_recipe_items);
                                                            if (linearLayout4 != null) {
                                                                i = R.id.life_recipe_second;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_recipe_second);
                                                                if (linearLayout5 != null) {
                                                                    i = R.id.life_recipe_second_description;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_second_description);
                                                                    if (appCompatTextView2 != null) {
                                                                        i = R.id.life_recipe_second_name;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_second_name);
                                                                        if (textView7 != null) {
                                                                            i = R.id.life_recipe_second_summary;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_second_summary);
                                                                            if (textView8 != null) {
                                                                                i = R.id.life_recipe_second_type;
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_second_type);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.life_recipe_section;
                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_recipe_section);
                                                                                    if (linearLayout6 != null) {
                                                                                        i = R.id.life_recipe_state;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_recipe_state);
                                                                                        if (textView10 != null) {
                                                                                            i = R.id.life_redesign_background;
                                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.life_redesign_background)) != null) {
                                                                                                i = R.id.life_scroll;
                                                                                                if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.life_scroll)) != null) {
                                                                                                    i = R.id.life_source;
                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_source);
                                                                                                    if (textView11 != null) {
                                                                                                        i = R.id.life_state;
                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_state);
                                                                                                        if (textView12 != null) {
                                                                                                            i = R.id.life_tip_content;
                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.life_tip_content);
                                                                                                            if (textView13 != null) {
                                                                                                                i = R.id.life_tip_section;
                                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.life_tip_section);
                                                                                                                if (linearLayout7 != null) {
                                                                                                                    // The layout's root must be a FrameLayout, since it
                                                                                                                    // is cast here and stored as the binding root.
                                                                                                                    FrameLayout frameLayout3 = (FrameLayout) inflate;
                                                                                                                    this.binding = new LifeFragmentBinding(frameLayout3, linearLayout, frameLayout, textView, linearLayout2, textView2, frameLayout2, textView3, linearLayout3, appCompatTextView, textView4, textView5, textView6, linearLayout4, linearLayout5, appCompatTextView2, textView7, textView8, textView9, linearLayout6, textView10, textView11, textView12, textView13, linearLayout7);
                                                                                                                    frameLayout3.getClass();
                                                                                                                    return frameLayout3;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; e.g. if life_oil_preview is absent, i holds
        // its id and the message names that resource. No binding is stored in that case.
        ErrorUtils.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Chips and binding are dropped before calling super because their views are gone; later
     * coroutine callbacks then see a null binding and return early.
     */
    public final void onDestroyView() {
        this.ingredientViews.clear();
        this.binding = null;
        super.onDestroyView();
    }

    public final void onResume() {
        super.onResume();
        if (this.needsReload) {
            // The flag is cleared before the launch, so later resumes do not start the reload
            // again unless it is set anew.
            this.needsReload = false;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            viewLifecycleOwner.getClass();
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SuspendAction(4, this, null), 3);
        }
    }

    /**
     * Listeners with codes 0 to 5 go to the two cards, the recipe state label, the oil and history
     * entries and the page state label. They must be attached before loadCuratedRecipes, because
     * setOnClickListener makes a view clickable and the load then turns the state label
     * non-clickable; the reverse order would leave it tappable while loading.
     */
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        LifeFragmentBinding binding = this.binding;
        if (binding != null) {
            binding.recipeFirst.setOnClickListener(new LifeMenuClickListener(this, 0));
            binding.recipeSecond.setOnClickListener(new LifeMenuClickListener(this, 1));
            binding.recipeState.setOnClickListener(new LifeMenuClickListener(this, 2));
            binding.oilEntry.setOnClickListener(new LifeMenuClickListener(this, 3));
            binding.historyEntry.setOnClickListener(new LifeMenuClickListener(this, 4));
            binding.state.setOnClickListener(new LifeMenuClickListener(this, 5));
        }
        loadCuratedRecipes();
    }
}
