/*
 * Three suspend routines on HomeViewModel, chosen by runStateRefresh's kind. Kinds 0 and 1 collect
 * the weather and IP-location flows through HomeFlowCollector. Any other kind fetches the IP
 * location once into cityName.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

private suspend fun HomeViewModel.__onCurrentTabChanged(): Nothing =
    WeatherHelper.weatherUpdates.collect(HomeFlowCollector(this, 0))

private suspend fun HomeViewModel.__onIpLocationChanged(): Nothing =
    IpLocationStore.locationUpdates.collect(HomeFlowCollector(this, 1))

private suspend fun HomeViewModel.__syncCityName() {
    // A failed lookup clears the city name; cancellation still propagates
    val cityName = try {
        getIpLocation()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
    state.update { it.copy(cityName = cityName) }
}

/**
 * Kinds 0 and 1 never return normally; they end only through cancellation or a failure thrown by
 * the flow.
 */
internal suspend fun HomeViewModel.runStateRefresh(kind: Int) {
    when (kind) {
        0 -> __onCurrentTabChanged()
        1 -> __onIpLocationChanged()
        else -> __syncCityName()
    }
}
