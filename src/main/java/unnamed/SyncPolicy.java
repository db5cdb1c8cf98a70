package unnamed;

/**
 * 同步策略
 */
public enum SyncPolicy {

	// 强制远程
	FORCE_REMOTE,
	// 使用可信快照
	USE_TRUSTED_SNAPSHOT,
	// 采用未认领的远程数据
	ADOPT_UNCLAIMED_REMOTE;

	/**
	 * Constants carry no data and differ only by name and ordinal.
	 */
	SyncPolicy() {
	}
}
