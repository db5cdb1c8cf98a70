/*
 * Loads an SVG from a raw resource off the main thread and hands it to an SVGImageView.
 * doInBackground parses the resource into an SvgDocument, and onPostExecute stores the result in
 * the view's field b and calls the view's a().
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.caverock.androidsvg.SVGImageView;
import com.ft.sdk.garble.utils.TrackLog;

import java.io.IOException;
import java.io.InputStream;

public final class SvgLoadTask extends AsyncTask {
    public final Context context;
    public final SVGImageView imageView;
    public final int resourceId;

    public SvgLoadTask(SVGImageView imageView, Context context, int resourceId) {
        this.imageView = imageView;
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Integer[] resourceIds = (Integer[]) params;
        try {
            Resources resources = this.context.getResources();
            SvgParser parser = new SvgParser();
            // The stream is closed on both the success and the failure path, and errors from
            // closing it are ignored.
            InputStream stream = resources.openRawResource(this.resourceId);
            try {
                SvgDocument document = parser.parse(stream, SvgDocument.DEFAULT);
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
                return document;
            } catch (Throwable error) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
                throw error;
            }
        } catch (ParseException2 e) {
            // A parse error is logged with the resource id in hex, for example 0x7f080001, and
            // null is returned, so onPostExecute hands null to the view; other exceptions are not
            // caught here.
            TrackLog.e("SVGImageView", String.format("Error loading resource 0x%x: %s", Integer.valueOf(this.resourceId), e.getMessage()));
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        SVGImageView imageView = this.imageView;
        SvgDocument svgDocument = (SvgDocument) result;
        imageView.b = svgDocument;
        imageView.a();
    }
}
