package unnamed;

import kotlin.Result.Failure;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class WebFileDownloadManager {
    public static final Set ALLOWED_EXTENSIONS = CollectionHelpers.setOf(new String[]{"xlsx", "xls", "doc", "docx", "pdf", "txt", "jpg", "jpeg", "png"});
    public static final HtmlBreakPattern ILLEGAL_FILENAME_CHARS = new HtmlBreakPattern("[\\u0000-\\u001F\\u007F<>:\"/\\\\|?*]");
    public final MultiKindHelper store = new MultiKindHelper(28);

    public static boolean isDownloadComplete(WebFileDownloadRecord webFileDownloadRecord) {
        if (ObjectUtils.areEqual(webFileDownloadRecord.status, "completed")) {
            String path = Uri.parse(webFileDownloadRecord.localUri).getPath();
            if (path != null) {
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String mimeTypeOf(String str) {
        String toLowerCase = StringExt.substringAfterLast('.', str, "").toLowerCase(Locale.ROOT);
        switch (toLowerCase) {
            case "doc":
            case "docx":
                return "application/msword";
            case "jpeg":
            case "jpg":
                return "image/jpeg";
            case "pdf":
                return "application/pdf";
            case "png":
                return "image/png";
            case "txt":
                return "text/plain";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            default:
                return "*/*";
        }
    }

    public final WebFileDownloadRecord queryStatus(Context context, WebFileDownloadRecord webFileDownloadRecord) {
        DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
        if (downloadManager == null) {
            return null;
        }
        Object result;
        try {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(webFileDownloadRecord.downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor == null) {
                result = null;
            } else {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("status");
                        Integer statusCode = columnIndex >= 0 ? Integer.valueOf(cursor.getInt(columnIndex)) : null;
                        if (statusCode != null) {
                            int intValue = statusCode;
                            int localUriIndex = cursor.getColumnIndex("local_uri");
                            String localUri = localUriIndex >= 0 ? cursor.getString(localUriIndex) : null;
                            if (localUri != null) {
                                if (StringExt.isBlank(localUri)) {
                                    localUri = null;
                                }
                                if (localUri == null) {
                                    localUri = webFileDownloadRecord.localUri;
                                }
                            } else {
                                localUri = webFileDownloadRecord.localUri;
                            }
                            // DownloadManager status codes: 1 pending, 2 running, 4 paused, 8 successful
                            String status;
                            if (intValue != 1) {
                                if (intValue == 2) {
                                    status = "running";
                                } else if (intValue != 4) {
                                    status = intValue != 8 ? "failed" : "completed";
                                } else {
                                    status = "queued";
                                }
                            } else {
                                status = "queued";
                            }
                            WebFileDownloadRecord updatedRecord = new WebFileDownloadRecord(webFileDownloadRecord.url, webFileDownloadRecord.fileName, webFileDownloadRecord.downloadId, System.currentTimeMillis(), localUri, status);
                            result = updatedRecord;
                            MultiKindHelper.saveDownloadRecord(context, updatedRecord);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    CommonUtils3.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
            }
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        Throwable exceptionOrNull = Result3.exceptionOrNull(result);
        if (exceptionOrNull == null) {
            return (WebFileDownloadRecord) result;
        }
        LogLevel logLevel = LogLevel.ERROR;
        ArrayList sinks = Quill.sinksFor(logLevel, "WebFileDownloadManager");
        if (!sinks.isEmpty()) {
            Quill.dispatch(sinks, logLevel, "WebFileDownloadManager", exceptionOrNull, "Failed to query web file download status.");
        }
        return null;
    }
}
