/*
 * Query facade over a lazily created DAO. The constructor picks a factory code from the variant.
 * Each fetch method trims its string keys, wraps them in a key object and passes that with the
 * coroutine continuation to the DAO, returning what the DAO returns.
 */
package unnamed;

public final class RemoteDataSource {
	public final LazyValue2 dao;

	/**
	 * Variant 1 uses code 13 and 2 uses 15; every other value, including 0, uses 11.
	 */
	public RemoteDataSource(int variant) {
		super();
		ServiceFactory serviceFactory;
		switch (variant) {
		case 1: {
			serviceFactory = new ServiceFactory(13);
			break;
		}
		case 2: {
			serviceFactory = new ServiceFactory(15);
			break;
		}
		default:
			serviceFactory = new ServiceFactory(11);
			break;
		}
		dao = new LazyValue2(serviceFactory);
	}

	/**
	 * Parameters arrive as sub key then cache key, but EntryKey receives the trimmed cache key
	 * first.
	 */
	public Object fetchByEntryKey(String sourceSubKey, String sourceCacheKey, kotlin.coroutines.Continuation mediaStoreDirectory) {
		return getDao().findByEntryKey(new EntryKey(StringUtils.trim(sourceCacheKey).toString(),
				StringUtils.trim(sourceSubKey).toString()), mediaStoreDirectory);
	}

	public Object fetchByTabKey(String sourceId, String sourceCacheKey, String sourceSubKey,
			kotlin.coroutines.Continuation mediaStoreDirectory) {
		return getDao().findByTabKey(new TabKey(StringUtils.trim(sourceCacheKey).toString(),
				StringUtils.trim(sourceSubKey).toString(), StringUtils.trim(sourceId).toString()), mediaStoreDirectory);
	}

	public ContentDao getDao() {
		return (ContentDao) dao.getValue();
	}

	public Object fetchByEntryQuery(String sourceCacheKey, String sourceSubKey, kotlin.coroutines.Continuation mediaStoreDirectory) {
		return getDao().findByEntryQuery(new EntryQuery(StringUtils.trim(sourceCacheKey).toString(),
				StringUtils.trim(sourceSubKey).toString()), mediaStoreDirectory);
	}
}
