/*
 * Lifecycle stages for a download, including a wait on a permission.
 */
package unnamed;

public enum DownloadState {
   IDLE,
   DOWNLOADING,
   FAILED,
   READY,
   WAITING_PERMISSION;
}
