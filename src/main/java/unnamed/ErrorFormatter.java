/*
 * Static helpers for metric JSON, price text, retry timing, stream copying and closing, media file
 * paths and URI-to-path lookup, flag-gated logging, coroutine context merging, withdraw-rule HTML
 * and analytics tracker start-up. Most methods stand alone. initTracker maintains the shared
 * tracker and initSkipped fields and creates the pipeline at most once, under lock. logFlags
 * decides whether logDebug and logError write anything.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.wh.yuyabo.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public abstract class ErrorFormatter {
   /**
    * Single pipeline instance. It is tested and assigned inside synchronized(lock), so concurrent
    * initTracker calls build at most one.
    */
   public static volatile AnalyticsEventPipeline tracker;
   /**
    * Set when initTracker runs in a process other than the app's main one, and cleared when it
    * runs in the main process.
    */
   public static volatile boolean initSkipped;
   /**
    * Bit mask: bit 1 enables logDebug and bit 6 enables logError. 0x70 sets bits 4 to 6, so by
    * default errors are logged and debug lines are not.
    */
   public static int logFlags = 0x70;
   public static final FrameItemBinding defaultBinding = new FrameItemBinding(29, null, null, null);
   public static final Object lock = new Object();
   public static volatile CoroutineKey coroutineDispatcher;
   public static Dialog loadingDialog;
   public static FrameItemBinding lastConfig;

   /**
    * Puts the category, name and raw value, then lets metrics add its own fields. Any failure is
    * logged, and the object is still returned with whatever was put before the failure.
    */
   public static JSONObject buildMetricsJson(JsonSerializable metrics) {
      JSONObject obj = new JSONObject();

      try {
         obj.put("metrics_category", metrics.getName());
         obj.put("metrics_name", metrics.getTitle());
         obj.put("metrics_value", metrics.getRaw());
         metrics.fromJson(obj);
      } catch (Throwable e) {
         Logger3 logger = Logger3.getInstance();
         logger.error(null, "JSON handle failed", e, new Object[0]);
      }

      return obj;
   }

   /**
    * Reads amountCent as cents (scale 2) and drops trailing zeros: 1250 gives "12.5", 5 gives
    * "0.05", 1000000 gives "10000" (toPlainString avoids the 1E+4 form), and zero gives "0".
    */
   public static String formatDecimal(PurchaseOption option) {
      BigDecimal decimal = BigDecimal.valueOf(option.amountCent, 2);
      decimal = decimal.signum() != 0 ? decimal.stripTrailingZeros() : new BigDecimal(BigInteger.ZERO, 0);
      return decimal.toPlainString();
   }

   // Returns the time of the next retry for the given retry state (1..8), or null when no retry follows.
   public static final Long nextRetryTime(AnalyticsConfig signer, int retryState, long lastAttemptMillis) {
      // State 1 waits 30 s, state 2 eight hours and states 3 to 7 one day, while state 8 ends
      // retrying. For example, state 2 after an attempt at time t gives t + 28,800,000 ms. A state
      // outside 1 to 8 reaches Requirements.fail.
      if (1 <= retryState && retryState <= 8) {
         if (retryState == 8) {
            return null;
         }
         long delay;
         if (retryState == 1) {
            delay = 30000L;
         } else if (retryState == 2) {
            delay = 28800000L;
         } else {
            if (retryState >= 8) {
               Logger2.failState("Unreachable retry state.");
               return null;
            }
            delay = 86400000L;
         }
         // Saturate instead of overflowing.
         if (lastAttemptMillis > Long.MAX_VALUE - delay) {
            return Long.MAX_VALUE;
         }
         return lastAttemptMillis + delay;
      }
      Requirements.fail("Failed requirement.");
      return null;
   }

   /**
    * A null argument does nothing, and any exception from close is swallowed so the call can sit
    * in cleanup code.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Exception e) {
         }
      }
   }

   /**
    * Copies until read returns -1, reusing one 8 KiB buffer; neither stream is flushed or closed
    * here.
    */
   public static void copyStream(InputStream input, OutputStream output) throws IOException {
      byte[] buffer = new byte[8192];

      for(int n = input.read(buffer); n >= 0; n = input.read(buffer)) {
         output.write(buffer, 0, n);
      }

   }

   /**
    * Picks a directory and a name for a new media file; the file itself is not created. With no
    * custom path it uses DCIM/Camera when external storage is mounted, otherwise the per-type
    * directory from StorageDirectoryCache. A custom path is made as a directory, its parent first.
    * Type 2 gets a VID_ timestamp with .mp4, type 3 AUD_ with .amr, and any other type IMG_ with
    * extName or .jpg. A non-empty final_file_name is used as given.
    */
   public static File createMediaFile(Context context, int type, String final_file_name, String extName, String custom_file_path) {
      Context c = context.getApplicationContext();
      File savePath;
      if (TextUtils.isEmpty(custom_file_path)) {
         File rootDir;
         if (TextUtils.equals("mounted", Environment.getExternalStorageState())) {
            rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String separator = File.separator;
            savePath = new File(StringBuilders.appendAll(new StringBuilder().append(rootDir.getAbsolutePath()),
                    separator, "Camera", separator));
         } else {
            String path = StorageDirectoryCache.getDirectory(type, c);
            rootDir = new File(path);
            savePath = new File(rootDir.getAbsolutePath() + File.separator);
         }

         if (!rootDir.exists()) {
            rootDir.mkdirs();
         }
      } else {
         savePath = new File(custom_file_path);
         File parentFile = savePath.getParentFile();
         Objects.requireNonNull(parentFile);
         if (!parentFile.exists()) {
            savePath.getParentFile().mkdirs();
         }
      }

      if (!savePath.exists()) {
         savePath.mkdirs();
      }

      boolean isEmptyFileName = TextUtils.isEmpty(final_file_name);
      switch (type) {
         case 2:
            final_file_name = isEmptyFileName ? FileNames.appendTimestamp("VID_").concat(".mp4") : final_file_name;
            return new File(savePath, final_file_name);
         case 3:
            final_file_name = isEmptyFileName ? FileNames.appendTimestamp("AUD_").concat(".amr") : final_file_name;
            return new File(savePath, final_file_name);
         default:
            String suffix = TextUtils.isEmpty(extName) ? ".jpg" : extName;
            String fileName = isEmptyFileName ? FileNames.appendTimestamp("IMG_") + suffix : final_file_name;
            return new File(savePath, fileName);
      }
   }

   public static final void logDebug(String tag, String msg) {
      if ((logFlags >> 1 & 1) == 1) {
         TrackLog.d("TTVideoLog", "<" + tag + ">" + msg);
      }

   }

   public static void logError(String tag, String msg) {
      if ((logFlags >> 6 & 1) == 1) {
         TrackLog.e("TTVideoLog", "<" + tag + ">" + msg);
      }

   }

   /**
    * Folds each context with ContextFoldFunction(4) into a boolean. When both results are false
    * the contexts are simply added. Otherwise the base is rebuilt by fold 5, and the added context
    * is rebuilt by fold 6 only when its own check was true.
    */
   public static final CoroutineContext mergeContexts(CoroutineContext baseContext, CoroutineContext context, boolean handleInterceptor) {
      Boolean initial = Boolean.FALSE;
      boolean baseHasElements = (Boolean) baseContext.fold(initial, new ContextFoldFunction(4));
      boolean hasElement = (Boolean) context.fold(initial, new ContextFoldFunction(4));
      if (!baseHasElements && !hasElement) {
         return baseContext.plus(context);
      }
      ContextFoldFunction copyFold = new ContextFoldFunction(5);
      EmptyContext empty = EmptyContext.INSTANCE;
      return ((CoroutineContext) baseContext.fold(empty, copyFold))
              .plus((CoroutineContext) (hasElement ? context.fold(empty, new ContextFoldFunction(6)) : context));
   }

   /**
    * Reads the _data column of the first matching row and closes the cursor in every case. The
    * result is "" for a null or empty cursor, and also when the column is missing; that case
    * throws IllegalArgumentException, which is logged.
    */
   public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
      String column = "_data";
      String[] projection = {"_data"};
      Cursor cursor = null;

      try {
         cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
         if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
         }
      } catch (IllegalArgumentException e) {
         Locale.getDefault();
         TrackLog.i("PictureFileUtils", "getDataColumn: _data - [" + e.getMessage() + "]");
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return "";
   }

   /**
    * Maps a URI to a filesystem path string. Document URIs are handled by provider authority,
    * other content URIs query _data, file URIs return their path, and anything unmatched gives "".
    */
   public static String getPathFromUri(Context context, Uri uri) {
      Context c = context.getApplicationContext();
      boolean isDocumentUri = DocumentsContract.isDocumentUri(c, uri);
      Uri contentUri = null;
      if (isDocumentUri) {
         if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only the primary volume is resolved. For "primary:DCIM/a.jpg" the part after the
            // colon is appended to the app's pictures directory on Android Q or later, otherwise
            // to the external storage root.
            if ("primary".equalsIgnoreCase(split[0])) {
               if (ApkInstaller.isAndroidQOrLater()) {
                  return c.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + split[1];
               }
               return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
         } else {
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
               // The downloads document id is parsed as a long row id, which is appended to
               // public_downloads; an id that does not parse counts as row 0.
               String id = DocumentsContract.getDocumentId(uri);
               long rowId;
               try {
                  rowId = Long.parseLong(id);
               } catch (NumberFormatException e) {
                  rowId = 0L;
               }
               return getDataColumn(c,
                       ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                       rowId), null, null);
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
               String[] split = DocumentsContract.getDocumentId(uri).split(":");
               String type = split[0];
               // Image, video and audio ids select the matching MediaStore table, and the part
               // after the colon (42 in image:42) is the _id looked up.
               if ("image".equals(type)) {
                  contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
               } else if ("video".equals(type)) {
                  contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
               } else if ("audio".equals(type)) {
                  contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
               }
               return getDataColumn(c, contentUri, "_id=?", new String[]{split[1]});
            }
         }
      } else {
         if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this provider authority the last path segment itself is returned as the path.
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
               return uri.getLastPathSegment();
            }
            return getDataColumn(c, uri, null, null);
         }
         if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
         }
      }
      return "";
   }

   /**
    * Fills the {{withdraw_amounts}} and {{withdraw_conditions}} placeholders of an HTML template
    * from the plan list. Amounts are joined with a localized separator and HTML-escaped, and
    * conditions are joined by newlines. With no plans both placeholders get the escaped
    * missing-amounts text, the conditions one wrapped in <li></li>.
    */
   public static String renderWithdrawRules(Context context, String template, AmountSource packagePlan, EarnFeatureDetailResp user) {
      List plans = SystemUtils.buildSkuList(packagePlan, user, null);
      String separator = context.getString(R.string.earn_rules_amount_separator);
      String amounts = ListUtils.joinToString(plans, separator, null, null, new EarnTextMapper(context, 0), 30);
      String conditions = ListUtils.joinToString(plans, "\n", null, null, new EarnTextMapper(context, 1), 30);
      String missing = TextUtils.htmlEncode(context.getString(R.string.earn_rules_amounts_missing));
      String encodedAmounts;
      if (plans.isEmpty()) {
         encodedAmounts = missing;
      } else {
         encodedAmounts = TextUtils.htmlEncode(amounts);
      }
      return template.replace("{{withdraw_amounts}}", encodedAmounts).replace(
              "{{withdraw_conditions}}",
              plans.isEmpty() ? MessageFormatter.concatThree("<li>", missing, "</li>") : conditions);
   }

   /**
    * The process name comes from Application.getProcessName on API 28 and later; on older versions
    * it comes from the running process whose pid matches. A name that stays null counts as not the
    * main process. Results are InitFailed(NON_MAIN_PROCESS), InitFailed(INVALID_CONFIG) for a
    * non-HTTPS endpoint, a blank key or secret, or a throwing pipeline constructor,
    * AlreadyInitialized when a pipeline exists, and otherwise Initialized.
    */
   public static InitResult initTracker(Application application, AnalyticsEnvironment params, TrackerConfig config) {
      Context context = application.getApplicationContext();
      String processName;
      if (Build.VERSION.SDK_INT >= 28) {
         processName = Application.getProcessName();
      } else {
         processName = null;
         Object service = context.getSystemService("activity");
         ActivityManager manager;
         if (service instanceof ActivityManager) {
            manager = (ActivityManager) service;
         } else {
            manager = null;
         }

         if (manager != null) {
            int myPid = android.os.Process.myPid();
            Iterable processes = manager.getRunningAppProcesses();
            if (processes != null) {
               Iterator iterator = processes.iterator();
               ActivityManager.RunningAppProcessInfo match = null;
               while (iterator.hasNext()) {
                  ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
                  if (info.pid == myPid) {
                     match = info;
                     break;
                  }
               }

               if (match != null) {
                  processName = match.processName;
               }
            }
         }
      }

      // Only the main process initializes the tracker.
      if (!ObjectUtils.areEqual(processName, context.getPackageName())) {
         initSkipped = true;
         return new InitFailed(InitFailure.NON_MAIN_PROCESS);
      }
      initSkipped = false;
      String key = params.key;
      String secret = params.secret;
      AnalyticsConfig authenticator = new AnalyticsConfig(key, secret);
      HttpUrl endpoint = HttpUrl.parse(com.wh.yuyabo.BuildConfig.TRACK_BASE_URL);
      if (endpoint != null && endpoint.isHttps() && !StringUtils.isBlank(key) && !StringUtils.isBlank(secret)) {
         AlreadyInitialized existing;
         // The null check and the assignment share the lock, so two concurrent callers cannot both
         // build a pipeline.
         synchronized (lock) {
            if (tracker == null) {
               AnalyticsEventPipeline pipeline;
               try {
                  pipeline = new AnalyticsEventPipeline(application, authenticator, config);
               } catch (Exception e) {
                  return new InitFailed(InitFailure.INVALID_CONFIG);
               }
               tracker = pipeline;
               initSkipped = false;
               return Initialized.INSTANCE;
            }
            existing = AlreadyInitialized.INSTANCE;
         }
         return existing;
      }
      return new InitFailed(InitFailure.INVALID_CONFIG);
   }

   /**
    * True for every method except GET and HEAD; the comparison is case-sensitive, so "get" counts
    * as having a body.
    */
   public static final boolean isBodyMethod(String method) {
      return !method.equals("GET") && !method.equals("HEAD");
   }

   /**
    * True for exactly POST, PATCH, PUT, DELETE and MOVE, compared case-sensitively.
    */
   public static final boolean isWriteMethod(String method) {
      return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE")
              || method.equals("MOVE");
   }

   /**
    * Acts only when the continuation is a stack frame and the context holds the EmptyContext2
    * element. It then walks caller frames to the nearest ThreadLocalCoroutine, stopping at a
    * ResumeOnceContinuation or at the top. It records the context and result on that coroutine and
    * returns it, or null if none is found.
    */
   public static final ThreadLocalCoroutine resumeCallerFrame(Continuation continuation, CoroutineContext advanceInterruptedContext, Object result) {
      ThreadLocalCoroutine caller = null;
      if (continuation instanceof CoroutineStackFrame && advanceInterruptedContext.get(EmptyContext2.INSTANCE) != null) {
         CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
         // Walk up the caller frames until a thread-local coroutine is found.
         while (!(frame instanceof ResumeOnceContinuation)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
               break;
            }

            if (frame instanceof ThreadLocalCoroutine) {
               caller = (ThreadLocalCoroutine) frame;
               break;
            }
         }

         if (caller != null) {
            caller.setThreadLocalValue(advanceInterruptedContext, result);
         }

         return caller;
      }
      return caller;
   }

   /**
    * Returns true after the copy and flush, or false after printing any exception. Both buffered
    * wrappers are closed in finally, which also closes the underlying streams.
    */
   public static boolean copyStreamSafely(InputStream inputSteam, OutputStream outputStream) {
      BufferedInputStream bis = null;
      BufferedOutputStream bos = null;

      try {
         bis = new BufferedInputStream(inputSteam);
         bos = new BufferedOutputStream(outputStream);
         byte[] buffer = new byte[1024];

         while(true) {
            int len = bis.read(buffer);
            if (len == -1) {
               break;
            }

            outputStream.write(buffer, 0, len);
         }

         outputStream.flush();
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      } finally {
         closeQuietly(bis);
         closeQuietly(bos);
      }
   }

   /**
    * Adds the default dispatcher when the merged context has no continuation interceptor: a scope
    * holding only a Job gains Dispatchers.Default, while one with a main dispatcher keeps it.
    */
   public static final CoroutineContext withCoroutineContext(CoroutineScope scope, CoroutineContext context) {
      CoroutineContext merged = mergeContexts(scope.getCoroutineContext(), context, true);
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      return merged != defaultDispatcher && merged.get(kotlin.coroutines.ContinuationInterceptor.Key) == null ? merged.plus(defaultDispatcher) : merged;
   }
}
