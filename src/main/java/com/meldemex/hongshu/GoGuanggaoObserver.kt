/*
 * Handles a NewLoginBean response, then starts an ad through AdUtilBox.goADjili for the given
 * guanggaoweiid. Any result first closes the activity's hongshumDialog. On code 1 it stores the
 * user's vi value and passes goADjili the user id, "xinrenfuli" and a GoGuanggaoCallback that
 * shares a new goldnum reference. Other codes show and record the server message.
 */
package com.meldemex.hongshu

import com.meldemex.hongshu.bean.ResponseDataBaseBean
import com.meldemex.hongshu.newactivity.bean.NewLoginBean
import com.meldemex.hongshu.util.AdUtilBox
import com.meldemex.hongshu.util.ToastUtils
import com.meldemex.hongshu.util.UtilBox
import com.meldemex.hongshu.utils.LocalDataConfigImpl
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class GoGuanggaoObserver(val activity: MainActivity, private val guanggaoweiid: String) :
    Observer<ResponseDataBaseBean<NewLoginBean>> {


    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: ResponseDataBaseBean<NewLoginBean>) {
        // A dialog that exists but is not showing stays in place and stays referenced.
        if (activity.hongshumDialog != null) {
            if (activity.hongshumDialog!!.isShowing) {
                activity.hongshumDialog!!.dismiss()
                activity.hongshumDialog = null
            }
        }
        if (value.code == 1) {
            // A new reference for each response, so an amount from an earlier ad run never carries
            // into this one.
            val goldnum: Ref.ObjectRef<String> = Ref.ObjectRef()
            goldnum.element = ""
            LocalDataConfigImpl.getLocalDataConfigImpl().setString("vi", value.data.userinfo.vi)
            AdUtilBox.goADjili(
                value.data.userinfo.id, activity,
                guanggaoweiid,
                "xinrenfuli",
                "",
                GoGuanggaoCallback(this, goldnum)
            )
        } else {
            if (activity.hongshumDialog != null) {
                if (activity.hongshumDialog!!.isShowing) {
                    activity.hongshumDialog!!.dismiss()
                    activity.hongshumDialog = null
                }
            }
            ToastUtils.showToastLong(activity, value.msg)
            UtilBox.postRecordError(activity, value.msg)
        }
    }

    /**
     * Only the dialog is closed and the message recorded; no ad starts and no toast appears.
     */
    override fun onError(e: Throwable) {
        if (activity.hongshumDialog != null) {
            if (activity.hongshumDialog!!.isShowing) {
                activity.hongshumDialog!!.dismiss()
                activity.hongshumDialog = null
            }
        }
        UtilBox.postRecordError(activity, e.message.toString())
    }

    override fun onComplete() {
    }

}
