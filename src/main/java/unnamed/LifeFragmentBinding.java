/*
 * Gives callers one field per view of a layout under a FrameLayout root: history and oil entries
 * with preview texts, two recipe cards with name, type, summary and description texts, a recipe
 * state text, a tip section, and source and state texts. The constructor stores each argument in
 * the field of the same name, and getRoot hands back the root, as ViewBinding expects.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of x. */
public final class LifeFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other views are reached through their fields.
     */
    public final FrameLayout rootView;
    public final LinearLayout entrySection;
    public final FrameLayout historyEntry;
    public final TextView historyPreview;
    public final LinearLayout ingredientList;
    public final TextView oilAmount;
    public final FrameLayout oilEntry;
    public final TextView oilPreview;
    /**
     * The two recipe cards mirror each other field for field, so code that fills one card can fill
     * the other with the second set.
     */
    public final LinearLayout recipeFirst;
    /**
     * An AppCompatTextView where the matching name, type and summary are plain TextViews;
     * recipeSecondDescription has the same type.
     */
    public final AppCompatTextView recipeFirstDescription;
    public final TextView recipeFirstName;
    public final TextView recipeFirstSummary;
    public final TextView recipeFirstType;
    public final LinearLayout recipeItems;
    public final LinearLayout recipeSecond;
    public final AppCompatTextView recipeSecondDescription;
    public final TextView recipeSecondName;
    public final TextView recipeSecondSummary;
    public final TextView recipeSecondType;
    public final LinearLayout recipeSection;
    public final TextView recipeState;
    public final TextView source;
    public final TextView state;
    public final TextView tipContent;
    public final LinearLayout tipSection;

    /**
     * Takes all twenty-five views in field order; nothing is checked, so a null argument is stored
     * as is.
     */
    public LifeFragmentBinding(FrameLayout rootView, LinearLayout entrySection, FrameLayout historyEntry, TextView historyPreview, LinearLayout ingredientList, TextView oilAmount, FrameLayout oilEntry, TextView oilPreview, LinearLayout recipeFirst, AppCompatTextView recipeFirstDescription, TextView recipeFirstName, TextView recipeFirstSummary, TextView recipeFirstType, LinearLayout recipeItems, LinearLayout recipeSecond, AppCompatTextView recipeSecondDescription, TextView recipeSecondName, TextView recipeSecondSummary, TextView recipeSecondType, LinearLayout recipeSection, TextView recipeState, TextView source, TextView state, TextView tipContent, LinearLayout tipSection) {
        this.rootView = rootView;
        this.entrySection = entrySection;
        this.historyEntry = historyEntry;
        this.historyPreview = historyPreview;
        this.ingredientList = ingredientList;
        this.oilAmount = oilAmount;
        this.oilEntry = oilEntry;
        this.oilPreview = oilPreview;
        this.recipeFirst = recipeFirst;
        this.recipeFirstDescription = recipeFirstDescription;
        this.recipeFirstName = recipeFirstName;
        this.recipeFirstSummary = recipeFirstSummary;
        this.recipeFirstType = recipeFirstType;
        this.recipeItems = recipeItems;
        this.recipeSecond = recipeSecond;
        this.recipeSecondDescription = recipeSecondDescription;
        this.recipeSecondName = recipeSecondName;
        this.recipeSecondSummary = recipeSecondSummary;
        this.recipeSecondType = recipeSecondType;
        this.recipeSection = recipeSection;
        this.recipeState = recipeState;
        this.source = source;
        this.state = state;
        this.tipContent = tipContent;
        this.tipSection = tipSection;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
