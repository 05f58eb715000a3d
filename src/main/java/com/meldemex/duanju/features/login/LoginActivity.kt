package com.meldemex.duanju.features.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import bus.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.meldemex.hongbao.R
import com.meldemex.yueliang.wxapi.WXEntryActivity
import event.AuthCodeEvent
import kotlinx.coroutines.launch
import repository.UserRepository
import store.UserSession

/**
 * WeChat login: WXEntryActivity asks WeChat for an auth code and posts it as AuthCodeEvent; the
 * code is exchanged with the server for the user and a token, the session is stored and the screen
 * closes.
 */
class LoginActivity : AppCompatActivity() {

    private val onEvent: (Any) -> Unit = { event ->
        if (event is AuthCodeEvent) {
            login(event.code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        EventBus.getInstance().subscribe(onEvent)
        findViewById<View>(R.id.btn_wechat_login).setOnClickListener {
            WXEntryActivity.startLogin(this, getString(R.string.wechat_app_id), WXEntryActivity.TYPE_LOGIN)
        }
    }

    override fun onDestroy() {
        EventBus.getInstance().unsubscribe(onEvent)
        super.onDestroy()
    }

    private fun login(code: String) {
        lifecycleScope.launch {
            UserRepository().loginByWechat(code)
                .onSuccess { info ->
                    UserSession.saveUserInfo(info, true)
                    finish()
                }
                .onFailure { ToastUtils.showShort(R.string.login_failed) }
        }
    }
}
