package unnamed

/** A tap on the mine page, as MineViewModel.onAction handles it. */
sealed class MineAction {
    object Refresh : MineAction()
    object Profile : MineAction()
    object SwitchTenant : MineAction()
    object BrowserHistory : MineAction()
    object BindWechat : MineAction()
    object Collection : MineAction()
    object Reservation : MineAction()
    object Settings : MineAction()
    object About : MineAction()
    object Scan : MineAction()
    object CopyAppId : MineAction()
    object ApplyStore : MineAction()
    object ServiceCenter : MineAction()
    object PlatformHotline : MineAction()
    object StoreHotline : MineAction()
    object Coupon : MineAction()
    object Integral : MineAction()
    object WelfareMall : MineAction()
    object SearchStore : MineAction()
    data class StoreService(@JvmField val entry: ManagerRoute) : MineAction()
    data class Order(@JvmField val entry: FilterStatus) : MineAction()
    data class ShowCode(@JvmField val category: RewardCategory) : MineAction()
    data class DeviceClick(@JvmField val index: Int) : MineAction()
}
