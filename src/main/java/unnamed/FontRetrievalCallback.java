/*
 * Adapts a ResourcesCompat font callback to a FontRequest and a TypefaceCallback. On either
 * outcome it marks the request completed before notifying the callback. On success it first
 * applies the request's style and stores the styled typeface on the request.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontRetrievalCallback extends ResourcesCompat.FontCallback {
    public final FontRequest fontRequest;
    public final TypefaceCallback callback;

    public FontRetrievalCallback(FontRequest fontRequest, TypefaceCallback callback) {
        this.fontRequest = fontRequest;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.fontRequest.completed = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontRequest fontRequest = this.fontRequest;
        Typeface styledTypeface = fontRequest.resultTypeface = Typeface.create(typeface, fontRequest.style);
        this.fontRequest.completed = true;
        this.callback.onFontRetrieved(styledTypeface, false);
    }
}
