package unnamed

/** The member feedback records of the signed-in user (FeedbackApi). */
class FeedbackRepository {

    /** The record [id] in full; throws when the backend refuses it or sends none. */
    suspend fun getFeedbackDetail(id: Long): UserFeedbackDetailResp {
        val api = ApiServiceFactory.getService(FeedbackApi::class) as FeedbackApi
        val response = api.getFeedback(id)
        if (response.code != 0) {
            throw IllegalStateException(response.message ?: "Feedback detail failed.")
        }
        return response.data ?: throw IllegalStateException("Feedback detail is empty.")
    }
}
