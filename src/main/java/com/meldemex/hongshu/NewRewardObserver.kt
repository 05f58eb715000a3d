/*
 * Reads the NewLoginBean response. On code 1 with user info, it calls newDia(true) when is_new is
 * "0". When user info is missing, or the code is 4001, it resets MySelfInfo, clears the Retrofit
 * token and refreshes the activity through setInfo. Other codes show and record the message.
 */
package com.meldemex.hongshu

import android.util.Log
import com.meldemex.hongshu.bean.ResponseDataBaseBean
import com.meldemex.hongshu.model.MySelfInfo
import com.meldemex.hongshu.netword.RetrofitManager
import com.meldemex.hongshu.newactivity.bean.NewLoginBean
import com.meldemex.hongshu.util.ToastUtils
import com.meldemex.hongshu.util.UtilBox
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NewRewardObserver(private val activity: MainActivity) :
    Observer<ResponseDataBaseBean<NewLoginBean>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(value: ResponseDataBaseBean<NewLoginBean>) {
        if (value.code == 1) {
            if (value.data.userinfo != null) {
                // Any other is_new value opens nothing.
                if (value.data.userinfo.is_new == "0") {
                    activity.newDia(true)
                }
            } else {
                MySelfInfo.getInstance().reset(activity)
                RetrofitManager.getInstance().resetToken()
                Log.e("网络请求", value.msg)
                activity.setInfo()
            }
        } else if (value.code == 4001) {
            // Session no longer valid: clear local user data and token
            MySelfInfo.getInstance().reset(activity)
            RetrofitManager.getInstance().resetToken()
            Log.e("网络请求", value.msg)
            activity.setInfo()
        } else {
            ToastUtils.showToastLong(activity, value.msg)
            UtilBox.postRecordError(activity, value.msg)
            Log.e("网络请求", value.msg)
        }
    }

    /**
     * Network errors are only recorded; local user data and the token stay as they are.
     */
    override fun onError(e: Throwable) {
        UtilBox.postRecordError(activity, e.message.toString())
    }

    override fun onComplete() {}

}
