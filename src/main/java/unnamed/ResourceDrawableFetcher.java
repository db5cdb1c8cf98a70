/*
 * Loads one drawable resource through a ResourceInflater. loadData asks the inflater for
 * resourceId with the given Resources and theme, keeps the result in data and passes it to the
 * callback. cleanup later hands that kept object to the inflater's writeValue. The data class
 * comes from the inflater, and the source is always reported as 1.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceDrawableFetcher implements DataFetcher {
    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceInflater loader;
    public final int resourceId;
    public Object data;

    public ResourceDrawableFetcher(Resources.Theme theme, Resources resources, ResourceInflater loader, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resourceId = resourceId;
    }

    @Override
    public void loadData(LoadPriority priority, FetchCallback callback) {
        try {
            Object decoded = loader.loadDrawable(resources, resourceId, theme);
            data = decoded;
            callback.onDataReady(decoded);
        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is reported through onLoadFailed; other exceptions
            // from loadDrawable propagate to the caller.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        Object data = this.data;
        if (data == null) {
            return;
        }
        try {
            loader.writeValue(data);
        } catch (IOException e) {
            // Ignore
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public Class getDataClass() {
        return loader.getJavaType();
    }

    @Override
    public int getDataSource() {
        return 1;
    }
}
