/*
 * A Callable whose mode selects the work to do. Mode 0 loads a Lottie composition for a URL key:
 * when a cache name is given it tries the file cache first, then fetches over the network, and
 * stores any successful result in CompositionCache under that name. Mode 1 delegates to
 * CompositionFactory.loadFromUrl. Any other mode calls Processor.a with the stored scheduler list.
 * The fetcher and file cache shared by all mode-0 calls are created lazily in LottieSingletons.
 */
package unnamed;

import com.airbnb.lottie.network.FileExtension;
import android.content.Context;
import android.util.Pair;

import androidx.work.impl.Processor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class LottieResultLoader implements Callable {
    public final int mode;
    public final Object context;
    public final String key;
    public final Serializable data;

    /**
     * Modes 0 and 1 use these fields; any other mode reaches the default branch, which casts the
     * context to Processor.
     */
    public LottieResultLoader(Context context, String key, String data, int mode) {
        this.mode = mode;
        this.context = context;
        this.key = key;
        this.data = data;
    }

    public LottieResultLoader(Processor processor, ArrayList schedulers, String key) {
        this.mode = 2;

        this.context = processor;
        this.data = schedulers;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                Context context = (Context) this.context;
                String key = this.key;
                String name = (String) this.data;
                // lazily create the shared fetcher and its cache
                CompositionFetcher fetcher = LottieSingletons.fetcher;
                // Double-checked creation: the field is read once without a lock, then read again
                // under the class lock so that two threads arriving together do not both build a
                // fetcher.
                if (fetcher == null) {
                    synchronized (CompositionFetcher.class) {
                        fetcher = LottieSingletons.fetcher;
                        if (fetcher == null) {
                            // The cache is built under its own lock in the same way, from the
                            // application context rather than the caller's context.
                            Context applicationContext = context.getApplicationContext();
                            LottieCache sharedCache = LottieSingletons.cache;
                            if (sharedCache == null) {
                                synchronized (LottieCache.class) {
                                    sharedCache = LottieSingletons.cache;
                                    if (sharedCache == null) {
                                        sharedCache = new LottieCache(new CacheDirProvider(applicationContext));
                                        LottieSingletons.cache = sharedCache;
                                    }
                                }
                            }
                            fetcher = new CompositionFetcher(sharedCache, new UrlFetcher());
                            LottieSingletons.fetcher = fetcher;
                        }
                    }
                }

                Composition composition = null;

                // if name is not null
                // try to retrieve a composition from the file cache
                if (name != null) {
                    LottieCache cache = fetcher.cache;
                    Pair<FileExtension, InputStream> fileFormatInputStreamPair;

                    File file;
                    try {
                        // The cached file is looked up by the URL key; a missing file, or a
                        // FileNotFoundException while opening it, counts as a cache miss.
                        file = cache.cachedFile(key);
                        if (file == null) {
                            fileFormatInputStreamPair = null;
                        } else {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            // The format comes from the path suffix: ".zip" means ZIP, ".gz" means
                            // GZIP, and anything else is parsed as JSON; for example,
                            // "anim.json.gz" is read as GZIP.
                            FileExtension fileFormat = file.getAbsolutePath().endsWith(".zip") ? FileExtension.ZIP : (file.getAbsolutePath().endsWith(".gz") ? FileExtension.GZIP : FileExtension.JSON);
                            file.getAbsolutePath();
                            LottieLog.debug();
                            fileFormatInputStreamPair = new Pair<>(fileFormat, fileInputStream);
                        }
                    } catch (FileNotFoundException ignored) {
                        fileFormatInputStreamPair = null;
                    }

                    if (fileFormatInputStreamPair != null) {
                        FileExtension fileFormat = fileFormatInputStreamPair.first;
                        InputStream inputStream = fileFormatInputStreamPair.second;
                        LottieResult temp;
                        switch (fileFormat) {
                            // Creating the GZIPInputStream reads the gzip header and can throw
                            // IOException; in that case the raw stream is closed here and the
                            // failure is kept as the result.
                            case GZIP: {
                                try {
                                    temp = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), name);
                                } catch (IOException e) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException closeException) {
                                        // nothing more to release
                                    }
                                    temp = new LottieResult(e);
                                }

                                break;
                            }
                            case ZIP: {
                                temp = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), name);
                                break;
                            }
                            default: {
                                temp = CompositionFactory.fromJsonStream(inputStream, name);
                            }
                        }

                        // A cached file that fails to parse is ignored, and loading falls through
                        // to the network fetch.
                        if (temp.value != null) {
                            composition = temp.value;
                        }
                    }
                }

                LottieResult result;
                if (composition != null) {
                    result = new LottieResult(composition);
                } else {
                    LottieLog.debug();
                    LottieLog.debug();
                    LottieFetchResult fetchResult = null;
                    try {
                        // Reached on a cache miss, on a failed cache parse, or when no name was
                        // given.
                        fetchResult = fetcher.urlFetcher.a(key);
                        boolean successful;
                        try {
                            // Only 2xx responses count as success: 204 / 100 = 2 succeeds, while
                            // 304 / 100 = 3 fails; an IOException while reading the code also
                            // counts as failure, and the error body becomes the message of an
                            // IllegalArgumentException.
                            successful = fetchResult.connection.getResponseCode() / 100 == 2;
                        } catch (IOException exception) {
                            successful = false;
                        }
                        if (successful) {
                            result = fetcher.fromStream(context, key, fetchResult.connection.getInputStream(), fetchResult.connection.getContentType(), name);
                            LottieLog.debug();
                        } else {
                            result = new LottieResult(new IllegalArgumentException(fetchResult.getErrorBody()));
                        }
                    } catch (Exception exception) {
                        // Any exception from the fetch or from parsing becomes a failed
                        // LottieResult instead of propagating to the caller.
                        result = new LottieResult(exception);
                    } finally {
                        // The fetch result is closed whether or not parsing succeeded; a failure
                        // to close is only logged as a warning.
                        if (fetchResult != null) {
                            try {
                                fetchResult.close();
                            } catch (IOException exception) {
                                LottieLog.warnOnceWithThrowable("LottieFetchResult close failed ", exception);
                            }
                        }
                    }
                }

                // The memory cache is written only when a name is given and loading produced a
                // composition, so failures are never cached.
                if (name != null) {
                    Composition loaded = result.value;
                    if (loaded != null) {
                        CompositionCache.instance.entries.put(name, loaded);
                    }
                }

                return result;
            }
            case 1: {
                return CompositionFactory.loadFromUrl((Context) this.context, this.key, (String) this.data);
            }
            default: {
                // Reached for mode 2, set by the Processor constructor, and for any mode other
                // than 0 and 1.
                return Processor.a((Processor) this.context, (ArrayList) this.data, this.key);
            }
        }
    }
}
