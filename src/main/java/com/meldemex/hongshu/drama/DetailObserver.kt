/*
 * Logs failures of the drama detail request: a response whose code is not 1 logs its message, a
 * stream error logs the exception message, and a successful response is not used.
 */
package com.meldemex.hongshu.drama

import android.util.Log
import com.meldemex.hongshu.bean.ResponseDataBaseBean
import com.meldemex.hongshu.newactivity.bean.ShortPlayDetailBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DetailObserver : Observer<ResponseDataBaseBean<ShortPlayDetailBean>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseDataBaseBean<ShortPlayDetailBean>) {
        if (t.code != 1) {
            Log.e("请求剧详情", t.msg)
        }
    }

    override fun onError(e: Throwable) {
        Log.e("请求剧详情", e.message.toString())
    }

    override fun onComplete() {
    }
}
