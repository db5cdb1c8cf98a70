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
     * Page [page] (from 1) of the user's records as list rows; hasMore follows the paging rule of
     * the other mine lists (page * pageSize < total, else a full page).
     */
    suspend fun loadFeedbackPage(page: Int, pageSize: Int): FeedbackPage {
        val api = ApiServiceFactory.getService(FeedbackApi::class) as FeedbackApi
        val response = api.getFeedbackPage(mapOf("pageNo" to page.toString(), "pageSize" to pageSize.toString()))
        if (response.code != 0) {
            throw IllegalStateException(response.message ?: "Feedback list failed.")
        }
        val payload = response.data ?: return FeedbackPage(emptyList(), false)
        val records = payload.list ?: emptyList()
        val items = records.map { record ->
            MineFeedbackRecord(
                record.id?.toLong(),
                record.createTime,
                record.description ?: "",
                if (record.status == true) FeedbackStatus.PROCESSED else FeedbackStatus.PENDING,
                record.allowEvaluation == true,
            )
        }
        val hasMore = payload.total?.let { total -> page * pageSize < total } ?: (records.size >= pageSize)
        return FeedbackPage(items, hasMore)
    }

    /** Sends the user's rating [satisfaction] of the record [id]; throws when the backend refuses it. */
    suspend fun evaluateFeedback(id: Long, satisfaction: Int) {
        val api = ApiServiceFactory.getService(FeedbackApi::class) as FeedbackApi
        val response = api.evaluateFeedback(FeedbackEvaluateReq(id.toInt(), satisfaction))
        if (response.code != 0) {
            throw IllegalStateException(response.message ?: "Feedback evaluate failed.")
        }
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
