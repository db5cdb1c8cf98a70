/*
 * Turns the JSON payload of a web bridge call into a navigation target and passes it to
 * WebNavBridge.navigate, returning that call's ApiResponse2. The type fixed at construction picks
 * the parsing: 0 reads only a main tab, 1 is a general router keyed by a "path" string, and 2 to 5
 * plus the default each build a content target of one ContentType from a single id key. Every
 * branch calls navigate exactly once, and passes null when nothing usable was parsed, so navigate
 * decides how a missing target is handled.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkResolver implements JsonResolver {
    /**
     * Chooses the branch in resolve; it never changes after construction.
     */
    public final int type;
    public final WebNavBridge bridge;

    public DeepLinkResolver(WebNavBridge bridge, int type) {
        this.type = type;
        this.bridge = bridge;
    }

    @Override
    public final ApiResponse2 resolve(ActivityWebViewPair context, String rawPayload, WebBridgeCallback callback) throws JSONException {
        WebNavBridge bridge = this.bridge;
        switch (this.type) {
            case 0: {
                // A payload that yields no object, or an object without a readable main tab, sends
                // a null target to navigate.
                JSONObject json = DurationUtils.parseObject(rawPayload);
                MainTab mainTab;
                MainTabKey mainTabKey;
                if (json != null && (mainTab = DurationUtils.readMainTab(json)) != null) {
                    mainTabKey = new MainTabKey(mainTab);
                } else {
                    mainTabKey = null;
                }
                return bridge.navigate(context, mainTabKey);
            }
            case 1: {
                JSONObject json = DurationUtils.parseObject(rawPayload);
                if (json != null) {
                    String optString = json.optString("path", "");
                    // A blank path means the real request is nested in "args".
                    if (StringUtils.isBlank(optString)) {
                        String args = json.optString("args", "");
                        // Only a non-blank args string replaces json; if parseObject yields null
                        // for it, the target stays null.
                        if (!StringUtils.isBlank(args)) {
                            json = DurationUtils.parseObject(args);
                        }
                    }
                }
                // Stays null when no JSON object was obtained, so navigate then receives null.
                ObjectUtils target = null;
                if (json != null) {
                    // The path defaults to empty and has '/' handled by StringUtils.trimChar
                    // before matching; an empty path reaches the default case.
                    String path = StringUtils.trimChar(json.optString("path", ""), '/');
                    // extraData may be a nested object or a string holding one; only a string
                    // starting with "{" (case-sensitive check) is parsed, so arrays or plain text
                    // are ignored.
                    JSONObject extraObject = json.optJSONObject("extraData");
                    if (extraObject == null) {
                        String extraText = json.optString("extraData", "");
                        if (StringsKt.startsWith(extraText, "{", false)) {
                            extraObject = DurationUtils.parseObject(extraText);
                        }
                    }
                    // Flatten "extraData" into the top-level object.
                    if (extraObject != null) {
                        // Top-level keys are copied first and extraData keys after, so on a
                        // duplicate the extraData value wins: {"id":1,"extraData":{"id":2}}
                        // becomes {"id":2}, and the extraData key itself is dropped.
                        JSONObject merged = new JSONObject();
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            if (!KotlinChecks.areEqual(next, "extraData")) {
                                merged.put(next, json.opt(next));
                            }
                        }
                        Iterator<String> extraKeys = extraObject.keys();
                        while (extraKeys.hasNext()) {
                            String next = extraKeys.next();
                            merged.put(next, extraObject.opt(next));
                        }
                        json = merged;
                    }
                    // Lowercasing with Locale.ROOT makes matching case-insensitive and
                    // locale-independent, so "CourseSearch" and "coursesearch" both open
                    // COURSE_SEARCH even on a Turkish-locale device.
                    String lowerCase = path.toLowerCase(Locale.ROOT);
                    switch (lowerCase) {
                        case "switchtenant":
                            target = new AppPage(MenuEntry.SWITCH_TENANT);
                            break;
                        case "coursesearch":
                            target = new AppPage(MenuEntry.COURSE_SEARCH);
                            break;
                        case "collection":
                            target = new AppPage(MenuEntry.COLLECTION);
                            break;
                        case "feedbacklist":
                            target = new AppPage(MenuEntry.FEEDBACK_LIST);
                            break;
                        case "reservation":
                            target = new AppPage(MenuEntry.RESERVATION);
                            break;
                        case "course":
                            // Content routes pass contentTarget a type-specific key followed by
                            // the generic "id" key, reading from the merged json so extraData
                            // values are visible.
                            target = DurationUtils.contentTarget(json, ContentType.COURSE, "courseId", "id");
                            break;
                        case "aboutus":
                            target = new AppPage(MenuEntry.ABOUT_US);
                            break;
                        case "qrscan":
                            target = QrScanType.INSTANCE;
                            break;
                        case "article":
                            target = DurationUtils.contentTarget(json, ContentType.ARTICLE, "articleId", "id");
                            break;
                        case "permission":
                            target = new AppPage(MenuEntry.PERMISSION);
                            break;
                        case "profile":
                            target = new AppPage(MenuEntry.PROFILE);
                            break;
                        case "browserhistory":
                            target = new AppPage(MenuEntry.BROWSER_HISTORY);
                            break;
                        case "admanager":
                            target = new AppPage(MenuEntry.AD_MANAGER);
                            break;
                        case "feedback":
                            target = new AppPage(MenuEntry.FEEDBACK);
                            break;
                        case "feedbackdetail": {
                            // optLong is given feedbackId then id; a null result falls through to
                            // InvalidPathResult instead of a detail request.
                            Long feedbackId = DurationUtils.optLong(json, "feedbackId", "id");
                            if (feedbackId != null) {
                                long longValue = feedbackId;
                                // The first key holding a boolean, a number or a known yes/no word decides.
                                boolean evaluate = false;
                                // For example, {"evaluate":"maybe","feedbackEvaluate":1} skips the
                                // unknown word and yields true; when neither key holds a usable
                                // value, evaluate stays false.
                                for (String key : new String[]{"evaluate", "feedbackEvaluate"}) {
                                    Object value = json.opt(key);
                                    Boolean parsed = null;
                                    if (value instanceof Boolean) {
                                        parsed = (Boolean) value;
                                    } else if (value instanceof Number) {
                                        // intValue truncates first, so 0.5 counts as false and 2
                                        // as true.
                                        parsed = ((Number) value).intValue() != 0;
                                    } else if (value instanceof String) {
                                        // Text is trimmed by StringUtils.trim and lowercased, so
                                        // "Yes" parses as true and any other word leaves parsed
                                        // null so the next key is tried.
                                        String text = StringUtils.trim((String) value).toString().toLowerCase(Locale.ROOT);
                                        switch (text) {
                                            case "1":
                                            case "y":
                                            case "yes":
                                            case "true":
                                                parsed = true;
                                                break;
                                            case "0":
                                            case "n":
                                            case "no":
                                            case "false":
                                                parsed = false;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    if (parsed != null) {
                                        evaluate = parsed;
                                        break;
                                    }
                                }
                                target = new FeedbackDetailRequest(longValue, evaluate);
                                break;
                            }
                            target = new InvalidPathResult(path);
                            break;
                        }
                        case "back":
                            target = BackAction.INSTANCE;
                            break;
                        case "home":
                            target = new MainTabKey(MainTab.HOME);
                            break;
                        case "life":
                            target = new MainTabKey(MainTab.LIFE);
                            break;
                        case "main": {
                            // An unreadable tab for "main" gives a null target, not
                            // UnsupportedPath.
                            MainTab mainTab = DurationUtils.readMainTab(json);
                            if (mainTab == null) {
                                target = null;
                                break;
                            }
                            target = new MainTabKey(mainTab);
                            break;
                        }
                        case "mine":
                            target = new MainTabKey(MainTab.MINE);
                            break;
                        case "close":
                            target = CloseAction.INSTANCE;
                            break;
                        case "login":
                            target = LoginDestination.INSTANCE;
                            break;
                        case "store":
                            target = new MainTabKey(MainTab.STORE);
                            break;
                        case "video":
                            target = DurationUtils.contentTarget(json, ContentType.VIDEO, "videoId", "id");
                            break;
                        case "articlesearch":
                            target = new AppPage(MenuEntry.ARTICLE_SEARCH);
                            break;
                        case "customerservice":
                            target = new AppPage(MenuEntry.CUSTOMER_SERVICE);
                            break;
                        case "videoarticle":
                            target = DurationUtils.contentTarget(json, ContentType.VIDEO_ARTICLE, "videoId", "id");
                            break;
                        case "videocollection":
                            target = DurationUtils.contentTarget(json, ContentType.VIDEO_COLLECTION, "collectionId", "id");
                            break;
                        case "setting":
                            target = new AppPage(MenuEntry.SETTING);
                            break;
                        default:
                            // Any unlisted path, empty included, is wrapped with the trimmed path
                            // in its original case, not the lowercased form.
                            target = new UnsupportedPath(path);
                            break;
                    }
                }
                return bridge.navigate(context, target);
            }
            case 2:
                // Cases 2 to 5 and the default hand rawPayload straight to contentTargetFromJson
                // with one fixed type and id key; as the default builds a course target, any type
                // outside 0 to 5 resolves as a course.
                return bridge.navigate(context, DurationUtils.contentTargetFromJson(rawPayload, ContentType.ARTICLE, "articleId"));
            case 3:
                return bridge.navigate(context, DurationUtils.contentTargetFromJson(rawPayload, ContentType.VIDEO_ARTICLE, "videoId"));
            case 4:
                return bridge.navigate(context, DurationUtils.contentTargetFromJson(rawPayload, ContentType.VIDEO, "videoId"));
            case 5:
                return bridge.navigate(context, DurationUtils.contentTargetFromJson(rawPayload, ContentType.VIDEO_COLLECTION, "collectionId"));
            default:
                return bridge.navigate(context, DurationUtils.contentTargetFromJson(rawPayload, ContentType.COURSE, "courseId"));
        }
    }
}
