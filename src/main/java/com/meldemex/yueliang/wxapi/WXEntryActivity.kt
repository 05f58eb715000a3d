/*
 * Runs a WeChat login from a short-lived activity started by startLogin or createIntent, which
 * pass an app id and a business type as extras. initView checks the id, creates and registers the
 * API object and shows a loading dialog. It sends an auth request only for TYPE_LOGIN. The result
 * comes back through onNewIntent, where handleIntent lets the SDK call onReq or onResp. onResp
 * hides the dialog, posts the auth code on the EventBus on success and finishes the activity in
 * every case.
 */
package com.meldemex.yueliang.wxapi

import bus.EventBus
import event.AuthCodeEvent
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldemex.hongbao.databinding.ActivityWechatLoginActivityBinding
import com.meldemex.m_base.BaseActivity
import com.meldemex.m_base.EmptyViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Keep
class WXEntryActivity : BaseActivity<ActivityWechatLoginActivityBinding, EmptyViewModel>(), IWXAPIEventHandler {

    /**
     * Defaults to -1 when the extra is missing. Only 2002 starts a login; -1 or any other value
     * takes the unsupported branch in initView.
     */
    val businessType by lazy {
        intent.getIntExtra(
            EXTRA_TYPE_KEY,
            -1
        )
    }
    val wechatId by lazy { intent.getStringExtra(EXTRA_WECHAT_ID) ?: "" }
    lateinit var wxApi: IWXAPI

    override fun initView() {
        LogUtils.i("initView")
        // A missing id extra becomes an empty string, so the activity shows an error toast and
        // closes before wxApi is created.
        if (wechatId.isEmpty()) {
            ToastUtils.showShort("参数错误")
            finish()
            return
        }
        LogUtils.i("注册wechatId")
        wxApi = WXAPIFactory.createWXAPI(this, wechatId, true)
        wxApi.registerApp(wechatId)
        showLoadingDialog()
        if (businessType == TYPE_LOGIN) {
            //发起登录请求
            toLoginBusiness()
        } else {
            hideLoadingDialog()
            ToastUtils.showShort("业务暂无")
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.i("onNewIntent")
        wxApi.handleIntent(intent, this)
    }

    /**
     * 登录业务请求
     */
    private fun toLoginBusiness() {
        val loginReq = SendAuth.Req()
        loginReq.scope = "snsapi_userinfo"
        loginReq.state = "wechat_login"
        wxApi.sendReq(loginReq)
    }

    override fun initData() {
    }

    override fun onReq(req: BaseReq?) {
        hideLoadingDialog()
    }

    override fun onResp(baseResp: BaseResp?) {
        hideLoadingDialog()
        // A null response or any non-OK error code goes to the failure branch. A successful
        // response that is not a SendAuth.Resp is only logged, so no AuthCodeEvent is posted for
        // it.
        if (baseResp != null && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp is SendAuth.Resp) {
                LogUtils.i("得到了微信登录Code:${baseResp.code}")
                EventBus.getInstance().post(AuthCodeEvent(baseResp.code))
            } else {
                LogUtils.i(baseResp)
            }
            finish()
        } else {
            LogUtils.i("微信响应失败",baseResp?.errStr)
            finish()
        }
    }


    companion object {

        private const val EXTRA_TYPE_KEY = "business_type"

        private const val EXTRA_WECHAT_ID = "wechat_id"

        /**
         * 微信登录类型
         */
        const val TYPE_LOGIN = 2002

        const val RESULT_LOGIN_CODE_EXTRA = "result_login"

        fun startLogin(context: Context,wechatId:String, type: Int) {
            context.startActivity(createIntent(context,wechatId, type))
        }

        fun createIntent(context: Context,wechatId:String, type: Int): Intent {
            return Intent(context, WXEntryActivity::class.java)
                .apply {
                    putExtra(EXTRA_TYPE_KEY, type)
                    putExtra(EXTRA_WECHAT_ID,wechatId)
                    // Needed so the activity can start even when the given context is not an
                    // activity, such as an application context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        }


    }

}
