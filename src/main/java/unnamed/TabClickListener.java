package unnamed;

import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * 通用点击监听器，用于 Tab 和关闭按钮
 */
public final class TabClickListener implements View.OnClickListener {
    // 所属 Activity 实例
    public final UserMineCollectionActivity activity;
    // 标识点击类型：0=关闭, 1=文章Tab, 2=视频Tab, 其他=课程Tab
    public final int type;

    /**
     * 构造函数
     * @param activity Activity实例
     * @param type 点击类型标识
     */
    public TabClickListener(UserMineCollectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * 点击事件分发器
     */
    @Override
    public final void onClick(View view) {
        // 根据类型分发点击事件
        switch (type) {
            // Every branch tracks the click before acting, so finish() never skips tracking.
            case 0: // 关闭按钮
                // 使用 FTAutoTrack 追踪点击
                FTAutoTrack.trackViewOnClick(view);
                activity.finish(); // 关闭当前 Activity
                break;
            case 1: // 文章 Tab
                FTAutoTrack.trackViewOnClick(view);
                activity.selectContentType(ContentType.ARTICLE); // 切换到文章内容类型
                break;
            case 2: // 视频 Tab
                FTAutoTrack.trackViewOnClick(view);
                activity.selectContentType(ContentType.VIDEO); // 切换到视频内容类型
                break;
            // Any type other than 0, 1 or 2 lands here, so an unexpected value selects courses
            // instead of doing nothing.
            default: // 课程 Tab
                FTAutoTrack.trackViewOnClick(view);
                activity.selectContentType(ContentType.COURSE); // 切换到课程内容类型
                break;
        }
    }
}
