package unnamed

/** One-shot effects HomeViewModel sends to HomeFragment. */
interface HomeEffect

/** The home content was reset to loading: the tab feeds start over. */
object RefreshEffect : HomeEffect

class ToastEffect(@JvmField val message: String) : HomeEffect

class ViewPoolEffect(@JvmField val event: TrackerEvent) : HomeEffect

class RouteEffect(@JvmField val route: OpsRouteRequest, @JvmField val fallbackText: String) : HomeEffect

class LiveActivityEffect(@JvmField val activity: HomeLive, @JvmField val fallbackText: String) : HomeEffect
