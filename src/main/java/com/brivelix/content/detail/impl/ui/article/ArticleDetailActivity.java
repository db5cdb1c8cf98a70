/*
 * Shows one article in a Tencent X5 web view, wires the toolbar and interaction buttons, and logs
 * how long the article was read and when it was read to the end. onCreate binds every required
 * view, builds the ArticleCallbacks controller around the web view, configures the web view,
 * launches two collectors in the lifecycle scope and then asks the view model to load the article
 * id taken from the intent. The controller calls back into onArticlePageFinished, which starts the
 * read timer. queryScrollState runs a script in the page and hands its comma-separated result to a
 * callback. The readFinishReported flag gates both queryScrollState and reportReadFinish.
 * onDestroy cancels the two posted tasks, closes dialogs, logs the stay time and then dismantles
 * the web view in a fixed order.
 */
package com.brivelix.content.detail.impl.ui.article;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsPrivacyAccess;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ArticleScrollListener;
import unnamed.CollectionInfo;
import unnamed.X5InitCallback;
import unnamed.Sentinel;
import unnamed.ArticleDetailDefaultFactoryGetter;
import unnamed.ArticleDetailViewModel;
import unnamed.TbsInitGuard;
import unnamed.ArticleViewModelSupplier;
import unnamed.DetailDialog;
import unnamed.ArticleDetailBinding;
import unnamed.AdActiveFunction;
import unnamed.ToastHelper;
import unnamed.ObjectUtils;
import unnamed.ItemListAdapter;
import unnamed.ArticleCollectionItemUiModel;
import unnamed.CoroutineKey;
import unnamed.ActivityWebViewClient;
import kotlinx.coroutines.flow.MutableSharedFlow;
import unnamed.RunOnUiTask;
import unnamed.StatusLevel;
import unnamed.DetailDialogAction;
import unnamed.SwitchCallback;
import unnamed.CollectionCloseHandler;
import unnamed.Quill;
import unnamed.DialogDismissHandler;
import unnamed.UserSession;
import unnamed.BaseEdgeToEdgeActivity2;
import unnamed.LogLevel;
import unnamed.ArticleDetailClickHandler;
import unnamed.UpdateDialogBinding;
import unnamed.ArticleJsBridge;
import unnamed.TrackRecommendExpose;
import unnamed.LazyTimeoutLog;
import unnamed.MultiCaseFunction;
import kotlin.Result.Failure;
import unnamed.Preconditions2;
import unnamed.ChapterInfo;
import unnamed.CoroutineBuildersKt;
import unnamed.ArticleStateCollector;
import unnamed.FullscreenChromeClient;
import unnamed.BackPressHandler;
import unnamed.ArticleCallbacks;
import unnamed.ArticleDetailLifecycleCollector;
import unnamed.AsterManager;
import unnamed.DispatchFunction3;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

/**
 * 文章详情页：用 WebView 展示正文，并上报阅读时长与读完事件。
 */
public final class ArticleDetailActivity extends BaseEdgeToEdgeActivity2 {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Created on the first getViewModel call, not when the activity is constructed.
   */
  public final ViewModelLazy viewModel;
  public ArticleDetailBinding binding;
  /**
   * Assigned in onCreate; onPause, onResume and onDestroy throw through
   * ObjectUtils.throwUninitialized if it is still null.
   */
  public ArticleCallbacks webViewController;
  /**
   * Both dialogs are dismissed and set to null in onDestroy; collectionDialog is also replaced on
   * each showCollectionDialog call.
   */
  public DetailDialog detailDialog;
  public DetailDialog collectionDialog;
  /**
   * When true, onResume reloads the article once a UserSession capability is available and its
   * theme is active, and then clears the flag.
   */
  public boolean reloadOnResume;
  /**
   * Wall-clock millis; 0 means the timer has not started. The first page-finished sets it, and
   * each stay-duration log resets it to the current time.
   */
  public long readStartTime;
  public String articleSource;
  public String articleTitle;
  /**
   * Set by reportReadFinish; while true, queryScrollState and reportReadFinish both return at
   * once.
   */
  public boolean readFinishReported;
  public int lastScrollHeight;
  public int lastScrollTop;
  public long lastScrollCheckTime;
  /**
   * Posted through the controller and removed from it in onDestroy before the web view is
   * destroyed.
   */
  public final RunOnUiTask scrollCheckTask;
  public final RunOnUiTask readProgressTask;
  /** Set when the page is torn down, so a late page-finished posts no checks. */
  public boolean released;
  /** The web view's load progress when its page last finished; the checks wait for targetProgress. */
  public int progress;
  public final int targetProgress = 100;
  /** Handed to the web view controller before each load. */
  public Object clickListener;
  public final Object finishListener;
  /** The html last loaded, and how many loads were started. */
  public String sourceTag;
  public int retryCount;

  public ArticleDetailActivity() {
    ArticleDetailDefaultFactoryGetter factoryProducer = new ArticleDetailDefaultFactoryGetter(this);
    // ViewModelLazy takes the view model class, a store producer, a factory producer and an extras
    // producer, in that order.
    viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class),
            new ArticleViewModelSupplier(this, 0),
            factoryProducer,
            new ArticleViewModelSupplier(this, 1)
    );
    // Start as empty strings rather than null, so the stay log prints an empty title until one is
    // set.
    articleSource = "";
    articleTitle = "";
    scrollCheckTask = new RunOnUiTask(this, 0);
    readProgressTask = new RunOnUiTask(this, 1);
    finishListener = new DispatchFunction3(this, 6);
  }

  /**
   * The web view finished a page: the read timer starts with the first one, and the listener the
   * last load handed to the controller schedules the scroll checks.
   */
  public final void onArticlePageFinished() {
    // Only the first finished page starts the timer. If it started at 5000, a later page finishing
    // at 9000 leaves it at 5000 until reportStayDuration resets it.
    if (this.readStartTime <= 0) {
      this.readStartTime = System.currentTimeMillis();
    }
    ArticleCallbacks controller = this.webViewController;
    // Records the load progress for the checks scheduled by the listener. The controller field is
    // read without a null check because onCreate assigns it before any load starts.
    this.progress = controller.webView.getProgress();
    // The controller holds no listener until a load has handed it one, so the null case simply
    // does nothing.
    if (controller.finishListener != null) {
      ((kotlin.jvm.functions.Function0) controller.finishListener).invoke();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflated with no parent; the view becomes the content view only after every child has been
    // found.
    View view = getLayoutInflater().inflate(R.layout.content_detail_activity_article_detail, null, false);
    ArticleDetailBinding articleBinding = null;
    // Holds the id currently being looked up, so the failure message names the first id that was
    // not found.
    int missingId;
    // 逐个查找必需的子 View，遇到缺失即停止
    bindViews:
    {
      // Each break leaves articleBinding null. The order of lookups only decides which id the
      // error reports.
      missingId = R.id.content_detail_article_back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, missingId);
      if (back == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_collection;
      TextView collection = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (collection == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_collection_group;
      Group collectionGroup = (Group) ViewBindings.findChildViewById(view, missingId);
      if (collectionGroup == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_comment;
      TextView comment = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (comment == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_error;
      TextView error = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (error == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_error_group;
      LinearLayout errorGroup = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
      if (errorGroup == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_favorite;
      LinearLayout favorite = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
      if (favorite == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_favorite_count;
      TextView favoriteCount = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (favoriteCount == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_favorite_icon;
      ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
      if (favoriteIcon == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_interaction_bar;
      LinearLayout interactionBar = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
      if (interactionBar == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_like;
      LinearLayout like = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
      if (like == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_like_count;
      TextView likeCount = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (likeCount == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_like_icon;
      ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
      if (likeIcon == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
      if (loading == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_next;
      TextView next = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (next == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_previous;
      TextView previous = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (previous == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_retry;
      Button retry = (Button) ViewBindings.findChildViewById(view, missingId);
      if (retry == null) {
        break bindViews;
      }
      // The root doubles as the binding's root field and as a second layout field.
      LinearLayout rootLayout = (LinearLayout) view;
      missingId = R.id.content_detail_article_status_bar_spacer;
      // The status bar spacer must exist, but it is not kept in the binding.
      if ((CommonStatusBarSpacerView) ViewBindings.findChildViewById(view, missingId) == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
      if (toolbar == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (toolbarTitle == null) {
        break bindViews;
      }
      missingId = R.id.content_detail_article_web_view;
      WebView articleWebView = (WebView) ViewBindings.findChildViewById(view, missingId);
      if (articleWebView == null) {
        break bindViews;
      }
      articleBinding = new ArticleDetailBinding(rootLayout, back, collection, collectionGroup,
              comment, error, errorGroup, favorite, favoriteCount,
              favoriteIcon, interactionBar, like, likeCount, likeIcon,
              loading, next, previous, retry, rootLayout,
              toolbar, toolbarTitle, articleWebView);
    }
    if (articleBinding == null) {
      // Builds the message from the resource name of the missing id. The return keeps the rest of
      // onCreate from running with a null binding.
      Preconditions2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return;
    }
    this.binding = articleBinding;
    setContentView(view);
    // The bottom padding is read before any inset has been applied and is passed to the insets
    // listener. requestApplyInsets then asks for a fresh dispatch so the listener runs.
    int initialPaddingBottom = articleBinding.root.getPaddingBottom();
    ViewCompat.setOnApplyWindowInsetsListener(
            articleBinding.root,
            new LazyTimeoutLog(initialPaddingBottom, 7)
    );
    ViewCompat.requestApplyInsets(articleBinding.root);
    WebView webView = articleBinding.webView;
    LinearLayout linearLayout = articleBinding.toolbar;
    // The same bridge instance goes to the controller and is registered on the page as
    // PageClickHandler. onDestroy removes it under that same name.
    ArticleJsBridge articleJsBridge = new ArticleJsBridge(this);
    // A function reference to onArticlePageFinished, so the controller can report page-finished
    // events back to this activity.
    AdActiveFunction onPageFinished = new AdActiveFunction(0, this,
            ArticleDetailActivity.class,
            "onArticlePageFinished",
            "onArticlePageFinished()V", 0, 1);
    ArticleCallbacks controller = new ArticleCallbacks(
            this, webView, linearLayout,
            articleJsBridge,
            onPageFinished
    );
    this.webViewController = controller;
    // The flag is shared across instances. Only the call that flips it from false to true sets the
    // privacy switches and starts X5 pre-init, so a second article screen skips this block.
    if (TbsInitGuard.started.compareAndSet(false, true)) {
      Context applicationContext = getApplicationContext();
      // 关闭 TBS 内核对设备信息的读取
      TbsPrivacyAccess.DeviceId.setEnabled(false);
      TbsPrivacyAccess.Imsi.setEnabled(false);
      TbsPrivacyAccess.AndroidId.setEnabled(false);
      TbsPrivacyAccess.MacAddress.setEnabled(false);
      TbsPrivacyAccess.AndroidVersion.setEnabled(false);
      TbsPrivacyAccess.DeviceModel.setEnabled(false);
      TbsPrivacyAccess.AppList.setEnabled(false);
      // Called only after every privacy switch above has been turned off.
      QbSdk.preInit(applicationContext, true, new X5InitCallback());
    }
    // Fills any area the page has not painted with the article background color.
    webView.setBackgroundColor(getColor(R.color.content_detail_article_background));
    WebSettings settings = webView.getSettings();
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    // Each load goes to the network instead of the HTTP cache.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setDatabaseEnabled(true);
    settings.setSupportZoom(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setAllowFileAccess(false);
    settings.setAllowContentAccess(true);
    settings.setSavePassword(false);
    // Scripts may open windows on their own, and media may start playing without a user gesture.
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setMediaPlaybackRequiresUserGesture(false);
    webView.addJavascriptInterface(articleJsBridge, "PageClickHandler");
    webView.setWebViewClient(new ActivityWebViewClient(controller, 1));
    webView.setWebChromeClient(new FullscreenChromeClient(controller));
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Bound to this activity's lifecycle, so the callback is removed when the activity is
    // destroyed.
    getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
    // The integer passed to ArticleDetailClickHandler picks the action for each button (0 to 4).
    // Like, favorite and comment use MultiCaseFunction cases that are given no reference to the
    // activity.
    Sentinel.setOnClick(
            articleBinding.back,
            new ArticleDetailClickHandler(this, 0)
    );
    Sentinel.setOnClick(
            articleBinding.retry,
            new ArticleDetailClickHandler(this, 1)
    );
    Sentinel.setOnClick(
            articleBinding.previous,
            new ArticleDetailClickHandler(this, 2)
    );
    Sentinel.setOnClick(
            articleBinding.next,
            new ArticleDetailClickHandler(this, 3)
    );
    Sentinel.setOnClick(
            articleBinding.collection,
            new ArticleDetailClickHandler(this, 4)
    );
    Sentinel.setOnClick(articleBinding.like, new MultiCaseFunction(15));
    Sentinel.setOnClick(articleBinding.favorite, new MultiCaseFunction(16));
    Sentinel.setOnClick(articleBinding.comment, new MultiCaseFunction(17));
    // Both collectors run in lifecycleScope and are cancelled with it when the activity is
    // destroyed.
    CoroutineBuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            null, null,
            new ArticleStateCollector(this, null),
            3
    );
    CoroutineBuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            null, null,
            new ArticleDetailLifecycleCollector(this, null),
            3
    );
    // Comes after both collectors are launched, so they are already collecting when the load
    // starts changing state.
    getViewModel().loadArticle(getArticleId(), true);
  }

  @Override
  public final void onDestroy() {
    ArticleCallbacks controller = this.webViewController;
    if (controller == null) {
      ObjectUtils.throwUninitialized("webViewController");
      throw null;
    }
    // Set before anything is torn down, so work arriving late can see that the page is gone.
    this.released = true;
    controller.removeCallbacks(this.scrollCheckTask);
    ArticleCallbacks controller2 = this.webViewController;
    if (controller2 == null) {
      ObjectUtils.throwUninitialized("webViewController");
      throw null;
    }
    controller2.removeCallbacks(this.readProgressTask);
    AppCompatDialog dialog = this.detailDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    this.detailDialog = null;
    AppCompatDialog dialog2 = this.collectionDialog;
    if (dialog2 != null) {
      dialog2.dismiss();
    }
    this.collectionDialog = null;
    // Runs while the view model and timer are still intact; it logs nothing if no article id or
    // start time was ever set.
    reportStayDuration();
    ArticleCallbacks controller3 = this.webViewController;
    if (controller3 == null) {
      ObjectUtils.throwUninitialized("webViewController");
      throw null;
    }
    WebView webView = controller3.webView;
    // Only when a fullscreen custom view is showing is the chrome client asked to hide it. This
    // happens before the client is detached below.
    if (controller3.customView != null) {
      WebChromeClient webChromeClient = webView.getWebChromeClient();
      if (webChromeClient != null) {
        webChromeClient.onHideCustomView();
      }
    }
    // Loading is stopped and both clients are detached first, so no page or chrome callbacks reach
    // the activity during teardown. The JS interface is then removed, the page is blanked, child
    // views are cleared and the view is destroyed, with super.onDestroy last.
    webView.stopLoading();
    webView.setWebChromeClient(null);
    webView.setWebViewClient(null);
    webView.removeJavascriptInterface("PageClickHandler");
    webView.loadUrl("about:blank");
    webView.removeAllViews();
    webView.destroy();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    ArticleCallbacks controller = this.webViewController;
    if (controller != null) {
      // The web view is paused before super.onPause; in onResume it is resumed after
      // super.onResume.
      controller.webView.onPause();
    } else {
      ObjectUtils.throwUninitialized("webViewController");
      throw null;
    }
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ArticleCallbacks controller = this.webViewController;
    Long currentId = null;
    if (controller == null) {
      ObjectUtils.throwUninitialized("webViewController");
      throw null;
    }
    controller.webView.onResume();
    if (this.reloadOnResume) {
      Object session;
      try {
        // Any exception from the capability lookup is wrapped in a Failure, which the check below
        // treats like a missing session.
        session = (UserSession) AsterManager.instance.getCapability(UserSession.class);
      } catch (Throwable th) {
        session = new Failure(th);
      }
      // If there is no session or the theme is not active, the flag stays set and the reload is
      // tried again on the next resume.
      if ((UserSession) (session instanceof Failure ? null : session) != null && UserSession.isThemeActive()) {
        this.reloadOnResume = false;
        ArticleDetailViewModel store = getViewModel();
        // Prefers the view model's current article and falls back to the intent id. A current id
        // of 0 reloads the intent's id, and a current id of 42 reloads 42.
        long articleId = getViewModel().currentArticleId;
        Long boxedId = articleId;
        if (articleId > 0L) {
          currentId = boxedId;
        }
        store.loadArticle(currentId != null ? currentId.longValue() : getArticleId(), true);
      }
    }
  }

  public final void showMessage(int messageRes) {
    Handler handler = ToastHelper.handler;
    ToastHelper.show(this, messageRes, StatusLevel.INFO);
  }

  /**
   * Returns fallback for 0 or less and the plain number below 10000. Otherwise it divides by 10000
   * and adds the unit string: 12345 gives "1.2" plus the unit, and 19999 rounds to "2.0".
   * String.format uses the default locale, so the decimal separator can be a comma.
   */
  public final String formatCount(int count, String fallback) {
    if (count <= 0) {
      return fallback;
    }
    int unit = 10000;
    if (count < 10000) {
      return String.valueOf(count);
    }
    String string = getString(R.string.content_detail_count_ten_thousand_unit);
    double value = count / ((double) unit);
    String format = String.format("%.1f%s", Arrays.copyOf(new Object[]{Double.valueOf(value), string}, 2));
    return format;
  }

  public final void showCollectionDialog(ChapterInfo collectionInfo) {
    // Does nothing while the activity is finishing or destroyed, or when the chapter has no
    // articles.
    if (isFinishing() || isDestroyed() || collectionInfo.articles.isEmpty()) {
      return;
    }
    // The old sheet is dismissed before the series check. So a chapter with articles but no
    // collection closes the current sheet and opens no new one.
    AppCompatDialog dialog = this.collectionDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    CollectionInfo series = collectionInfo.collection;
    if (series == null) {
      return;
    }
    DetailDialog sheet = new DetailDialog(this);
    // Stored before show so onDestroy can dismiss it.
    this.collectionDialog = sheet;
    UpdateDialogBinding dialogBinding = UpdateDialogBinding.inflate(getLayoutInflater());
    RecyclerView recyclerView = (RecyclerView) dialogBinding.recyclerView;
    ItemListAdapter adapter = new ItemListAdapter(
            new DetailDialogAction(sheet, this, 0)
    );
    ((TextView) dialogBinding.titleText).setText(getString(R.string.content_detail_collection_dialog_title, series.title));
    ((TextView) dialogBinding.countText).setText(getString(R.string.content_detail_collection_episode_count, Integer.valueOf(series.count)));
    Sentinel.setOnClick((ImageButton) dialogBinding.closeButton, new CollectionCloseHandler(sheet, 0));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    ArticleScrollListener articleScrollListener = new ArticleScrollListener(adapter, this);
    recyclerView.addOnScrollListener(articleScrollListener);
    List episodes = collectionInfo.articles;
    // Replaces the adapter's own list in place and then tells the adapter that every item changed.
    ArrayList items = adapter.items;
    items.clear();
    items.addAll(episodes);
    adapter.notifyDataSetChanged();
    sheet.setContentView((FrameLayout) dialogBinding.root);
    // The dismiss handler receives the dialog binding, this activity and the sheet.
    sheet.setOnDismissListener(new DialogDismissHandler(
            0, dialogBinding, this, sheet
    ));
    sheet.show();
  }

  public final long getArticleId() {
    // The id may arrive as a long or an int extra. A positive long wins; otherwise the int extra
    // is read. getLongExtra returns its default when the key holds an int, so an int 7 yields 7,
    // and a missing key yields 0.
    Long articleId = Long.valueOf(getIntent().getLongExtra("article_id", 0L));
    if (articleId.longValue() <= 0) {
      articleId = null;
    }
    return articleId != null ? articleId.longValue() : getIntent().getIntExtra("article_id", 0);
  }

  public final void reportStayDuration() {
    long articleId = this.getViewModel().currentArticleId;
    // Nothing is logged and the timer is not reset without a current article or a started timer.
    if (articleId <= 0 || readStartTime <= 0) {
      return;
    }
    CopyOnWriteArrayList sinks = Quill.sinks;
    LogLevel level = LogLevel.INFO;
    // The message is built only when some sink accepts INFO for this tag. If building it throws,
    // that exception is dispatched in place of the message.
    ArrayList targets = Quill.sinksFor(level, "ArticleDetailActivity");
    if (!targets.isEmpty()) {
      String message = null;
      try {
        message = "article_read_end article_id=" + articleId + ", article_title=" + this.articleTitle
                + ", stay_duration=" + (System.currentTimeMillis() - this.readStartTime);
      } catch (Throwable e) {
        Quill.dispatch(targets, level, "ArticleDetailActivity", e, "Quill message supplier failed.");
      }
      if (message != null) {
        Quill.dispatch(targets, level, "ArticleDetailActivity", null, message);
      }
    }
    // Reset even when no sink took the log, so the next report measures from here. If the timer
    // started at 10000 and now is 25000, the log shows stay_duration=15000 and the timer becomes
    // 25000.
    readStartTime = System.currentTimeMillis();
  }

  public final void reportReadFinish() {
    // Returns without a current article; the flag is set before logging, so later calls return
    // here.
    if (this.readFinishReported || this.getViewModel().currentArticleId <= 0) {
      return;
    }
    this.readFinishReported = true;
    CopyOnWriteArrayList sinks = Quill.sinks;
    LogLevel level = LogLevel.INFO;
    ArrayList targets = Quill.sinksFor(level, "ArticleDetailActivity");
    if (!targets.isEmpty()) {
      String message = null;
      try {
        message = "article_read_finish article_id=" + this.getViewModel().currentArticleId
                + ", article_title=" + this.getViewModel().lastSource
                + ", stay_duration=" + (System.currentTimeMillis() - this.readStartTime);
      } catch (Throwable e) {
        Quill.dispatch(targets, level, "ArticleDetailActivity", e, "Quill message supplier failed.");
      }
      if (message != null) {
        Quill.dispatch(targets, level, "ArticleDetailActivity", null, message);
      }
    }
    // Recommendation exposure is emitted only when the view model has no articles but does have
    // recommendations, and only for a positive article id.
    ArticleDetailViewModel store = this.getViewModel();
    ArrayList<ArticleCollectionItemUiModel> recommendations = store.recommendations;
    if (store.articles.isEmpty() && !recommendations.isEmpty()) {
      long articleId = store.currentArticleId;
      if (articleId > 0) {
        MutableSharedFlow events = store.events;
        List<ArticleCollectionItemUiModel> items = recommendations;
        // The list is sized to the recommendation count and filled with each item's id in list
        // order.
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
          ids.add(Long.valueOf(((ArticleCollectionItemUiModel) it.next()).id));
        }
        // tryEmit does not suspend, and its result is not checked.
        events.tryEmit(new TrackRecommendExpose(articleId, ids));
      }
    }
  }
  @Override
  public final ArticleDetailViewModel getViewModel() {
    // The first call creates the view model through the lazy holder set up in the constructor.
    return (ArticleDetailViewModel) this.viewModel.getValue();
  }

  public final void queryScrollState(String trigger) {
    // Stops once the read finish has been reported, or when no article is current.
    if (this.readFinishReported || this.getViewModel().currentArticleId <= 0 || this.readFinishReported || this.getViewModel().currentArticleId <= 0) {
      return;
    }
    // The script returns "remaining,scrollHeight,clientHeight,ratio,scrollTop,bottomVisible" to
    // SwitchCallback together with the trigger. For a height of 3000, a viewport of 800 and
    // scrollTop 2200, remaining is 0 and the ratio is 1.0000. The content bottom counts as visible
    // up to 120 px below the viewport.
    ArticleCallbacks controller = this.webViewController;
    if (controller != null) {
      // 读取当前滚动位置、页面高度以及正文底部是否已进入可视区
      controller.evaluateJavascript("(function() {\n                var vv = window.visualViewport;\n                var scrollTop = window.pageYOffset || document.documentElement.scrollTop || document.body.scrollTop || 0;\n                var clientHeight = window.innerHeight || document.documentElement.clientHeight || document.body.clientHeight || 0;\n                if (vv) {\n                    scrollTop = Math.max(scrollTop, vv.pageTop || 0);\n                    clientHeight = vv.height || clientHeight;\n                }\n                var scrollHeight = Math.max(document.body.scrollHeight, document.documentElement.scrollHeight, document.body.offsetHeight, document.documentElement.offsetHeight);\n                var remaining = scrollHeight - scrollTop - clientHeight;\n                var maxScroll = Math.max(1, scrollHeight - clientHeight);\n                var scrollRatio = scrollHeight > clientHeight ? (scrollTop + clientHeight) / scrollHeight : 1;\n                var content = document.querySelector('.article-content');\n                var contentBottomVisible = content ? (content.getBoundingClientRect().bottom <= clientHeight + 120) : 0;\n                return remaining + ',' + scrollHeight + ',' + clientHeight + ',' + scrollRatio.toFixed(4) + ',' + scrollTop + ',' + (contentBottomVisible ? 1 : 0);\n            })();", new SwitchCallback(7, this, trigger));
    } else {
      ObjectUtils.throwUninitialized("webViewController");
      throw null;
    }
  }
}
