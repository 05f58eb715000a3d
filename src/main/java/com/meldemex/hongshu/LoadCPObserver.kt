/*
 * Turns the ad-placement response into a WindMill interstitial load. On code 1 it creates a new
 * UUID and builds request options from the user id and that UUID. It reuses the activity's
 * interstitial only when it is loaded and ready; otherwise it builds a new WMInterstitialAd for
 * guanggaoweiid. A new LoadCPAdListener is then attached and loading starts. Failure codes and
 * errors close hongshumDialog and record the message.
 */
package com.meldemex.hongshu

import com.meldemex.hongshu.bean.ResponseDataBaseBean
import com.meldemex.hongshu.model.MySelfInfo
import com.meldemex.hongshu.newactivity.bean.GuangGaoBean
import com.meldemex.hongshu.util.UtilBox
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.UUID

class LoadCPObserver(val activity: MainActivity) :
    Observer<ResponseDataBaseBean<GuangGaoBean>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(value: ResponseDataBaseBean<GuangGaoBean>) {
        if (value.code == 1) {
            val uniqueUUID = UUID.randomUUID()

            val options: MutableMap<String, Any?> = HashMap()
            options["user_id"] = MySelfInfo.getInstance().uid.toString()
            options["ad_uuid"] = uniqueUUID.toString()
            // Reuse the interstitial only if it is already loaded and ready
            if (activity.hongshuwindInterstitialAd == null || !activity.hongshuwindInterstitialAd!!.isReady) {
                val request = WMInterstitialAdRequest(
                    value.data.guanggaoweiid,
                    MySelfInfo.getInstance().uid.toString(), options
                )
                // The options holding the new UUID go only into a newly built request; a reused ad
                // keeps the options from its earlier request.
                activity.hongshuwindInterstitialAd = WMInterstitialAd(activity, request)
            }
            // The listener is replaced on every response, so callbacks from a reused ad report
            // against this response's UUID.
            activity.hongshuwindInterstitialAd!!.interstitialAdListener =
                LoadCPAdListener(this, uniqueUUID)
            // loadAd also runs for a reused ad; the ad is shown only when the listener receives
            // load success.
            activity.hongshuwindInterstitialAd!!.loadAd()
        } else {
            if (activity.hongshumDialog != null) {
                if (activity.hongshumDialog!!.isShowing) {
                    activity.hongshumDialog!!.dismiss()
                    activity.hongshumDialog = null
                }
            }
            UtilBox.postRecordError(activity, value.msg)
        }
    }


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
