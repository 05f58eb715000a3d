/*
 * Applies the system configuration response to MainActivity. It copies chaping_shortplay into
 * MySelfInfo, calls LoadCP when index_chaping_ad is 1, and sets hongshuCP_TIME. It then either
 * posts GetSysRunnable after 5000 ms, or sets hongshuisDingshi to 1 and schedules the activity's
 * runnable at that interval. Errors go to UtilBox.postRecordError; a code other than 1 also shows
 * the message.
 */
package com.meldemex.hongshu

import android.os.Handler
import com.meldemex.hongshu.bean.ResponseDataBaseBean
import com.meldemex.hongshu.model.MySelfInfo
import com.meldemex.hongshu.newactivity.bean.SysConfigBean
import com.meldemex.hongshu.util.ToastUtils
import com.meldemex.hongshu.util.UtilBox
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GetSysObserver(val activity: MainActivity) : Observer<ResponseDataBaseBean<SysConfigBean>> {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        UtilBox.postRecordError(activity, e.message.toString())
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(value: ResponseDataBaseBean<SysConfigBean>) {
        if (value.code == 1) {
            MySelfInfo.getInstance().chaping_shortplay = value.data.chaping_shortplay
            if (value.data.index_chaping_ad == 1) {
                activity.LoadCP()
            }
            // Interval is given in seconds; at least 20 s, stored in milliseconds
            activity.hongshuCP_TIME = if (value.data.index_chaping_time == "") {
                20000L
            } else {
                // toLong throws NumberFormatException on non-numeric text, and the exception
                // leaves onNext.
                val indexChapingTime = value.data.index_chaping_time.toLong()
                // For example, "30" gives 30000 ms, while "5" is raised to 20000.
                if (indexChapingTime < 20) {
                    20000L
                } else {
                    indexChapingTime * 1000
                }
            }
            if (value.data.index_rv_ad == 1) {
                // Handler() with no arguments binds to the calling thread's Looper, so onNext must
                // run on a thread that has one.
                Handler().postDelayed(GetSysRunnable(this), 5000)
            } else {
                activity.hongshuisDingshi = 1
                activity.handler.postDelayed(activity.runnable, activity.hongshuCP_TIME)
            }
        } else {
            ToastUtils.showToastLong(activity, value.msg)
            UtilBox.postRecordError(activity, value.msg)
        }
    }

}
