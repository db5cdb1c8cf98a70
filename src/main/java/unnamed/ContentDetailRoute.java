/*
 * Opens one content-detail screen as a deferred Function0, with kind choosing the screen: course
 * detail, article detail, video play for an article, video play for a video, or video play for a
 * collection. Each branch copies the extras into a LinkedHashMap and merges in fixed entries such
 * as content_type. It puts the id under a key that depends on the kind in a second map. Both maps
 * go to MultiKindHelper.openRoute inside a RouteSpec, and the boxed result is returned. runSafely
 * is the wrapper that turns runtime failures into false.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ContentDetailRoute implements Function0 {
    public final int kind;
    public final Context context;
    public final long id;
    public final Map extras;

    /**
     * The EarnRefDialogHelper argument is not kept. Only kind, context, id and extras are stored.
     */
    public ContentDetailRoute(EarnRefDialogHelper earnRefDialogHelper, Context context, long j, Map map, int i) {
        this.kind = i;
        this.context = context;
        this.id = j;
        this.extras = map;
    }

    /**
     * Opens the route; a failure to open is logged and gives false instead of reaching the
     * caller.
     */
    public static boolean runSafely(ContentDetailRoute route) {
        try {
            return (Boolean) route.invoke();
        } catch (RuntimeException e) {
            // Sinks are looked up for WARN under the ContentDetailNavigator tag, and dispatch runs
            // only when at least one is registered. Only RuntimeException is caught, so errors
            // still propagate.
            ArrayList sinks = Quill.sinksFor(LogLevel.WARN, "ContentDetailNavigator");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "ContentDetailNavigator", e, "Content detail route failed.");
            }
            return false;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Map<Object, Object> map3 = this.extras;
                // getClass() acts as a null check. Null extras throw NullPointerException, which
                // runSafely turns into false.
                map3.getClass();
                Map singletonMap3 = Collections.singletonMap("course_id", Long.valueOf(this.id));
                singletonMap3.getClass();
                return Boolean.valueOf(MultiKindHelper.openRoute(this.context, new RouteSpec("/content_detail/course_detail", CommonUtils.mergeMaps(CoroutineLauncher.toLinkedHashMap(map3), Collections.singletonMap("content_type", "course")), singletonMap3)));
            case 1:
                Map<Object, Object> map2 = this.extras;
                map2.getClass();
                Map singletonMap2 = Collections.singletonMap("article_id", Long.valueOf(this.id));
                singletonMap2.getClass();
                return Boolean.valueOf(MultiKindHelper.openRoute(this.context, new RouteSpec("/content_detail/article_detail", CommonUtils.mergeMaps(CoroutineLauncher.toLinkedHashMap(map2), Collections.singletonMap("content_type", "article")), singletonMap2)));
            case 2:
                Map<Object, Object> map = this.extras;
                map.getClass();
                // Kinds 1 and 2 both pass the id as article_id. Kind 2 goes to video_play instead
                // and adds entry_mode video_article.
                Map singletonMap = Collections.singletonMap("article_id", Long.valueOf(this.id));
                singletonMap.getClass();
                return Boolean.valueOf(MultiKindHelper.openRoute(this.context, new RouteSpec("/content_detail/video_play", CommonUtils.mergeMaps(CoroutineLauncher.toLinkedHashMap(map), CommonUtils.toMapOrEmpty(new Pair2("entry_mode", "video_article"), new Pair2("content_type", "article"))), singletonMap)));
            case 3:
                Map<Object, Object> map4 = this.extras;
                map4.getClass();
                LinkedHashMap<Object, Object> linkedHashMap = CoroutineLauncher.toLinkedHashMap(map4);
                Map singletonMap4 = Collections.singletonMap("video_id", Long.valueOf(this.id));
                singletonMap4.getClass();
                // entry_mode is feed_video when the extras hold a non-blank video_feed_ids, and
                // single_video otherwise. For example, "12,15" gives feed_video, while a missing,
                // empty or all-space value gives single_video. A non-CharSequence entry fails the
                // cast here.
                CharSequence str = (CharSequence) linkedHashMap.get("video_feed_ids");
                return Boolean.valueOf(MultiKindHelper.openRoute(this.context, new RouteSpec("/content_detail/video_play", CommonUtils.mergeMaps(linkedHashMap, CommonUtils.toMapOrEmpty(new Pair2("entry_mode", (str == null || StringUtils.isBlank(str)) ^ true ? "feed_video" : "single_video"), new Pair2("content_type", "video"))), singletonMap4)));
            // Every kind above 3 opens a collection, with the id under collection_id.
            default:
                Map<Object, Object> map5 = this.extras;
                map5.getClass();
                Map singletonMap5 = Collections.singletonMap("collection_id", Long.valueOf(this.id));
                singletonMap5.getClass();
                return Boolean.valueOf(MultiKindHelper.openRoute(this.context, new RouteSpec("/content_detail/video_play", CommonUtils.mergeMaps(CoroutineLauncher.toLinkedHashMap(map5), CommonUtils.toMapOrEmpty(new Pair2("entry_mode", "collection"), new Pair2("content_type", "video_collection"))), singletonMap5)));
        }
    }
}
