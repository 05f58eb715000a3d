/*
 * Handles the reply to a rewarded-ad slot request for the drama detail activity. Code 1 starts the
 * ad with the returned slot id plus the activity's stored callback and dialog. Any other code
 * closes the loading dialog, shows the message and records it as an error.
 */
package com.meldemex.hongshu.drama

import com.meldemex.hongshu.bean.ResponseDataBaseBean
import com.meldemex.hongshu.newactivity.bean.GuangGaoBean
import com.meldemex.hongshu.util.ToastUtils
import com.meldemex.hongshu.util.UtilBox
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class IncentiveAdObserver(private val activity: DramaDetailActivity) :
    Observer<ResponseDataBaseBean<GuangGaoBean>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseDataBaseBean<GuangGaoBean>) {
        if (t.code == 1) {
            activity.hongshugoGuanggao(t.data.guanggaoweiid, activity.hongshurvcallback, activity.hongshurvdia)
        } else {
            // Nulling the field after dismissing lets later checks see that no dialog is open.
            if (activity.hongshumDialog != null && activity.hongshumDialog!!.isShowing) {
                activity.hongshumDialog!!.dismiss()
                activity.hongshumDialog = null
            }
            ToastUtils.showToastLong(activity, t.msg)
            UtilBox.postRecordError(activity, t.msg)
        }
    }

    /**
     * A stream error closes the same dialog and records the message but shows no toast.
     */
    override fun onError(e: Throwable) {
        // loading关闭
        if (activity.hongshumDialog != null && activity.hongshumDialog!!.isShowing) {
            activity.hongshumDialog!!.dismiss()
            activity.hongshumDialog = null
        }
        UtilBox.postRecordError(activity, e.message.toString())
    }

    override fun onComplete() {

    }
}
