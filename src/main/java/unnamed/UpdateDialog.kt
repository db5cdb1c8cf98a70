/*
 * Packs an UpdateInfo and the scene into string-keyed Bundle arguments and shows a new
 * UpdateDialogFragment under one fixed tag, skipping the call when a fragment with that tag is
 * already in the manager.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Shows an offered update in UpdateDialogFragment; a dialog already showing is kept.
 */
object UpdateDialog {
    private const val TAG = "common_app_update_dialog"

    @JvmStatic
    fun show(fragmentManager: FragmentManager, info: UpdateInfo, scene: ScreenType) {
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        val arguments = Bundle().apply {
            // Absent version codes are stored as -1, as are the two minimum codes further down.
            putLong("latest_version_code", info.latestVersionCode ?: -1L)
            putString("latest_version_name", info.versionName)
            putString("title", info.title)
            putString("content", info.content)
            putString("package_name", info.packageName)
            putString("package_size", info.packageSize)
            putString("update_url", info.updateUrl)
            putBoolean("priority_app_store", info.useAppMarket)
            putString("upgrade_type", info.upgradeType.name)
            // The nullable flag is split in two: null gives has_closeable false and closeable
            // false, true gives true and true, false gives true and false.
            putBoolean("has_closeable", info.closeable != null)
            putBoolean("closeable", info.closeable == true)
            putLong("min_suggested_version_code", info.minSuggestedVersionCode ?: -1L)
            putLong("min_supported_version_code", info.minSupportedVersionCode ?: -1L)
            putString("scene", scene.name)
        }
        UpdateDialogFragment().also { it.arguments = arguments }.show(fragmentManager, TAG)
    }
}
