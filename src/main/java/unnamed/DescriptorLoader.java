/*
 * Opens a content Uri as a file descriptor whose type depends on kind: kind 0 yields an
 * AssetFileDescriptor, and any other kind yields the ParcelFileDescriptor inside one. getDataClass
 * reports that type, loadResource opens it and close releases it, so all three must agree on kind.
 * Both branches open the Uri the same way and raise a file-not-found error when no descriptor
 * comes back.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorLoader extends UriDescriptorFetcher {

    /**
     * Selects the descriptor type; only 0 is treated specially, and every other value takes the
     * ParcelFileDescriptor path.
     */
    public final int kind;

    public DescriptorLoader(ContentResolver contentResolver, Uri uri, boolean useApi30, int kind) {
        super(contentResolver, uri, useApi30);
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void close(Object object) throws IOException {
        // close must receive the object that loadResource produced for the same kind, or the cast
        // fails.
        switch (this.kind) {
            case 0: {
                AssetFileDescriptor descriptor = (AssetFileDescriptor) object;
                descriptor.close();
                break;
            }
            default: {
                ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) object;
                fileDescriptor.close();
                break;
            }
        }
    }

    @Override
    public final Object loadResource(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        int kind2 = this.kind;
        boolean isContentUri = this.useMediaStoreApis;
        ContentResolver contentResolver = this.contentResolver;

        switch (kind2) {
            case 0: {
                AssetFileDescriptor fd;
                // PlatformHelper.openMediaAsset is used only when all of these hold: the flag is
                // set, the Uri passes CoroutineUtils.isMediaUri, the device runs API 30 or higher,
                // and the SDK extension version is at least 17. If any one fails, a plain
                // read-only openAssetFileDescriptor is used instead.
                if (!isContentUri || !CoroutineUtils.isMediaUri(uri) || Build.VERSION.SDK_INT < 30 || SdkExtensionCompat.extensionVersion() < 17) {
                    fd = contentResolver.openAssetFileDescriptor(uri, "r");
                } else {
                    fd = PlatformHelper.openMediaAsset(contentResolver, uri);
                }

                AssetFileDescriptor result = fd;
                if (result != null) {
                    return result;
                }
                // The trailing return null runs only if this helper returns instead of throwing.
                BridgeHandler.throwFileNotFound(MiscUtils.appendUri(
                        "FileDescriptor is null for: ",
                        uri
                ));
                return null;
            }
            default: {
                AssetFileDescriptor fd;
                if (!isContentUri || !CoroutineUtils.isMediaUri(uri) || Build.VERSION.SDK_INT < 30 || SdkExtensionCompat.extensionVersion() < 17) {
                    fd = contentResolver.openAssetFileDescriptor(uri, "r");
                } else {
                    fd = PlatformHelper.openMediaAsset(contentResolver, uri);
                }

                AssetFileDescriptor fileDescriptor = fd;
                if (fileDescriptor != null) {
                    // The ParcelFileDescriptor is taken out of the opened AssetFileDescriptor.
                    return fileDescriptor.getParcelFileDescriptor();
                }
                BridgeHandler.throwFileNotFound(MiscUtils.appendUri(
                        "FileDescriptor is null for: ",
                        uri
                ));
                return null;
            }
        }
    }
}
