package unnamed

// The mine page's one-off events that UserMineFragment's event collector handles (see TenantEvent).

/** A toast of a string resource, or of text when one is given; warning picks the warning style. */
data class ResourceToast(@JvmField val resId: Int, @JvmField val text: String?, @JvmField val warning: Boolean) : TenantEvent

data class CopyAppId(@JvmField val appId: String) : TenantEvent

/** Carries a phone number, which the page dials. */
data class OpenLink(@JvmField val phone: String) : TenantEvent

data class OpenWelfareMall(@JvmField val url: String) : TenantEvent

data class OpenOrder(@JvmField val url: String) : TenantEvent

/** scope is set only for the supervisor's page, which opens with its own title. */
data class OpenStoreService(@JvmField val url: String, @JvmField val scope: SupervisorScope?) : TenantEvent

/** A scanned code's business page. */
data class OpenScanBusiness(@JvmField val url: String) : TenantEvent

object OpenSettings : TenantEvent

object OpenAbout : TenantEvent

object OpenProfile : TenantEvent

object OpenSwitchTenant : TenantEvent

object OpenStoreSearch : TenantEvent

object OpenBrowserHistory : TenantEvent

object OpenCollection : TenantEvent

object OpenReservation : TenantEvent

object OpenCustomerService : TenantEvent

object OpenProductSupplement : TenantEvent

object OpenScan : TenantEvent

object RefreshSucceeded : TenantEvent

object RefreshFailed : TenantEvent

object ScanHandling : TenantEvent

object ScanBindSuccess : TenantEvent

object SwitchTenantSuccess : TenantEvent

/** The live room's customer service dialog, with the apply-store page when there is one. */
data class OpenLiveCustomerService(@JvmField val room: LiveRoomInfo, @JvmField val applyStoreUrl: String?) : TenantEvent
