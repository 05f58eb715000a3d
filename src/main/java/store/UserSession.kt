package store

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import model.UserInfo

/**
 * The logged-in user and the login token, kept in shared preferences so they survive a restart.
 */
object UserSession {

    private const val KEY_TOKEN = "token"
    private const val KEY_USER = "user"

    private val prefs get() = Utils.getApp().getSharedPreferences("user_session", Context.MODE_PRIVATE)

    fun isLoggedIn() = token().isNotEmpty()

    fun token(): String = prefs.getString(KEY_TOKEN, null).orEmpty()

    /**
     * withToken says whether info comes with a new login token; a profile refresh keeps the one
     * stored.
     */
    fun saveUserInfo(info: UserInfo, withToken: Boolean) {
        val editor = prefs.edit().putString(KEY_USER, Gson().toJson(info.copy(token = null)))
        if (withToken) {
            editor.putString(KEY_TOKEN, info.token)
        }
        editor.apply()
    }

    fun logout() {
        prefs.edit().clear().apply()
    }
}
