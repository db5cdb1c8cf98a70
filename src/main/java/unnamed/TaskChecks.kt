package unnamed

/** The earn page's task rules. */
object TaskChecks {
    /**
     * The welfare task counts when enabled is null or true and it has a positive amount or at least
     * one positive reward tier.
     */
    fun isWelfareActive(welfare: EarnFeatureDetailResp?): Boolean {
        if (welfare == null || welfare.enabled == false) return false
        return welfare.minimumWithdrawAmount?.signum() == 1 ||
            (welfare.qualificationTiers ?: emptyList()).any { it.withdrawAmount?.signum() == 1 }
    }

    /** The reward videos are finished when today's count has reached a positive daily limit. */
    fun isVideoFinished(progress: EarnDailyStatsResp?): Boolean {
        val limit = progress?.tobidRewardedAdDailyLimit ?: return false
        return limit > 0L && (progress.tobidRewardedAdTodayCount ?: 0L) >= limit
    }
}
