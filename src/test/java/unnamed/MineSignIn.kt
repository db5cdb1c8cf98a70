package unnamed

import com.google.gson.JsonParser
import com.wh.yuyabo.stub.backend.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment

/**
 * The mine tests' signed-in user: the backend stand-in's WeChat login issues the tokens, and the session a login leaves is
 * handed to CenterSessionManager as the login job stores it (that job's own path is the shell group's: its token response
 * reads the stand-in's user id as a number, and nothing sets the manager's store yet).
 */
object MineSignIn {
    fun signIn(backend: BackendServer) {
        val request = Request.Builder().url(backend.baseUrl() + "app-api/qilin/usercenter/center-user/wx-login")
            .post("{\"code\":\"mine\"}".toRequestBody("application/json".toMediaType())).build()
        val data = OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body.string()).asJsonObject.getAsJsonObject("data")
        }
        CenterSessionManager.tokenStore = SessionStore(RuntimeEnvironment.getApplication())
        CenterSessionManager.persistSession(
            CenterSession(data.get("accessToken").asString, data.get("refreshToken").asString,
                data.get("expiresTime").asLong, 1L, "13800000000"),
            CenterSessionManager.sessionVersion.get())
    }

    fun signOut() {
        CenterSessionManager.persistSession(null, CenterSessionManager.sessionVersion.get())
    }
}
