/*
 * Handles web-page bridge calls for one of four actions, chosen by type: 0 shares a webpage, 1
 * opens a mini program, 2 pays through a mini program, and any other value refreshes the user
 * profile. Each action parses the JSON argument string through TenantSession2 and validates it.
 * Errors are reported as ApiResponse2 codes. Type 0 returns its error directly as the result. The
 * other types send errors through host.reply to the callback and return null. Work that needs a
 * coroutine runs in a scope obtained from host.invoker for the calling page, and that work reports
 * through the callback.
 */
package unnamed;

import android.content.Context;

import com.wh.yuyabo.R;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Result;

public final class JsApiDispatcher implements JsonResolver {
    public final int type;
    public final TenantSession2 host;

    public JsApiDispatcher(TenantSession2 tenantSession2, int i) {
        this.type = i;
        this.host = tenantSession2;
    }

    @Override // unnamed.JsonResolver
    public final ApiResponse2 resolve(ActivityWebViewPair call, String str, WebBridgeCallback callback) {
        String sceneText;
        switch (this.type) {
            case 0:
                ApiResponse2 apiResponse2 = null;
                // Unparseable or missing arguments give code 4001 right away.
                JSONObject parseArgs = TenantSession2.parseArgs(str);
                if (parseArgs == null) {
                    apiResponse2 = new ApiResponse2(4001, null, "invalid arguments");
                } else {
                    Context context = call.activity;
                    // The link is the first non-empty value among the keys link, url and href.
                    String firstNonEmpty = TenantSession2.firstNonEmpty(parseArgs, "link", "url", "href");
                    if (StringUtils.isBlank(firstNonEmpty)) {
                        String optNormalizedString = CommonUtils4.optNormalizedString(parseArgs, "type", "");
                        String optNormalizedString2 = CommonUtils4.optNormalizedString(parseArgs, "queryParams", "");
                        // With no explicit link, a link is built from the user's share link plus
                        // queryParams. This happens only if type equals OPEN_APP, ignoring case,
                        // or queryParams is not blank.
                        if (kotlin.text.StringsKt.equals(optNormalizedString, "OPEN_APP", true) || !StringUtils.isBlank(optNormalizedString2)) {
                            MutableStateFlow userInfoState = ProfileHolder.INSTANCE.getUserInfoState();
                            // The share link is read from the current value of the user info
                            // state, and null is treated as empty.
                            String shareLink = ((AppConfig) userInfoState.getValue()).getShareLink();
                            if (shareLink == null) {
                                shareLink = "";
                            }
                            String trimmedShareLink = StringUtils.trim(shareLink).toString();
                            // A blank share link leaves no link, even when queryParams is set.
                            if (!StringUtils.isBlank(trimmedShareLink)) {
                                firstNonEmpty = StringHelper.concatTwo(trimmedShareLink, optNormalizedString2);
                            } else {
                                firstNonEmpty = "";
                            }
                        } else {
                            firstNonEmpty = "";
                        }
                    }
                    // A blank result becomes null and is rejected as 4001 "invalid share link".
                    String shareUrl = StringUtils.isBlank(firstNonEmpty) ? null : firstNonEmpty;
                    if (shareUrl == null) {
                        apiResponse2 = new ApiResponse2(4001, null, "invalid share link");
                    } else {
                        String firstNonEmpty2 = TenantSession2.firstNonEmpty(parseArgs, "title");
                        if (StringUtils.isBlank(firstNonEmpty2)) {
                            // A blank title falls back to the app name resource.
                            String string = context.getString(R.string.app_name);
                            firstNonEmpty2 = string;
                        }
                        String firstNonEmpty3 = TenantSession2.firstNonEmpty(parseArgs, "description", "desc");
                        if (StringUtils.isBlank(firstNonEmpty3)) {
                            // A blank description is sent as null rather than as an empty string.
                            firstNonEmpty3 = null;
                        }
                        Object opt = parseArgs.opt("scene");
                        // scene may be any JSON value. It is turned into a string and trimmed, and
                        // a missing value becomes "".
                        String scene = (opt == null || (sceneText = opt.toString()) == null) ? null : StringUtils.trim(sceneText).toString();
                        if (scene == null) {
                            scene = "";
                        }
                        FeedType feedType;
                        // "1", "timeline" or "moments" map to TIMELINE, and "2" or "favorite" map
                        // to FAVORITE. The words are compared ignoring case. Anything else, empty
                        // included, maps to SESSION.
                        if (scene.equals(String.valueOf(1)) || scene.equalsIgnoreCase("timeline") || scene.equalsIgnoreCase("moments")) {
                            feedType = FeedType.TIMELINE;
                        } else {
                            feedType = scene.equals(String.valueOf(2)) || scene.equalsIgnoreCase("favorite") ? FeedType.FAVORITE : FeedType.SESSION;
                        }
                        WebpageShareRequest webpageShareRequest = new WebpageShareRequest(shareUrl, firstNonEmpty2, firstNonEmpty3, null, feedType);
                        // host.invoker maps the call to a coroutine scope. Without one, the share
                        // cannot run and -1 is returned.
                        kotlinx.coroutines.CoroutineScope lifecycleScope = (kotlinx.coroutines.CoroutineScope) ((kotlin.jvm.functions.Function1) this.host.invoker).invoke(call);
                        if (lifecycleScope == null) {
                            apiResponse2 = new ApiResponse2(-1, null, "web lifecycle unavailable");
                        } else {
                            String imageUrl = TenantSession2.firstNonEmpty(parseArgs, "imageUrl");
                            TenantSession2 tenantSession2 = this.host;
                            // The share, including the optional imageUrl, runs in the launched
                            // coroutine and reports through the callback, so this path returns
                            // null.
                            CoroutineLauncher.launch(lifecycleScope, null, null, new MultiCaseCoroutine(call, imageUrl, tenantSession2, webpageShareRequest, callback, null), 3);
                        }
                    }
                }
                // Non-null only for validation failures, and null once the share has been
                // launched.
                return apiResponse2;
            case 1:
                JSONObject parseArgs2 = TenantSession2.parseArgs(str);
                if (parseArgs2 == null) {
                    this.host.reply(callback, new ApiResponse2(4001, null, "invalid arguments"));
                    // Case 1 reports errors only through the callback and falls through to return
                    // null.
                    break;
                } else {
                    UUID randomUUID = UUID.randomUUID();
                    // The request id is "miniProgram" plus a random UUID, so every call gets a
                    // distinct id.
                    MiniProgramRequest buildMiniProgramOptions = TenantSession2.buildMiniProgramOptions("miniProgram" + randomUUID, parseArgs2);
                    if (buildMiniProgramOptions == null) {
                        this.host.reply(callback, new ApiResponse2(4001, null, "invalid miniProgram"));
                        break;
                    } else {
                        this.host.openMiniProgram(call, buildMiniProgramOptions, callback);
                        break;
                    }
                }
            case 2:
                JSONObject parseArgs3 = TenantSession2.parseArgs(str);
                if (parseArgs3 == null) {
                    this.host.reply(callback, new ApiResponse2(4001, null, "invalid arguments"));
                    break;
                } else if (!TenantSession2.firstNonEmpty(parseArgs3, "payType").equalsIgnoreCase("WECHAT_MP")) {
                    this.host.reply(callback, new ApiResponse2(4002, null, "unsupported pay type"));
                    break;
                } else {
                    JSONObject payInfo = null;
                    // payInfo is accepted as a JSON object, or as a string that starts with "{"
                    // after trimming and parses as one. Anything else leaves it null.
                    if (parseArgs3.has("payInfo") && !parseArgs3.isNull("payInfo")) {
                        Object opt2 = parseArgs3.opt("payInfo");
                        if (opt2 != null) {
                            if (opt2 instanceof JSONObject) {
                                payInfo = (JSONObject) opt2;
                            } else {
                                CharSequence trimmedPayInfo = StringUtils.trim(opt2.toString());
                                String payInfoText = trimmedPayInfo.toString();
                                if (kotlin.text.StringsKt.startsWith(payInfoText, "{", false)) {
                                    Object parsed;
                                    try {
                                        parsed = new JSONObject(payInfoText);
                                    } catch (Throwable th) {
                                        // Any parse failure is turned into a Failure marker and
                                        // then into null, so a malformed string yields "invalid
                                        // payInfo" instead of throwing.
                                        parsed = ResultKt.createFailure(th);
                                    }
                                    if (parsed instanceof Result.Failure) {
                                        parsed = null;
                                    }
                                    payInfo = (JSONObject) parsed;
                                }
                            }
                        }
                    }
                    if (payInfo == null) {
                        this.host.reply(callback, new ApiResponse2(4001, null, "invalid payInfo"));
                        break;
                    } else {
                        UUID randomUUID2 = UUID.randomUUID();
                        // The mini program is built from payInfo, not from the top-level
                        // arguments.
                        MiniProgramRequest buildMiniProgramOptions2 = TenantSession2.buildMiniProgramOptions("miniProgram" + randomUUID2, payInfo);
                        if (buildMiniProgramOptions2 == null) {
                            this.host.reply(callback, new ApiResponse2(4001, null, "invalid miniProgram"));
                            break;
                        } else {
                            this.host.openMiniProgram(call, buildMiniProgramOptions2, callback);
                            break;
                        }
                    }
                }
            default:
                kotlinx.coroutines.CoroutineScope lifecycleScope2 = (kotlinx.coroutines.CoroutineScope) ((kotlin.jvm.functions.Function1) this.host.invoker).invoke(call);
                if (lifecycleScope2 == null) {
                    this.host.reply(callback, new ApiResponse2(-1, null, "web lifecycle unavailable"));
                    break;
                } else {
                    Object profileApiResult;
                    try {
                        // A throwing factory is treated the same as a null service and gets 5010.
                        profileApiResult = (UserInfoRepository) ((kotlin.jvm.functions.Function0) this.host.profileApiFactory).invoke();
                    } catch (Throwable th) {
                        profileApiResult = ResultKt.createFailure(th);
                    }
                    if (profileApiResult instanceof Result.Failure) {
                        profileApiResult = null;
                    }
                    UserInfoRepository profileApiService = (UserInfoRepository) profileApiResult;
                    if (profileApiService == null) {
                        this.host.reply(callback, new ApiResponse2(5010, null, "user capability unavailable"));
                        break;
                    } else if (!((AtomicBoolean) this.host.refreshInFlight).compareAndSet(false, true)) {
                        this.host.reply(callback, new ApiResponse2(5011, null, "refresh user info in progress"));
                        break;
                    } else {
                        UUID randomUUID3 = UUID.randomUUID();
                        // UNDISPATCHED starts the coroutine immediately on the current thread
                        // until its first suspension point. Each refresh carries an id of
                        // "profile_h5_" plus a random UUID.
                        CoroutineLauncher.launch(lifecycleScope2, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new MultiCaseCoroutine(this.host, "profile_h5_" + randomUUID3, callback, profileApiService, null), 1);
                        break;
                    }
                }
        }
        return null;
    }
}
