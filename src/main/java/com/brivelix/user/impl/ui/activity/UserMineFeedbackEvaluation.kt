package com.brivelix.user.impl.ui.activity

import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.loadFeedbackDetail

/** The detail page's rate action: sends the record's [satisfaction], then loads the record again to show it. */
internal fun evaluateFeedback(activity: UserMineFeedbackDetailActivity, satisfaction: Int): suspend CoroutineScope.() -> Unit = {
    try {
        activity.feedbackRepository.evaluateFeedback(activity.feedbackId, satisfaction)
        activity.showToast(R.string.user_mine_feedback_evaluate_success)
        loadFeedbackDetail(activity)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        activity.showToast(R.string.user_mine_feedback_evaluate_failed)
    }
}
