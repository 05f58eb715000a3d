/*
 * Each instance builds its own Retrofit client and reads the base URL once, at construction, so a
 * changed base_url setting reaches only repositories created afterwards. Every call wraps its
 * request in runCatching, so network and parsing failures come back as a failed Result instead of
 * being thrown.
 */
package repository

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.meldemex.hongbao.R
import model.DramaResponse
import model.UserInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import store.UserSession

/**
 * The app's server. Its base URL is the "base_url" setting, or R.string.base_url when unset.
 */
class UserRepository {

    private interface Api {
        @GET("drama/recommend")
        suspend fun recommend(@Query("page") page: Int, @Query("size") size: Int): List<DramaResponse>

        @GET("user/info")
        suspend fun userInfo(@Header("token") token: String): UserInfo

        @FormUrlEncoded
        @POST("user/wechat-login")
        suspend fun wechatLogin(@Field("code") code: String): UserInfo
    }

    /**
     * Retrofit rejects a base URL that does not end with a slash; Utils must already be
     * initialised, as App does, when this runs.
     */
    private val api = Retrofit.Builder()
        .baseUrl(
            Utils.getApp().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, null) ?: Utils.getApp().getString(R.string.base_url)
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    suspend fun fetchRecommend(page: Int, size: Int) = runCatching { api.recommend(page, size) }

    /**
     * When logged out, the token header is sent as the empty string.
     */
    suspend fun fetchUserInfo() = runCatching { api.userInfo(UserSession.token()) }

    /**
     * Exchanges a WeChat auth code for the user it logs in, with a new token.
     */
    suspend fun loginByWechat(code: String) = runCatching { api.wechatLogin(code) }

    companion object {
        /**
         * Tests write this file and key to point the app at another server.
         */
        const val SETTINGS = "settings"
        const val KEY_BASE_URL = "base_url"
    }
}
