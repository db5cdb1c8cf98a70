package unnamed

import android.location.Geocoder
import android.location.Location
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureHistoryActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity
import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The suspend body a screen launches, chosen by kind: 7 takes the province picked for the oil
 * prices, 8 turns the device's location into region names for them, 11 opens a tapped search
 * result, 16 loads the scale's measurement history, 18 fills the scale profile being edited from the backend's archive, 29 loads the number the account logoff confirms.
 */
class CoroutineRunner(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The kinds that carry only their screen. */
    constructor(kind: Int, target: Any?, completion: Continuation<*>?) : this(kind, target, null, completion)

    /** The kinds that carry a value beside their screen. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> (second as LifeOilPriceActivity).selectProvince(first as String)
            8 -> {
                val activity = first as LifeOilPriceActivity
                val location = second as Location
                // The region names of the place, broadest first; the activity picks the first that
                // has prices.
                val regions = withContext(Dispatchers.IO) {
                    runCatching {
                        @Suppress("DEPRECATION")
                        Geocoder(activity, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                            ?.firstOrNull()
                            ?.let { listOfNotNull(it.adminArea, it.subAdminArea, it.locality) }
                    }.getOrNull().orEmpty()
                }
                activity.applyRegions(regions)
            }
            // A tapped search result: the search page opens its detail.
            11 -> (first as SearchViewModel).events.send(OpenDetailEffect(second as LifeFeedItem))
            16 -> {
                val activity = first as ScaleMeasureHistoryActivity
                // The first page of the backend's measurement history; when it can't be read the
                // list already shown stays.
                val page = try {
                    activity.pagingHelper.fetchHistory(1, 20)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (page != null) {
                    activity.recordAdapter.items.clear()
                    activity.recordAdapter.items.addAll(page.list)
                    activity.recordAdapter.notifyDataSetChanged()
                }
            }
            18 -> {
                val activity = first as ScaleUserProfileActivity
                // Without an archive (or when it can't be read) the defaults already shown stay.
                val profile = try {
                    activity.deviceRepository.loadArchiveInfo()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (profile != null) {
                    activity.applyProfile(profile)
                }
            }
            29 -> {
                val activity = first as UserMineLogoffTipActivity
                val mobile = try {
                    activity.lock.loadUserDetail()?.mobile
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (!mobile.isNullOrBlank()) {
                    activity.phone = mobile
                    activity.refreshPhoneState()
                }
            }
            else -> error("CoroutineRunner kind $kind")
        }
    }
}
