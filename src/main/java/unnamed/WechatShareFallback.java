/*
 * A deferred action for a WeChat share of a scale report that was skipped, with the reason chosen
 * by kind. Kind 0 means the report data was empty and logs a warning; any other kind means the
 * report bitmap could not be captured and logs an error. Each path logs only when
 * Logger.targetsFor returns targets for that level and tag, then shows a toast with the matching
 * message. It always returns Unit.
 */
package unnamed;

import android.os.Handler;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WechatShareFallback implements Function0 {

    public final int kind;

    public final ScaleMeasureReportActivity activity;

    public final FeedType scene;

    public WechatShareFallback(ScaleMeasureReportActivity scaleMeasureReportActivity, FeedType feedType, int kind) {
        this.kind = kind;
        this.activity = scaleMeasureReportActivity;
        this.scene = feedType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Empty report data, logged at WARN and shown as scale_report_no_data.
            case 0: {
                int defaultValue = ScaleMeasureReportActivity.DEFAULT_VALUE;
                CopyOnWriteArrayList sinks = Logger.sinks;
                LogLevel level = LogLevel.WARN;
                ArrayList targets = Logger.targetsFor(level, "ScaleMeasureReportActivity");
                // With no targets, the message is never built and only the toast is shown.
                if (!targets.isEmpty()) {
                    String message;
                    try {
                        message = "Wechat share skipped because report data is empty, scene=" + this.scene.name() + ".";
                    } catch (Throwable e) {
                        Logger.dispatch(targets, level, "ScaleMeasureReportActivity", e, "Quill message supplier failed.");
                        Handler handler = ToastHelper.mainHandler;
                        ToastHelper.show(this.activity, com.wh.yuyabo.R.string.scale_report_no_data, StatusLevel.INFO);
                        return Unit.INSTANCE;
                    }
                    Logger.dispatch(targets, level, "ScaleMeasureReportActivity", null, message);
                }
                Handler handler = ToastHelper.mainHandler;
                ToastHelper.show(this.activity, com.wh.yuyabo.R.string.scale_report_no_data, StatusLevel.INFO);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this path: a bitmap capture failure, logged at ERROR
            // and shown as scale_report_share_fail.
            default: {
                int defaultValue = ScaleMeasureReportActivity.DEFAULT_VALUE;
                CopyOnWriteArrayList sinks = Logger.sinks;
                LogLevel level = LogLevel.ERROR;
                ArrayList targets = Logger.targetsFor(level, "ScaleMeasureReportActivity");
                if (!targets.isEmpty()) {
                    String message;
                    try {
                        message = "Wechat share skipped because report bitmap capture failed, scene=" + this.scene.name() + ".";
                    } catch (Throwable e) {
                        Logger.dispatch(targets, level, "ScaleMeasureReportActivity", e, "Quill message supplier failed.");
                        Handler handler = ToastHelper.mainHandler;
                        ToastHelper.show(this.activity, com.wh.yuyabo.R.string.scale_report_share_fail, StatusLevel.INFO);
                        return Unit.INSTANCE;
                    }
                    Logger.dispatch(targets, level, "ScaleMeasureReportActivity", null, message);
                }
                Handler handler = ToastHelper.mainHandler;
                ToastHelper.show(this.activity, com.wh.yuyabo.R.string.scale_report_share_fail, StatusLevel.INFO);
                return Unit.INSTANCE;
            }
        }
    }
}
