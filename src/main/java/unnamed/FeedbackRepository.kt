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

    /**
     * Sends the form: [phone] is the form's phone field, [imageUrls] the uploaded pictures, joined
     * by commas into the request's image field; throws when the backend refuses it.
     */
    suspend fun submitFeedback(description: String?, contact: String?, phone: String?, acceptContact: Boolean, imageUrls: List<*>) {
        val api = ApiServiceFactory.getService(FeedbackApi::class) as FeedbackApi
        val image = imageUrls.joinToString(",").ifEmpty { null }
        val response = api.createFeedback(SubmitFeedbackRequest(description ?: "", image, phone ?: "", contact ?: "", acceptContact, null, null, null, null))
        if (response.code != 0) {
            throw IllegalStateException(response.message ?: "Feedback submit failed.")
        }
    }
}
