package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 5: the life tab after the splash shows the backend's recipes and opens a recipe's steps, its oil
 * entry opens the oil prices, whose province picker switches the province shown, and the /life/search
 * route shows the recommended words and the results of a keyword, a result opening its article; an empty keyword
 * only asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final ConsentedStart start = new ConsentedStart();

    @Test
    public void lifeShowsRecipesOilPricesAndSearchResults() throws Exception {
        FragmentActivity main = start.openMain();
        LifeFragment life = ConsentedStart.fragment(main, LifeFragment.class);
        await(life.getView(), "清蒸鲈鱼");
        life.binding.recipeFirst.performClick();
        await(open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), "大火蒸八分钟");
        // The history entry opens today's events in history.
        life.binding.historyEntry.performClick();
        await(open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), "第一个五年计划开始实施");

        life.binding.oilEntry.performClick();
        Activity oil = open(shadowOf(app).getNextStartedActivity());
        await(oil.getWindow().getDecorView(), "7.82");
        // The province picker lists the provinces with prices; the one chosen comes back to the prices page.
        oil.findViewById(R.id.life_oil_province).performClick();
        Intent pick = shadowOf(oil).getNextStartedActivityForResult().intent;
        Activity picker = open(pick);
        await(picker.getWindow().getDecorView(), "上海");
        RadioGroup provinces = picker.findViewById(R.id.life_oil_province_list);
        provinces.check(provinces.getChildAt(1).getId());
        picker.findViewById(R.id.life_oil_province_confirm).performClick();
        shadowOf(oil).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(oil.getWindow().getDecorView(), "7.78");

        AsterManager.getInstance().validateRoute("/life/search").navigate(main);
        Activity search = open(shadowOf(app).getNextStartedActivity());
        View page = search.getWindow().getDecorView();
        await(page, "养生");
        EditText input = search.findViewById(R.id.life_search_input);
        input.setText("鲈鱼");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(page, "家常菜：清蒸鲈鱼");
        // A result opens its content page.
        RecyclerView results = search.findViewById(R.id.life_search_results);
        results.getChildAt(0).performClick();
        for (int i = 0; i < 20; i++) {
            ConsentedStart.settle();
        }
        Intent content = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(103L, content.getLongExtra("article_id", 0L));
        // A cleared input shows the suggestions again (the search history with them); an empty keyword only asks
        // for one.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ConsentedStart.settle();
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        await(page, "搜索历史");
    }

    private Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void await(View root, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains(text) && texts.stream().noneMatch(t -> t.contains(text)); i++) {
            ConsentedStart.settle();
            texts.clear();
            collect(root, texts);
        }
        assertTrue(text + " not in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
