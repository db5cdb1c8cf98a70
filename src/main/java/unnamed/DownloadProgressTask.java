/*
 * Coroutine step that marks the update dialog as downloading and shows the progress for given byte
 * counts. create copies the dialog and counts into a fresh instance for each run, invoke runs
 * invokeSuspend at once, and invokeSuspend computes a 0 to 100 percentage when the total is known
 * and passes it with the matching text to updateView.
 */
package unnamed;

import com.wh.yuyabo.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * 下载进度更新协程
 * 
 * 根据已下载与总字节数计算百分比，并更新更新弹窗的状态和文案。
 */
public final class DownloadProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateDialogFragment dialog;
    public final long downloaded;
    public final long total;

    public DownloadProgressTask(UpdateDialogFragment updateDialogFragment, long downloaded, long total, Continuation continuation2) {
        super(2, continuation2);
        this.dialog = updateDialogFragment;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DownloadProgressTask(this.dialog, this.downloaded, this.total, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadProgressTask task = (DownloadProgressTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed prior result is rethrown before the dialog is touched.
        ResultUtils.throwOnFailure(obj);
        UpdateDialogFragment updateDialog = this.dialog;
        // The state is set to DOWNLOADING on every progress update.
        updateDialog.state = DownloadState.DOWNLOADING;
        Integer progress = null;
        long downloadedBytes = this.downloaded;
        long totalBytes = this.total;
        // A total of 0 or less means the size is unknown: progress stays null and the text without
        // a percentage is shown.
        if (totalBytes > 0) {
            if (downloadedBytes < 0) {
                downloadedBytes = 0;
            }
            // Example: 512 of 2048 bytes gives 25; a negative count is treated as 0, and more than
            // the total is capped at 100.
            progress = CoroutineUtils.coerceIntIn((int) (downloadedBytes * 100 / totalBytes), 0, 100);
        }
        updateDialog.updateView(progress, progress == null ? updateDialog.getString(R.string.common_app_update_downloading) : updateDialog.getString(R.string.common_app_update_downloading_progress, progress));
        return Unit.INSTANCE;
    }
}
