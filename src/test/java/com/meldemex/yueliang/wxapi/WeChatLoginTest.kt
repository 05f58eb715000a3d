/*
 * Drives WXEntryActivity under Robolectric through the WeChat OpenSDK's own message channel.
 * answer builds a SendAuth response, sends it with MMessageActV2 and takes back the Intent that
 * the send started, so the activity receives the answer in the form the SDK delivers it. The login
 * test starts at LoginActivity's WeChat button against a local server from startServer, follows
 * its request into the entry activity and checks that both screens close and a session exists. The
 * other tests check that a cancelled answer posts nothing on the EventBus and that bad arguments
 * close the activity with a toast.
 */
package com.meldemex.yueliang.wxapi

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import bus.EventBus
import com.meldemex.duanju.features.login.LoginActivity
import com.meldemex.hongbao.R
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import startServer
import store.UserSession
import waitUntil

@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    private val context = RuntimeEnvironment.getApplication()

    /** WeChat's answer, as the SDK's own channel sends it to the app's entry activity. */
    private fun answer(from: Activity, errCode: Int, code: String?): Intent {
        // A null code stands for an answer without authorization, as in the cancel test.
        val resp = SendAuth.Resp().apply { this.errCode = errCode; this.code = code }
        val args = MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = android.os.Bundle().also {
                resp.toBundle(it)
                // The token key and value in the bundle, together with the target package and
                // class, address the message to this app's entry activity as a message from
                // WeChat.
                it.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            }
            token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG
            content = "weixin://sendresp?appid=" + context.getString(R.string.wechat_app_id)
        }
        MMessageActV2.send(from, args)
        // Robolectric records the activity that send starts instead of launching it, so the
        // recorded Intent is handed back for newIntent.
        return shadowOf(from).nextStartedActivity
    }

    private fun entry(intent: Intent): ActivityController<WXEntryActivity> =
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()

    private fun toastText() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun aWeChatCodeLogsInAndClosesTheLoginScreen() = startServer().use {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.btn_wechat_login).performClick()
        val request = shadowOf(login).nextStartedActivity
        // The button must start WXEntryActivity itself, and its Intent is reused below as the
        // entry activity's launch intent.
        assertEquals(WXEntryActivity::class.java.name, request.component!!.className)

        val wx = entry(request)
        // newIntent delivers the answer to the running activity, the way a second start of a
        // running activity would.
        wx.newIntent(answer(wx.get(), BaseResp.ErrCode.ERR_OK, "code-1"))
        assertTrue(wx.get().isFinishing)
        // The login screen closes only after work that finishes later, so waitUntil polls instead
        // of asserting at once.
        waitUntil { login.isFinishing }
        assertTrue(UserSession.isLoggedIn())
    }

    @Test
    fun aCancelledAnswerClosesWithoutAnEvent() {
        val events = mutableListOf<Any>()
        val record: (Any) -> Unit = { events.add(it) }
        // Subscribing before the activity starts captures any event it might post.
        EventBus.getInstance().subscribe(record)
        val wx = entry(WXEntryActivity.createIntent(context, "wx1", WXEntryActivity.TYPE_LOGIN))
        // A nonempty id with the login type keeps the entry activity open, waiting for WeChat's
        // answer.
        assertTrue(!wx.get().isFinishing)
        wx.newIntent(answer(wx.get(), BaseResp.ErrCode.ERR_USER_CANCEL, null))
        waitUntil { wx.get().isFinishing }
        assertEquals(emptyList<Any>(), events)
        EventBus.getInstance().unsubscribe(record)
    }

    @Test
    fun anEmptyIdOrAnotherBusinessClosesWithAMessage() {
        // toastText reads only the latest toast, so each check directly follows its own launch;
        // type 1 serves as a type other than TYPE_LOGIN.
        assertTrue(entry(WXEntryActivity.createIntent(context, "", WXEntryActivity.TYPE_LOGIN)).get().isFinishing)
        assertEquals("参数错误", toastText())
        assertTrue(entry(WXEntryActivity.createIntent(context, "wx1", 1)).get().isFinishing)
        assertEquals("业务暂无", toastText())
    }
}
