/*
 * Turns an ops-config route request into one of four action kinds (native content detail, feature
 * page, web page or main-tab switch), then performs that navigation and returns whether it
 * started. A non-zero jumpType selects a native content item by its numeric jumpTarget. Otherwise
 * the trimmed url is used: http and https links open as web pages, and ydj deep links are matched
 * by route name and query parameters. Resolution and execution are two phases joined only by the
 * action object, so a new route needs both an action built in the first phase and a handler for
 * its kind in the second. An unresolved request or a failed step is logged through Quill and
 * returns false.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;

/**
 * ops-config 路由。
 *
 * <p>把路由请求解析为内容详情、功能页、Web 页或首页 tab 动作，并执行对应跳转。
 */
public interface OpsRouter extends AppInitializer {

    /**
     * Precondition: router must be a PackageInitializer with its service set. Otherwise the cast
     * fails, or the call reports a failed state and returns false without reading the request. The
     * result is true only when a navigation call reports success or the web page opens without
     * throwing.
     */
    static boolean route(OpsRouter router, Context context, OpsRouteRequest request) {
        PackageInitializer impl = (PackageInitializer) router;
        AssetPackInitializer service = impl.service;
        if (service == null) {
            AdAdapterSupplier.failState("OpsRouterImpl has not been initialized.");
            return false;
        }

        // A null or zero jumpType means the request carries a url instead. Any other value takes
        // the native branch, even one outside 1..4.
        Integer jumpType = request.jumpType;
        FeaturePageType scaleReport = FeaturePageType.IOT_SCALE_REPORT;
        ContentType course = ContentType.COURSE;
        ContentType article = ContentType.ARTICLE;
        ContentType video = ContentType.VIDEO;
        ContentType collection = ContentType.COLLECTION;
        Object action;

        if (jumpType != null && jumpType.intValue() != 0) {
            // 原生内容跳转：jumpType 1..4 对应课程、文章、视频、合集
            int type = jumpType;
            String jumpTarget = request.jumpTarget;
            Map params = request.nativeContentExtras;
            Long id;
            // jumpTarget must parse as a long; a null or non-numeric target, or a type outside
            // 1..4, leaves action null. The id is not range-checked here: jumpTarget "-5" builds a
            // NativeContent that the dispatch phase later rejects as invalid.
            if (jumpTarget != null && (id = StringsKt.toLongOrNull(jumpTarget)) != null) {
                long contentId = id;
                ContentType contentType;
                if (type == 1) {
                    contentType = course;
                } else if (type == 2) {
                    contentType = article;
                } else if (type == 3) {
                    contentType = video;
                } else if (type == 4) {
                    contentType = collection;
                } else {
                    contentType = null;
                }
                action = contentType != null ? new NativeContent(contentType, contentId, params) : null;
            } else {
                action = null;
            }
        } else {
            String url = StringUtils.trim(request.url).toString();
            // A url that is empty after trimming resolves to no action.
            if (url.length() != 0) {
                boolean isHttp = StringsKt.startsWith(url, "http://", true);
                NavigationScope tokenSource = NavigationScope.CENTER;
                NavigationScope tenant = NavigationScope.TENANT;
                if (isHttp || StringsKt.startsWith(url, "https://", true)) {
                    TenantPolicy scopeMode = request.h5TokenPolicy;
                    NavigationScope requestTokenSource = request.tokenSource;
                    // The policy ordinal picks the token source: 0 takes the request's own
                    // tokenSource, 1 keeps the CENTER default and 2 forces TENANT. Any other
                    // ordinal returns false.
                    int ordinal = scopeMode.ordinal();
                    if (ordinal == 0) {
                        tokenSource = requestTokenSource;
                    } else if (ordinal == 2) {
                        tokenSource = tenant;
                    } else if (ordinal != 1) {
                        Debug.noBranchMatched();
                        return false;
                    }
                    action = new WebConfig(url, tokenSource, request.cookieInjectionPolicy);
                } else {
                    AsterManager manager = (AsterManager) service.delegate;
                    Object parsed;
                    // A parse failure, such as a url containing a space, is captured as a
                    // ResultFailure and turned into a null uri, so the request resolves to no
                    // action instead of throwing.
                    try {
                        parsed = new URI(url);
                    } catch (Throwable e) {
                        parsed = new ResultFailure(e);
                    }
                    URI uri = (URI) (parsed instanceof ResultFailure ? null : parsed);
                    deepLink: {
                        // The scheme must equal "ydj" exactly, because the comparison is
                        // case-sensitive.
                        if (uri == null || !StringsKt.equals(uri.getScheme(), "ydj", false)) {
                            action = null;
                            break deepLink;
                        }
                        // 路由名 = host（或 authority）+ 去掉首尾 '/' 的 path
                        String route = AsterManager.firstNonBlank(uri.getHost(), uri.getRawAuthority());
                        if (route != null) {
                            String path = uri.getPath();
                            if (path != null) {
                                String subPath = StringUtils.trimChar(path, '/');
                                if (subPath != null) {
                                    if (StringUtils.isBlank(subPath)) {
                                        subPath = null;
                                    }
                                    if (subPath != null) {
                                        route = TextUtils2.concatStrings(route, "/", subPath);
                                    }
                                }
                            }
                        }
                        if (route == null) {
                            action = null;
                            break deepLink;
                        }

                        // Parameters are parsed from the full url and later read by exact key, so
                        // tenantId and tenantid are distinct entries.
                        Map params = UriQueryParser.parseQuery(url);
                        WebCookieMode defaultCookie = WebCookieMode.DEFAULT;
                        String targetUrl;
                        // The web route takes its target from the url parameter and falls back to
                        // path. If both are blank, the route matches no later check and resolves
                        // to no action.
                        if (route.equals("web")
                                && (targetUrl = AsterManager.firstNonBlank((String) params.get("url"), (String) params.get("path"))) != null) {
                            String scope = (String) params.get("scope");
                            String normalizedScope;
                            if (scope != null) {
                                // Because scope is trimmed and lower-cased first, " Center " still
                                // keeps the CENTER token source.
                                normalizedScope = StringUtils.trim(scope).toString().toLowerCase(Locale.ROOT);
                            } else {
                                normalizedScope = null;
                            }
                            // 非 center 一律按租户处理
                            if (!ObjectUtils.areEqual(normalizedScope, "center")) {
                                ObjectUtils.areEqual(normalizedScope, "tenant");
                                tokenSource = tenant;
                            }
                            String cookie = (String) params.get("cookie");
                            String normalizedCookie;
                            if (cookie != null) {
                                normalizedCookie = StringUtils.trim(cookie).toString().toLowerCase(Locale.ROOT);
                            } else {
                                normalizedCookie = null;
                            }
                            // Only the cookie values "remote" and "remote_ops_config", after
                            // trimming and lower-casing, select REMOTE_OPS_CONFIG. Any other
                            // value, or a missing one, gives DEFAULT.
                            WebCookieMode cookieMode = !ObjectUtils.areEqual(normalizedCookie, "remote")
                                    && !ObjectUtils.areEqual(normalizedCookie, "remote_ops_config")
                                    ? defaultCookie : WebCookieMode.REMOTE_OPS_CONFIG;
                            action = new WebConfig(targetUrl, tokenSource, cookieMode);
                            break deepLink;
                        }

                        // A live room needs a non-blank id. Without one the route falls through,
                        // matches no later case and resolves to no action.
                        if (route.equals("live/room")) {
                            String liveId = (String) params.get("id");
                            if (liveId != null) {
                                String activityId = StringUtils.trim(liveId).toString();
                                if (StringUtils.isBlank(activityId)) {
                                    activityId = null;
                                }
                                if (activityId != null) {
                                    // activityId goes in first and the optional parameters follow
                                    // in the copy order below, because the LinkedHashMap keeps
                                    // insertion order when the query string is joined.
                                    LinkedHashMap query = CommonUtils.linkedMapOf(new Pair2("activityId", activityId));
                                    AsterManager.copyTrimmed("tenantId", query, params);
                                    AsterManager.copyTrimmed("tenantid", query, params);
                                    AsterManager.copyTrimmed("title", query, params);
                                    AsterManager.copyTrimmed("source", query, params);
                                    String livePath = query.isEmpty() ? "/pages/index/alive"
                                            : "/pages/index/alive?".concat(CollectionUtils.joinToString(query.entrySet(), "&", null, null,
                                            new SwitchFunction(manager, 16), 30));
                                    // The live page always opens with the tenant token source and
                                    // the default cookie policy, whatever scope or cookie
                                    // parameters the link carries.
                                    action = new WebConfig(livePath, tenant, defaultCookie);
                                    break deepLink;
                                }
                            }
                        }

                        // Each content type has two route aliases. The article-video aliases keep
                        // the initial VIDEO_ARTICLE value, and isContentRoute records whether any
                        // alias matched.
                        ContentType detailType = ContentType.VIDEO_ARTICLE;
                        boolean isContentRoute = true;
                        switch (route) {
                            case "content/article-video":
                            case "video/article":
                                break;
                            case "content/video":
                            case "video/detail":
                                detailType = video;
                                break;
                            case "article/detail":
                            case "content/article":
                                detailType = article;
                                break;
                            case "content/video-collection":
                            case "video/collection":
                                detailType = collection;
                                break;
                            case "content/course":
                            case "course/detail":
                                detailType = course;
                                break;
                            default:
                                isContentRoute = false;
                                break;
                        }
                        // Content routes need a positive numeric id. A missing, non-numeric or
                        // non-positive id drops through to the checks below, which do not list
                        // these routes, so the result is no action.
                        if (isContentRoute) {
                            String idText = (String) params.get("id");
                            if (idText != null) {
                                Long id = StringsKt.toLongOrNull(idText);
                                if (id != null) {
                                    long contentId = id;
                                    if (contentId > 0L) {
                                        Map extras = new LinkedHashMap<>();
                                        String feedIdsText = (String) params.get("feed_ids");
                                        String feedIds;
                                        if (feedIdsText != null) {
                                            feedIds = StringUtils.trim(feedIdsText).toString();
                                        } else {
                                            feedIds = null;
                                        }
                                        if (feedIds == null) {
                                            feedIds = "";
                                        }
                                        if (detailType == video && feedIds.length() > 0) {
                                            extras.put("video_feed_ids", feedIds);
                                        }
                                        // Each listed key is copied trimmed and only when
                                        // non-empty, so blank values never reach the navigator.
                                        // Keys not in this list are ignored.
                                        for (String key : (List<String>) ListUtils.of(new String[]{"contentTypeSecondary",
                                                "source", "bannerId", "collectionId",
                                                "collectionTitle", "initialVideoId",
                                                "initialVideoID", "videoId", "source_page",
                                                "source_tab_id", "source_tab_name"})) {
                                            String raw = (String) params.get(key);
                                            String value;
                                            if (raw != null) {
                                                value = StringUtils.trim(raw).toString();
                                            } else {
                                                value = null;
                                            }
                                            if (value == null) {
                                                value = "";
                                            }
                                            if (value.length() > 0) {
                                                extras.put(key, value);
                                            }
                                        }
                                        // For collections, the first non-blank of initialVideoId,
                                        // initialVideoID and videoId is also stored as
                                        // video_feed_ids. These are read from the untrimmed
                                        // parameters.
                                        if (detailType == collection && !extras.containsKey("video_feed_ids")) {
                                            String initialVideoId = AsterManager.firstNonBlank((String) params.get("initialVideoId"),
                                                    (String) params.get("initialVideoID"),
                                                    (String) params.get("videoId"));
                                            if (initialVideoId != null) {
                                                extras.put("video_feed_ids", initialVideoId);
                                            }
                                        }
                                        action = new NativeContent(detailType, contentId, extras);
                                        break deepLink;
                                    }
                                }
                            }
                        }

                        // A missing or blank tab defaults to "HOME". Any other value is passed on
                        // as given, with no case normalisation.
                        if (route.equals("main/tab")) {
                            String tab = (String) params.get("tab");
                            if (tab != null) {
                                if (StringUtils.isBlank(tab)) {
                                    tab = null;
                                }
                                if (tab == null) {
                                    tab = "HOME";
                                }
                            } else {
                                tab = "HOME";
                            }
                            action = new MainTabAction(tab);
                            break deepLink;
                        }

                        FeaturePageType taskCenter = FeaturePageType.TASK_CENTER;
                        Map noParams = EmptyValueMap.INSTANCE;
                        // Feature routes without parameters all share the same empty map.
                        switch (route) {
                            case "health/home":
                                action = new FeaturePage(FeaturePageType.HEALTH_HOME, noParams);
                                break deepLink;
                            case "smart-hardware/scale/bind":
                                action = new FeaturePage(FeaturePageType.IOT_SCALE_CONNECT_PREP, noParams);
                                break deepLink;
                            case "life/search":
                            case "article/search":
                            case "course/search":
                                action = new FeaturePage(FeaturePageType.LIFE_SEARCH, noParams);
                                break deepLink;
                            // The profile id must parse to a positive long and is then
                            // re-serialised, so id=007 is passed as "7". An invalid id leaves the
                            // switch and ends with no action.
                            case "community/profile": {
                                String profileId = (String) params.get("id");
                                if (profileId != null) {
                                    Long id = StringsKt.toLongOrNull(profileId);
                                    if (id != null) {
                                        long longValue = id;
                                        if (longValue > 0L) {
                                            Map pageParams = Collections.singletonMap("id", String.valueOf(longValue));
                                            action = new FeaturePage(FeaturePageType.COMMUNITY_PROFILE, pageParams);
                                            break deepLink;
                                        }
                                    }
                                }
                                break;
                            }
                            case "smart-hardware/scale/profile":
                                action = new FeaturePage(FeaturePageType.IOT_SCALE_USER_PROFILE, noParams);
                                break deepLink;
                            case "smart-hardware/scale/device":
                                action = new FeaturePage(FeaturePageType.IOT_SCALE_DEVICE_MANAGE, noParams);
                                break deepLink;
                            // The same rule as the profile route, keyed by measurementId. The
                            // normalised string is parsed again when the route is built.
                            case "smart-hardware/scale/report": {
                                String measurementId = (String) params.get("measurementId");
                                if (measurementId != null) {
                                    Long id = StringsKt.toLongOrNull(measurementId);
                                    if (id != null) {
                                        long longValue = id;
                                        if (longValue > 0L) {
                                            Map pageParams = Collections.singletonMap("measurementId", String.valueOf(longValue));
                                            action = new FeaturePage(scaleReport, pageParams);
                                            break deepLink;
                                        }
                                    }
                                }
                                break;
                            }
                            case "smart-hardware/scale":
                                action = new FeaturePage(FeaturePageType.IOT_SCALE_MEASURE, noParams);
                                break deepLink;
                            case "course/home":
                                action = new FeaturePage(FeaturePageType.ELDERLY_UNIVERSITY, noParams);
                                break deepLink;
                            case "smart-hardware/scale/records":
                                action = new FeaturePage(FeaturePageType.IOT_SCALE_HISTORY, noParams);
                                break deepLink;
                            case "task-center":
                            case "task_center":
                                action = new FeaturePage(taskCenter, noParams);
                                break deepLink;
                            case "user/sign":
                                action = new FeaturePage(FeaturePageType.USER_SIGN, noParams);
                                break deepLink;
                            case "community/home":
                                action = new FeaturePage(FeaturePageType.COMMUNITY_HOME, noParams);
                                break deepLink;
                            case "health/record":
                                action = new FeaturePage(FeaturePageType.HEALTH_RECORD, noParams);
                                break deepLink;
                            case "ai-tool/channel":
                                action = new FeaturePage(FeaturePageType.AI_TOOL_CHANNEL, noParams);
                                break deepLink;
                            default:
                                break;
                        }
                        // Reached by every unmatched route, and by the two parameterised cases
                        // above when their id is invalid.
                        action = null;
                    }
                    if (action == null) {
                        StringUtils.contains(url, "brivelix", true);
                    }
                }
            } else {
                action = null;
            }
        }

        LogLevel warn = LogLevel.WARN;
        if (action == null) {
            // The sinks are fetched first, so nothing is dispatched when no sink takes WARN for
            // this tag. Every log call below follows the same pattern.
            ArrayList sinks = Quill.sinksFor(warn, "OpsRouter");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, warn, "OpsRouter", null, "Ops route request is not matched.");
            }
            return false;
        }

        NavigatorSet navigators = impl.navigators;
        AsterManager pageRouter = AsterManager.getInstance();
        if (action instanceof NativeContent) {
            EarnRefDialogHelper contentNavigator = (EarnRefDialogHelper) navigators.contentDetailNavigator;
            NativeContent content = (NativeContent) action;
            ContentType contentType = content.kind;
            long contentId = content.contentId;
            Map params = content.extras;
            // Non-positive ids are logged and rejected here. They can arrive through a native
            // jumpTarget such as "0" or "-1".
            if (contentId > 0L) {
                // The ContentType ordinal maps to the code given to ContentDetailRoute, but not
                // one-to-one: ordinals 2, 3 and 4 map to codes 3, 4 and 2. runSafely's result
                // becomes the routing result.
                int ordinal = contentType.ordinal();
                if (ordinal == 0) {
                    return ContentDetailRoute.runSafely(new ContentDetailRoute(contentNavigator, context, contentId, params, 0));
                }
                if (ordinal == 1) {
                    return ContentDetailRoute.runSafely(new ContentDetailRoute(contentNavigator, context, contentId, params, 1));
                }
                if (ordinal == 2) {
                    return ContentDetailRoute.runSafely(new ContentDetailRoute(contentNavigator, context, contentId, params, 3));
                }
                if (ordinal == 3) {
                    return ContentDetailRoute.runSafely(new ContentDetailRoute(contentNavigator, context, contentId, params, 4));
                }
                if (ordinal == 4) {
                    return ContentDetailRoute.runSafely(new ContentDetailRoute(contentNavigator, context, contentId, params, 2));
                }
                Debug.noBranchMatched();
                return false;
            }
            ArrayList sinks = Quill.sinksFor(warn, "ContentDetailNavigator");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, warn, "ContentDetailNavigator", null, "Content detail content id is invalid.");
            }
            return false;
        }

        if (action instanceof FeaturePage) {
            FeaturePage featurePage = (FeaturePage) action;
            FeaturePageType page = featurePage.page;
            Map params = featurePage.extras;
            int ordinal = page.ordinal();
            String path;
            // Only ordinal 5 and ordinals 9 to 14 have route paths. Every other page type is
            // logged and returns false without navigating.
            if (ordinal != 5) {
                switch (ordinal) {
                    case 9:
                        path = "/iot_scale/measure";
                        break;
                    case 10:
                        path = "/iot_scale/connect_prep";
                        break;
                    case 11:
                        path = "/iot_scale/user_profile";
                        break;
                    case 12:
                        path = "/iot_scale/history";
                        break;
                    case 13:
                        path = "/iot_scale/report";
                        break;
                    case 14:
                        path = "/iot_scale/device_manage";
                        break;
                    default: {
                        ArrayList sinks = Quill.sinksFor(warn, "AsterFeaturePage");
                        if (sinks.isEmpty()) {
                            return false;
                        }
                        String message;
                        // The message is built inside a try, so a failing page toString is logged
                        // as a supplier failure instead of escaping the router.
                        try {
                            message = "Feature page route is not available, page=" + page + ".";
                        } catch (Throwable e) {
                            Quill.dispatch(sinks, warn, "AsterFeaturePage", e, "Quill message supplier failed.");
                            return false;
                        }
                        Quill.dispatch(sinks, warn, "AsterFeaturePage", null, message);
                        return false;
                    }
                }
            } else {
                path = "/life/search";
            }
            RouteRequest builder = pageRouter.validateRoute(path);
            // The report page receives its measurement id as a long Bundle extra. The string was
            // already checked positive when the action was built, so "42" becomes
            // measurement_id=42L.
            if (page == scaleReport) {
                String measurementId = (String) params.get("measurementId");
                if (measurementId != null) {
                    Number number = StringsKt.toLongOrNull(measurementId);
                    if (number != null) {
                        long longValue = number.longValue();
                        ((Bundle) builder.extras).putLong("measurement_id", longValue);
                    }
                }
            }
            // Returns whatever the route request reports from navigate.
            return builder.navigate(context);
        }

        if (!(action instanceof WebConfig)) {
            // Switching tabs reopens the main page with the tab name as an extra. The flags bring
            // an existing main activity to the front and clear the activities above it, instead of
            // stacking a new copy.
            if (action instanceof MainTabAction) {
                String tabName = ((MainTabAction) action).tabName;
                RouteRequest builder = pageRouter.validateRoute("/app/main");
                ((Bundle) builder.extras).putString("home_tab_name", tabName);
                // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                builder.flags = 0x24000000 | builder.flags;
                return builder.navigate(context);
            }
            Debug.noBranchMatched();
            return false;
        }

        WebConfig web = (WebConfig) action;
        String url = web.url;
        NavigationScope tokenSource = web.tokenSource;
        WebCookieMode cookieMode = web.cookieInjectionPolicy;
        try {
            // Token source ordinal 0 maps to Placement.CENTER and 1 to TENANT; cookie ordinal 0
            // maps to DEFAULT and 1 to REMOTE_OPS_CONFIG. An unknown ordinal throws
            // NoWhenBranchMatchedException, a RuntimeException that the catch below logs like any
            // other failure.
            int ordinal = tokenSource.ordinal();
            Placement scope;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                scope = Placement.TENANT;
            } else {
                scope = Placement.CENTER;
            }
            int cookieOrdinal = cookieMode.ordinal();
            ConfigSource policy;
            if (cookieOrdinal != 0) {
                if (cookieOrdinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                policy = ConfigSource.REMOTE_OPS_CONFIG;
            } else {
                policy = ConfigSource.DEFAULT;
            }
            // The call's outcome is not inspected, so routing counts as successful once it returns
            // without throwing.
            WebHelper.Companion.openWebPage(context, url, null, true, true, true, true, scope, policy);
            return true;
        } catch (RuntimeException e) {
            LogLevel error = LogLevel.ERROR;
            ArrayList sinks = Quill.sinksFor(error, "BrivelixWebNavigator");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, error, "BrivelixWebNavigator", e, "Open web failed.");
            }
        }
        return false;
    }
}
