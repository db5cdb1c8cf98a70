package unnamed

/** The center account's mobile change: the SMS code to the new number, then binding it with the entered code. */
class MobileChangeRepository(private val events: MultiTypeHandler) {
    suspend fun sendSms(mobile: String): PageEventInsert =
        (ApiServiceFactory.getService(QilinApiService::class) as QilinApiService).sendSmsCode(SmsCodeRequest(mobile)).toResult()

    suspend fun verify(mapper: EventMapper, mobile: String, code: String, owner: MobileBindingTicket): Any? {
        var result: Any? = null
        RequestResultFlow(mapper, events, mobile, code, owner).invoke(FlowCollector2 { result = it })
        return result
    }
}
