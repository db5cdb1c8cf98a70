/*
 * Stages of a refresh control, covering pull-down refresh, pull-up load-more and settling.
 */
package unnamed;

public enum RefreshState {
   Idle,
   PullingDown,
   ReleaseToRefresh,
   Refreshing,
   PullingUp,
   ReleaseToLoadMore,
   LoadingMore,
   Settling;

}
