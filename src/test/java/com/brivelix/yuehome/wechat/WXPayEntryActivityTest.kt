package com.brivelix.yuehome.wechat

import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.PayResult
import unnamed.WechatHelper

/**
 * WeChat's pay answer, handed to the pay callback screen as the SDK hands it (onResp), reaches the
 * pay result stream with its code, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {

    @Test(timeout = 60_000)
    fun payAnswerReachesThePayResultStreamAndTheScreenCloses() = runBlocking {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        val received = async(start = CoroutineStart.UNDISPATCHED) { WechatHelper.payResponses.first() as PayResult }

        activity.onResp(PayResp().apply { errCode = -2; errStr = "user cancelled" })

        val result = received.await()
        assertEquals(-2, result.errorCode)
        assertEquals("user cancelled", result.errorMessage)
        assertTrue(activity.isFinishing)
    }
}
