/*
 * A single Function0 whose invoke picks one of many unrelated actions by the integer id fixed at
 * construction and applies it to the stored target, which each branch casts to the type it
 * expects. Some branches build and return objects: a DAO, view-model factories and providers, view
 * bindings, a Retrofit service, a header map or iterators. Others run a side effect and return
 * Unit, and several hand target to LibraryLambdas.call. Any Throwable from a branch, checked or
 * not, leaves invoke unchanged through sneakyThrow. The caller must pair each id with a target of
 * the matching type, or the cast in that branch throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallerLauncher;
import com.bumptech.glide.request.FutureTarget;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.paging.DataSource;
import androidx.paging.LegacyPagingSource;
import androidx.paging.LivePagedList;
import androidx.room.paging.CommonLimitOffsetImpl;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.viewbinding.ViewBindings;

import com.brivelix.analytics.internal.storage.AnalyticsDatabase_Impl;
import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity;
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.earn.impl.ui.activity.EarnRulesActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import kotlin.Unit;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Function0 whose behaviour is selected by {@code id}, applied to {@code target}.
 */
public final class DispatchFunction3 implements Function0 {

    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own case, 21 always throws, and any
     * other value falls through to the default LivePagedList call.
     */
    public final int id;

    /**
     * The one argument every branch works on. Its type depends on id: for example an Object[] for
     * 5, a transaction id String for 8 and a File for 22.
     */
    public final Object target;

    /**
     * Fixes id at 3, so invoke reports a PERSISTENCE_FAILURE rejection to the callback; the
     * pipeline argument is not stored.
     */
    public DispatchFunction3(SwitchCallback callback, AnalyticsEventPipeline pipeline) {
        this.id = 3;
        this.target = callback;
    }

    /**
     * General constructor; the caller must give the target type that case i2 casts to.
     */
    public DispatchFunction3(Object obj, int i2) {
        this.id = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits inside the try so that checked exceptions, such as those from
        // getPackageInfo or FutureTarget.get, can leave a method that declares none.
        try {
            int id = this.id;
            Activity currentActivity = null;
            // Stays null on every path that returns it. The dialog branches reach their return
            // only if ErrorThrower.raise returns.
            Object result = null;
            Object target = this.target;
            switch (id) {
                case 0:
                    // Case 0 returns the contract held by the launcher.
                    return ((ActivityResultCallerLauncher) target).getContract();
                case 1: {
                    AnalyticsDatabase_Impl database = (AnalyticsDatabase_Impl) target;
                    // Each call builds a new DAO over the given database.
                    return new AnalyticsEventDao(database);
                }
                // Case 2 runs the pipeline's network-available handler and returns Unit.
                case 2:
                    ((AnalyticsEventPipeline) target).onNetworkAvailableSafely();
                    return Unit.INSTANCE;
                case 3: {
                    SwitchCallback callback = (SwitchCallback) target;
                    // The error code is always PERSISTENCE_FAILURE, whatever the caller was doing.
                    EventErrorCode code = EventErrorCode.PERSISTENCE_FAILURE;
                    callback.invoke(new Rejected(code));
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Case 4 builds a map with four entries (app_id, device_id, platform and
                    // app_version), taking the device id and context from the holder inside the
                    // FrameCache.
                    FrameCache frameCache = (FrameCache) target;
                    Pair appIdPair = new Pair("app_id", "<APP_ID>");
                    MultiRoleHolder multiRoleHolder = (MultiRoleHolder) frameCache.holder;
                    String deviceId = multiRoleHolder.getDeviceId();
                    Pair deviceIdPair = new Pair("device_id", deviceId);
                    Pair platformPair = new Pair("platform", "android");
                    Context context = (Context) multiRoleHolder.context;
                    // getPackageInfo throws the checked NameNotFoundException if the package
                    // cannot be found, and it is rethrown through sneakyThrow.
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // A null versionName becomes an empty string, so the map never holds a null
                    // value.
                    String appVersion = versionName == null ? "" : versionName;
                    return MapsKt.mapOf(appIdPair, deviceIdPair, platformPair, new Pair("app_version", appVersion));
                }
                case 5: {
                    Object[] array = (Object[]) target;
                    // Case 5 returns an iterator over the target array.
                    return ArrayIteratorKt.iterator(array);
                }
                case 6: {
                    ArticleDetailActivity activity = (ArticleDetailActivity) target;
                    Unit unit = Unit.INSTANCE;
                    // Schedules only while the activity is not released and progress has reached
                    // targetProgress; otherwise it returns Unit and posts nothing. When it
                    // schedules, scrollCheckTask runs after 450 ms and readProgressTask after 1500
                    // ms on the controller's handler.
                    if (!activity.released && activity.progress == activity.targetProgress) {
                        ArticleCallbacks articleCallbacks = activity.webViewController;
                        if (articleCallbacks == null) {
                            // The Kotlin helper throws for the unset lateinit property, so the
                            // line after it is not reached.
                            Intrinsics.throwUninitializedPropertyAccessException("webViewController");
                            throw null;
                        }
                        RunOnUiTask listener = activity.scrollCheckTask;
                        articleCallbacks.handler.postDelayed(listener, 450L);
                        ArticleCallbacks articleCallbacks2 = activity.webViewController;
                        if (articleCallbacks2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webViewController");
                            throw null;
                        }
                        RunOnUiTask listener2 = activity.readProgressTask;
                        articleCallbacks2.handler.postDelayed(listener2, 1500L);
                    }
                    return unit;
                }
                case 7: {
                    Activity activity = (AuthCurrentMobileBindingActivity) target;
                    Application application = activity.getApplication();
                    // Case 7 builds a factory with a single initializer for VerifyCodeViewModel: a
                    // CaseDispatchFunction with id 5 over the activity's Application.
                    InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
                    CaseDispatchFunction initializer = new CaseDispatchFunction(application, 5);
                    initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(VerifyCodeViewModel.class), initializer);
                    return initializerViewModelFactoryBuilder.build();
                }
                case 8: {
                    String transactionId = (String) target;
                    AuthLoginManager authLoginManager = AuthLoginManager.INSTANCE;
                    // Case 8 collects up to two activities: the SMS login activity held by the
                    // session for this transaction id, and the tracked current activity. Either
                    // slot may be null, for example when no session matches or the reference has
                    // been cleared.
                    LoginTransaction findSession = AuthLoginManager.findSession(transactionId);
                    Reference reference;
                    AuthSmsLoginActivity smsLoginActivity;
                    if (findSession != null && (reference = findSession.smsLoginActivityRef) != null) {
                        smsLoginActivity = (AuthSmsLoginActivity) reference.get();
                    } else {
                        smsLoginActivity = null;
                    }
                    Reference currentActivityRef = ActivityTracker.currentActivity;
                    if (currentActivityRef != null) {
                        Activity activity2 = (Activity) currentActivityRef.get();
                        // The tracked activity is used only while it is neither finishing nor
                        // destroyed; otherwise its slot stays null.
                        if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                            currentActivity = activity2;
                            result = currentActivity;
                        }
                    }
                    Object[] activities = new Activity[]{smsLoginActivity, currentActivity};
                    return new IterableAdapter(activities, 0);
                }
                case 9: {
                    Fragment fragment = (SmsLoginFragment) target;
                    // Case 9 scopes the view model to the host activity rather than the fragment,
                    // so fragments of the same activity get the same instance. requireActivity
                    // throws IllegalStateException if the fragment is not attached.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Application application2 = fragment.requireActivity().getApplication();
                    AppViewModelFactory3 factory = new AppViewModelFactory3(application2);
                    return (SmsLoginViewModel) new ViewModelProvider(requireActivity, factory).get(SmsLoginViewModel.class);
                }
                case 10:
                    // Blocks for up to 5000 ms; a timeout raises TimeoutException, which passes
                    // through sneakyThrow unchanged.
                    return (Bitmap) ((FutureTarget) target).get(5000L, TimeUnit.MILLISECONDS);
                case 11: {
                    SessionNetworkProvider provider = (SessionNetworkProvider) (SessionNetworkFactory) target;
                    OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
                    NetworkConfig clientCustomizer = provider.customizer;
                    // customizeOkHttp runs before the header interceptor is added, so interceptors
                    // it adds come earlier in the OkHttp chain. The Retrofit builder is then set
                    // up with this same client builder.
                    clientCustomizer.customizeOkHttp(newBuilder);
                    // Adds the header interceptor made by the provider's injector for
                    // HeaderInterceptor2.
                    newBuilder.addInterceptor(provider.injector.createInterceptor(null, Reflection.getOrCreateKotlinClass(HeaderInterceptor2.class)));
                    RetrofitBuilderHolder retrofitBuilder = new RetrofitBuilderHolder();
                    // customizeRetrofit receives the same client builder, so the client it sets up
                    // includes the interceptors added above.
                    clientCustomizer.customizeRetrofit(retrofitBuilder, newBuilder);
                    return (ApiService) retrofitBuilder.build().create(ApiService.class);
                }
                case 12: {
                    View root = ((CenterAlertDialog) target).getLayoutInflater()
                            .inflate(com.wh.yuyabo.R.layout.common_dialog_action, null, false);
                    // missingId always holds the id of the view being looked up next, so the first
                    // lookup that returns null leaves its own id there. For example, if actions is
                    // found but content is null, the error names common_action_dialog_content.
                    int missingId = com.wh.yuyabo.R.id.common_action_dialog_actions;
                    LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(root,
                            com.wh.yuyabo.R.id.common_action_dialog_actions);
                    if (actions != null) {
                        missingId = com.wh.yuyabo.R.id.common_action_dialog_content;
                        TextView content = (TextView) ViewBindings.findChildViewById(root,
                                com.wh.yuyabo.R.id.common_action_dialog_content);
                        if (content != null) {
                            missingId = com.wh.yuyabo.R.id.common_action_dialog_content_group;
                            LinearLayout contentGroup = (LinearLayout) ViewBindings.findChildViewById(root,
                                    com.wh.yuyabo.R.id.common_action_dialog_content_group);
                            if (contentGroup != null) {
                                missingId = com.wh.yuyabo.R.id.common_action_dialog_negative;
                                Button negativeButton = (Button) ViewBindings.findChildViewById(root,
                                        com.wh.yuyabo.R.id.common_action_dialog_negative);
                                if (negativeButton != null) {
                                    missingId = com.wh.yuyabo.R.id.common_action_dialog_positive;
                                    Button positiveButton = (Button) ViewBindings.findChildViewById(root,
                                            com.wh.yuyabo.R.id.common_action_dialog_positive);
                                    if (positiveButton != null) {
                                        LinearLayout rootLayout = (LinearLayout) root;
                                        missingId = com.wh.yuyabo.R.id.common_action_dialog_title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(root,
                                                com.wh.yuyabo.R.id.common_action_dialog_title);
                                        if (title != null) {
                                            return new DialogBinding(rootLayout, actions, content, contentGroup,
                                                    negativeButton, positiveButton, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed; the message gives the resource name of
                    // that view's id.
                    ErrorThrower.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return result;
                }
                case 13: {
                    // Case 13 builds a UiComponentBinder from the holder's context; requireNonNull
                    // throws if the context is null.
                    Context context = ((ViewModelLazyHolder) target).requireContext();
                    return new UiComponentBinder(Objects.requireNonNull(context));
                }
                case 14:
                    // Cases 14, 17, 23, 27 and the default all pass target to LibraryLambdas.call
                    // together with a library class and a lambda name, and return its result
                    // unchanged.
                    return LibraryLambdas.call(CommonLimitOffsetImpl.class, "_init_$lambda$0", null, target);
                case 15: {
                    View root = ((MessageDialog) target).getLayoutInflater()
                            .inflate(com.wh.yuyabo.R.layout.common_dialog_message, null, false);
                    // Case 15 follows the same lookup-and-error pattern as case 12 for the four
                    // child views of the message dialog.
                    int missingId = com.wh.yuyabo.R.id.common_message_dialog_button;
                    Button button = (Button) ViewBindings.findChildViewById(root,
                            com.wh.yuyabo.R.id.common_message_dialog_button);
                    if (button != null) {
                        missingId = com.wh.yuyabo.R.id.common_message_dialog_content;
                        TextView content = (TextView) ViewBindings.findChildViewById(root,
                                com.wh.yuyabo.R.id.common_message_dialog_content);
                        if (content != null) {
                            missingId = com.wh.yuyabo.R.id.common_message_dialog_content_group;
                            LinearLayout contentGroup = (LinearLayout) ViewBindings.findChildViewById(root,
                                    com.wh.yuyabo.R.id.common_message_dialog_content_group);
                            if (contentGroup != null) {
                                LinearLayout rootLayout = (LinearLayout) root;
                                missingId = com.wh.yuyabo.R.id.common_message_dialog_title;
                                TextView title = (TextView) ViewBindings.findChildViewById(root,
                                        com.wh.yuyabo.R.id.common_message_dialog_title);
                                if (title != null) {
                                    return new MessageDialogBinding(rootLayout, button, content, contentGroup, title);
                                }
                            }
                        }
                    }
                    ErrorThrower.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return result;
                }
                case 16: {
                    Iterable peerCertificates = ((Handshake) target).peerCertificates();
                    // Uses the collection's size when peerCertificates is a Collection, and 10
                    // otherwise; the value is only the list's starting capacity.
                    int capacity = CollectionsKt.collectionSizeOrDefault(peerCertificates, 10);
                    ArrayList certificates = new ArrayList<>(capacity);
                    for (Certificate certificate : (Iterable<Certificate>) peerCertificates) {
                        // Each certificate is cast to X509Certificate, so a certificate of any
                        // other kind raises ClassCastException.
                        certificates.add((X509Certificate) certificate);
                    }
                    return certificates;
                }
                case 17:
                    return LibraryLambdas.call(CoroutineLiveData.class, "_init_$lambda$0", null, target);
                case 18:
                    // Case 18 returns the data source's invalid flag as a boxed Boolean.
                    return ((DataSource) target).isInvalid();
                case 19: {
                    EarnFragment fragment = (EarnFragment) target;
                    // Unlike cases 9 and 20, this view model is scoped to the fragment itself and
                    // uses the default factory.
                    return (ContentViewModel) new ViewModelProvider(fragment).get(ContentViewModel.class);
                }
                case 20: {
                    EarnRulesActivity activity = (EarnRulesActivity) target;
                    Application application3 = activity.getApplication();
                    AppViewModelFactory2 factory = new AppViewModelFactory2(application3);
                    // Case 20 scopes the view model to the activity and creates it through
                    // AppViewModelFactory2.
                    return (StateViewModel) new ViewModelProvider(activity, factory).get(StateViewModel.class);
                }
                // case 21 (a manual close of the treasure dialog): created nowhere (its close button dismisses it itself);
                // EarnTreasureDialog.manualDismiss exists nowhere; left out
                case 21:
                    throw new IllegalStateException("DispatchFunction3 kind 21");
                case 22:
                    // Case 22 returns a coordinator for a single process, built over the target
                    // File.
                    return InterProcessCoordinator_jvmKt.createSingleProcessCoordinator((File) target);
                case 23:
                    return LibraryLambdas.call(FrameworkSQLiteOpenHelper.class, "lazyDelegate$lambda$0", null, target);
                case 24:
                    // Case 24 returns the adapter's scrollPosition, boxed.
                    return ((HomeFeedAdapter) target).scrollPosition;
                case 25: {
                    Http2Connection connection = (Http2Connection) target;
                    try {
                        // Sends a ping frame. If the write fails, the connection is closed with
                        // PROTOCOL_ERROR as both error codes and the IOException as cause; Unit is
                        // returned either way.
                        connection.getWriter().ping(false, 2, 0);
                    } catch (IOException e2) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.close$okhttp(errorCode, errorCode, e2);
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    View root = ((ShareSheetDialog) target).getLayoutInflater()
                            .inflate(com.wh.yuyabo.R.layout.kit_dialog_share_sheet, null, false);
                    // Case 26 differs from cases 12 and 15 only in order: missingId is set to the
                    // title id after the title lookup has failed. The error message is the same.
                    int missingId = com.wh.yuyabo.R.id.kit_share_sheet_actions;
                    LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(root,
                            com.wh.yuyabo.R.id.kit_share_sheet_actions);
                    if (actions != null) {
                        missingId = com.wh.yuyabo.R.id.kit_share_sheet_cancel;
                        TextView cancel = (TextView) ViewBindings.findChildViewById(root,
                                com.wh.yuyabo.R.id.kit_share_sheet_cancel);
                        if (cancel != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            TextView title = (TextView) ViewBindings.findChildViewById(root,
                                    com.wh.yuyabo.R.id.kit_share_sheet_title);
                            if (title != null) {
                                return new ShareSheetBinding(rootLayout, actions, cancel, title);
                            }
                            missingId = com.wh.yuyabo.R.id.kit_share_sheet_title;
                        }
                    }
                    ErrorThrower.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return result;
                }
                case 27:
                    return LibraryLambdas.call(LegacyPagingSource.class, "_init_$lambda$0", null, target);
                case 28:
                    // Case 28 returns the adapter's last count, boxed.
                    return ((FeedAdapter) target).getLastCount();
                default:
                    return LibraryLambdas.call(LivePagedList.class, "callback$lambda$0", null, target);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword lets Java accept this path as
            // ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original Throwable object is
        // thrown as it is, without being wrapped.
        throw (T) thrown;
    }
}
