/*
 * Looks up direct children of Material toolbars: a SearchBar's navigation ImageButton and a
 * toolbar's TextViews with given text. The static ProviderDispatcher is built once at class load,
 * and neither lookup uses it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;

public abstract class SearchViewUtils {
    public static final ProviderDispatcher viewPool;

    static {
        viewPool = new ProviderDispatcher(12);
    }

    public static ImageButton findNavigationButton(SearchBar searchBar) {
        Drawable navigationIcon = searchBar.getNavigationIcon();
        // With no navigation icon there is nothing to match, so null is returned before any scan.
        if(navigationIcon == null) {
            return null;
        }
        for(int i = 0; i < searchBar.getChildCount(); ++i) {
            View child = searchBar.getChildAt(i);
            // Only the identical Drawable instance matches, not a copy that looks the same.
            if((child instanceof ImageButton) && ((ImageButton)child).getDrawable() == navigationIcon) {
                return (ImageButton)child;
            }
        }
        return null;
    }

    public static ArrayList findTextViewsByText(MaterialToolbar toolbar, CharSequence text) {
        ArrayList result = new ArrayList();
        for(int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            // TextUtils.equals compares characters, so a styled Spanned matches a plain String
            // with the same text.
            if(child instanceof TextView && TextUtils.equals(((TextView)child).getText(), text)) {
                result.add(((TextView)child));
            }
        }
        return result;
    }
}
