/*
 * Registry of loader factories that builds loaders for a requested model class and data class by
 * walking its entries in order and calling the factory of each entry that matches. Factories
 * receive this registry and may ask it for more loaders, so an in-progress set stops an entry from
 * being built inside its own build. The methods are synchronized, which lets the same thread
 * re-enter. Several matches are merged into one CompositeLoader, a single match is returned as is,
 * and no match either yields the shared empty loader or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LoaderFactoryRegistry {
    public static final EmptyLoader EMPTY_MODEL_LOADER = new EmptyLoader(2);
    public static final CompositeLoaderFactory DEFAULT_FACTORY = new CompositeLoaderFactory();
    public final ListPool multiFactory;
    /**
     * The order of insertion sets the order in which loaders are collected.
     */
    public final ArrayList entries = new ArrayList();
    public final CompositeLoaderFactory emptyFactory = DEFAULT_FACTORY;
    // Entries whose loaders are being built right now, to skip recursive builds
    public final HashSet inProgress = new HashSet();

    public LoaderFactoryRegistry(ListPool pool) {
        this.multiFactory = pool;
    }

    /**
     * Matches entries whose model and data classes are supertypes of the requested ones; for
     * example, an entry for (Object, InputStream) matches a request for (String, InputStream).
     */
    public final synchronized ModelDataLoader buildModelLoaders(Class modelClass, Class dataClass) {
        ModelDataLoader modelLoader;
        try {
            ArrayList loaders = new ArrayList();
            boolean skippedEntry = false;
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (this.inProgress.contains(entry)) {
                    // Any in-progress entry counts here, even one that would not match, and it
                    // later turns an empty result into the empty loader instead of an exception.
                    skippedEntry = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // The entry is unmarked only after build returns; if build throws, the catch
                    // below clears the whole set instead.
                    this.inProgress.add(entry);
                    loaders.add(entry.factory.build(this));
                    this.inProgress.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                CompositeLoaderFactory factory = this.emptyFactory;
                ListPool pool = this.multiFactory;
                factory.getClass();
                modelLoader = new CompositeLoader(loaders, pool);
            } else if (loaders.size() == 1) {
                modelLoader = (ModelDataLoader) loaders.get(0);
            } else {
                // Zero matches with no skipped entry means nothing is registered for this pair.
                if (!skippedEntry) {
                    throw new MissingLoaderException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
                }
                modelLoader = EMPTY_MODEL_LOADER;
            }
            return modelLoader;
        } catch (Throwable e) {
            // Clears every mark, including those held by outer calls still on the stack, so a
            // failed build cannot leave entries skipped for good.
            this.inProgress.clear();
            throw e;
        }
    }

    /**
     * Works like buildModelLoaders but matches on the model class alone, returns every built
     * loader as a list, and gives an empty list instead of throwing when nothing matches.
     */
    public final synchronized ArrayList buildAllLoaders(Class modelClass) {
        ArrayList loaders;
        try {
            loaders = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (!this.inProgress.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    this.inProgress.add(entry);
                    loaders.add(entry.factory.build(this));
                    this.inProgress.remove(entry);
                }
            }
        } catch (Throwable e) {
            this.inProgress.clear();
            throw e;
        }
        return loaders;
    }

    /**
     * Lists each distinct data class of the entries that accept the model, in entry order; it
     * ignores the in-progress set and builds nothing.
     */
    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList dataClasses;
        dataClasses = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            LoaderEntry entry = (LoaderEntry) it.next();
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }
        return dataClasses;
    }
}
