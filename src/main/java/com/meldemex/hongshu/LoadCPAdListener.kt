/*
 * Listens to one WindMill interstitial load-and-show started by LoadCPObserver, tagged with the
 * UUID generated for that response. After a successful load it shows the ad at once. When play
 * starts it reports the show through printShowInfo if the user is logged in, or through
 * unPrintShowInfo if not. Every callback closes the activity's hongshumDialog if it is showing, so
 * whichever event arrives first clears it. Load errors are also recorded through
 * UtilBox.postRecordError.
 */
package com.meldemex.hongshu

import android.util.Log
import com.meldemex.hongshu.util.AppUtils
import com.meldemex.hongshu.util.UtilBox
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.models.AdInfo
import java.util.UUID

class LoadCPAdListener(private val outer: LoadCPObserver, private val uniqueUUID: UUID) :
    WMInterstitialAdListener {


    /**
     * The ?. call skips showing if hongshuwindInterstitialAd has become null since loadAd.
     */
    override fun onInterstitialAdLoadSuccess(placementId: String?) {
        Log.d("adlog", "------onInterstitialAdLoadSuccess------$placementId")
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
        // The loaded interstitial is shown now; its play callbacks record the show.
        outer.activity.hongshuwindInterstitialAd?.show(outer.activity, HashMap())
    }

    /**
     * adInfo!! in either branch throws if the SDK passes null.
     */
    override fun onInterstitialAdPlayStart(adInfo: AdInfo?) {
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
        if (AppUtils.isLogin()) {
            // The id is "chaping_" plus the UUID, for example
            // chaping_123e4567-e89b-12d3-a456-426614174000.
            outer.activity.printShowInfo(
                adInfo!!,
                "chaping_$uniqueUUID",
                "chaping",
                "",
                "",
                true,
                "3",
                uniqueUUID
            )
        } else {
            // The logged-out call passes an empty id instead, but the same UUID.
            outer.activity.unPrintShowInfo(
                adInfo!!, "", "chaping", "", true,
                uniqueUUID
            )
        }
    }

    override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) {
        // adInfo!! inside the log message throws before the dialog is closed if adInfo is null;
        // the same holds for the clicked and closed callbacks.
        Log.d("adlog", "------onInterstitialAdPlayEnd------${adInfo!!.placementId}")
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
    }

    override fun onInterstitialAdClicked(adInfo: AdInfo?) {
        Log.d("adlog", "------onInterstitialAdClicked------${adInfo!!.placementId}")
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
    }

    override fun onInterstitialAdClosed(adInfo: AdInfo?) {
        Log.d("adlog", "------onInterstitialAdClosed------${adInfo!!.placementId}")
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
    }

    /**
     * The dialog is closed first, so it is cleared even if error!!.message then throws on a null
     * error.
     */
    override fun onInterstitialAdLoadError(error: WindMillError?, placementId: String?) {
        Log.d("adlog", "------onInterstitialAdLoadError------$error:$placementId")
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
        UtilBox.postRecordError(outer.activity, error!!.message)
    }

    /**
     * Play errors only close the dialog; unlike load errors, nothing is recorded.
     */
    override fun onInterstitialAdPlayError(error: WindMillError?, placementId: String?) {
        if (outer.activity.hongshumDialog != null) {
            if (outer.activity.hongshumDialog!!.isShowing) {
                outer.activity.hongshumDialog!!.dismiss()
                outer.activity.hongshumDialog = null
            }
        }
    }

}
