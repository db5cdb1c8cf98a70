package com.brivelix.content.detail.impl.aster.generated;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

import unnamed.ActivityRouteRegistry;
import unnamed.Registry;
import unnamed.RegistryInstaller;

public final class AsterGeneratedRegistry implements RegistryInstaller {
    @Override
    public final void install(Registry registry) {
        // The registry must be an ActivityRouteRegistry, or this cast throws. Each path must match
        // the one callers navigate with.
        ActivityRouteRegistry routes = (ActivityRouteRegistry) registry;
        routes.addRoute("/content_detail/article_detail", ArticleDetailActivity.class);
        routes.addRoute("/content_detail/course_detail", CourseDetailActivity.class);
        routes.addRoute("/content_detail/video_play", VideoPlayActivity.class);
    }
}
