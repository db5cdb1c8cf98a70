/*
 * Installs the content-detail routes by binding three path strings to their activities on the
 * given target. The target is cast to RouteRegistry, so any other RouteTarget type fails with
 * ClassCastException.
 */
package com.brivelix.content.detail.impl.aster.generated;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerActivity("/content_detail/article_detail", ArticleDetailActivity.class);
        routeRegistry.registerActivity("/content_detail/course_detail", CourseDetailActivity.class);
        routeRegistry.registerActivity("/content_detail/video_play", VideoPlayActivity.class);
    }
}
