/*
 * Thin static wrappers over platform calls: ContentResolver queries that take a Bundle of query
 * arguments and no cancellation signal, creating and enqueuing JobScheduler work items, truncating
 * a LocalTime, and creating a symbolic link.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

public abstract class SystemUtils2 {
    public static Cursor queryUriWithProjection(ContentResolver contentResolver, Uri uri, String[] projection, Bundle args) {
        return contentResolver.query(uri, projection, args, null);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /**
     * Queries the external images collection with a null projection, which returns all columns.
     */
    public static Cursor queryImages(ContentResolver contentResolver, Bundle args) {
        return contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, args, null);
    }

    /**
     * Drops fractions of a second, e.g. 10:15:30.789 becomes 10:15:30.
     */
    public static LocalTime truncateToSeconds(LocalTime localTime) {
        return localTime.truncatedTo(ChronoUnit.SECONDS);
    }

    public static void enqueueWorkItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void createSymlink(Path path, Path path2, FileAttribute[] fileAttributeArr) throws IOException {
        // Creates the link at path pointing to path2, and throws IOException when it cannot, for
        // example when path already exists.
        Files.createSymbolicLink(path, path2, fileAttributeArr);
    }

    public static Cursor queryUriWithArgs(ContentResolver contentResolver, Uri uri, Bundle args) {
        return contentResolver.query(uri, null, args, null);
    }

    /**
     * Makes the same call as queryUriWithProjection.
     */
    public static Cursor queryWithProjection(ContentResolver contentResolver, Uri uri, String[] projection, Bundle args) {
        return contentResolver.query(uri, projection, args, null);
    }
}
