package unnamed

/**
 * What loading the live entrance for the user gave: a status that says why there is none, an
 * error, or the entrance data (absent when the backend has no live to show).
 */
sealed interface EntranceResult

data class EntranceStatusResult(val status: PopupStatus) : EntranceResult

data class EntranceErrorResult(val message: String?) : EntranceResult

data class EntranceDataResult(val entrance: LivePopupSummary?) : EntranceResult
