/*
 * Shows the user's collected items as a two-column grid split into article, video and course tabs,
 * starting on the article tab. onCreate checks and binds the layout, wires the back and tab
 * listeners, configures the grid and adapter, then calls selectContentType(ARTICLE) to start the
 * first load. selectContentType restyles the tabs and replaces job with a new ResumableTask
 * coroutine. onResume relaunches that same task on every resume after the first, so returning to
 * the screen reloads the current tab. Each launch cancels the previous job first, so job is the
 * handle on the load that is still running.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.ActivityInitializer;
import unnamed.ActivityUserMineCollectionBinding;
import unnamed.ContentAdapter;
import unnamed.TabClickListener;
import unnamed.ContentType;
import kotlinx.coroutines.Job;
import unnamed.CoroutineLauncher;
import unnamed.ErrorThrower;
import unnamed.ObjectUtils;
import unnamed.ReceiverCallbackDispatcher;
import unnamed.ResumableTask;
import unnamed.SpacingItemDecoration;
import unnamed.UserMineRepositoryImpl;

/** Mine 收藏列表。 */
public final class UserMineCollectionActivity extends AppCompatActivity {
    /**
     * Assigned 0 in the static initializer and not changed anywhere in this class.
     */
    public static final int STABLE;
    public final UserMineRepositoryImpl repository = new UserMineRepositoryImpl();
    /**
     * The dispatcher gets this activity, its class, the method name openContentDetail and its JVM
     * descriptor (one UserMineContentTarget argument, void return).
     */
    public final ContentAdapter adapter = new ContentAdapter(new ReceiverCallbackDispatcher(1, this,
            UserMineCollectionActivity.class, "openContentDetail",
            "openContentDetail(Lcom/brivelix/user/impl/model/domain/UserMineContentTarget;)V", 0, 14));
    /**
     * Null until onCreate assigns it; every read below checks for null first and reports "binding"
     * through throwUninitializedPropertyAccess.
     */
    public ActivityUserMineCollectionBinding binding;
    /**
     * The running load; set on the first tab selection and replaced on later selections and
     * resumes, and never set back to null here.
     */
    public Job job;
    /**
     * Starts as ARTICLE, yet the first selectContentType(ARTICLE) still loads because job is null
     * at that point.
     */
    public ContentType contentType = ContentType.ARTICLE;
    /**
     * False until the first onResume, which only sets it; later resumes trigger a reload.
     */
    public boolean resumed;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        View view = getLayoutInflater().inflate(R.layout.activity_user_mine_collection, null, false);
        // missingId is moved forward before each lookup, so the final error names the first view
        // that could not be found.
        int missingId = R.id.user_collection_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.user_collection_back);
        if (backButton != null) {
            missingId = R.id.user_collection_empty;
            FrameLayout emptyView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.user_collection_empty);
            if (emptyView != null) {
                missingId = R.id.user_collection_list;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.user_collection_list);
                if (listView != null) {
                    missingId = R.id.user_collection_tab_article;
                    TextView tabArticle = (TextView) ViewBindings.findChildViewById(view, R.id.user_collection_tab_article);
                    if (tabArticle != null) {
                        missingId = R.id.user_collection_tab_course;
                        TextView tabCourse = (TextView) ViewBindings.findChildViewById(view,
                                R.id.user_collection_tab_course);
                        if (tabCourse != null) {
                            missingId = R.id.user_collection_tab_video;
                            TextView tabVideo = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.user_collection_tab_video);
                            if (tabVideo != null) {
                                LinearLayout root;
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                binding = new ActivityUserMineCollectionBinding(root = (LinearLayout) view, backButton,
                                        emptyView, listView, tabArticle, tabCourse, tabVideo, 0);
                                setContentView(root);
                                ActivityUserMineCollectionBinding clickBinding = binding;
                                if (clickBinding == null) {
                                    ObjectUtils.throwUninitializedPropertyAccess("binding");
                                    throw null;
                                }
                                ((ImageButton) clickBinding.backButton).setOnClickListener(new TabClickListener(this, 0));
                                ((TextView) clickBinding.tabArticle).setOnClickListener(new TabClickListener(this, 1));
                                ((TextView) clickBinding.tabVideo).setOnClickListener(new TabClickListener(this, 2));
                                ((TextView) clickBinding.tabCourse).setOnClickListener(new TabClickListener(this, 3));
                                ActivityUserMineCollectionBinding listBinding = binding;
                                if (listBinding == null) {
                                    ObjectUtils.throwUninitializedPropertyAccess("binding");
                                    throw null;
                                }
                                RecyclerView list = (RecyclerView) listBinding.list;
                                // At density 3.0 the spacing below becomes 30 and 24 pixels.
                                float density = list.getResources().getDisplayMetrics().density;
                                list.setLayoutManager(new GridLayoutManager(this, 2));
                                list.addItemDecoration(new SpacingItemDecoration(kotlin.math.MathKt.roundToInt(10.0F * density),
                                        kotlin.math.MathKt.roundToInt(8.0F * density)));
                                list.setAdapter(adapter);
                                // Selects the initial tab and launches the first load; onResume
                                // skips its reload on the first resume.
                                selectContentType(ContentType.ARTICLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already started loading.
        if (!resumed) {
            resumed = true;
            return;
        }
        // Cancels whatever load is running before starting the reload, so two loads never overlap
        // from this path.
        Job previousJob = job;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // Unlike the tab path, no type is passed; the task is given only this activity, whose
        // contentType field holds the current tab.
        job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ResumableTask(20, this, null), 3);
    }

    public final void setTabSelected(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTextColor(selected ? getColor(R.color.user_mine_brand) : getColor(R.color.user_mine_text_secondary));
    }

    public final void selectContentType(ContentType nextType) {
        // Because job is never cleared, once any load has started, re-selecting the current tab is
        // ignored even after that load finished; a fresh load for it then comes only from
        // onResume.
        if (contentType == nextType && job != null) {
            return;
        }
        contentType = nextType;
        ActivityUserMineCollectionBinding articleBinding = binding;
        if (articleBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        TextView tabArticle = (TextView) articleBinding.tabArticle;
        ContentType article = ContentType.ARTICLE;
        boolean selected = false;
        // nextType equals contentType after the assignment above, so this test matches the video
        // and course checks.
        setTabSelected(tabArticle, nextType == article);
        ActivityUserMineCollectionBinding videoBinding = binding;
        if (videoBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        setTabSelected((TextView) videoBinding.tabVideo, contentType == ContentType.VIDEO);
        ActivityUserMineCollectionBinding courseBinding = binding;
        if (courseBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        // The ternary reduces to contentType == COURSE, since selected is false.
        setTabSelected((TextView) courseBinding.tabCourse, contentType == ContentType.COURSE ? true : selected);
        Job previousJob = job;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // A new task for the updated contentType, launched in the lifecycle scope so it ends with
        // the activity.
        job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ResumableTask(20, this, null), 3);
    }
}
