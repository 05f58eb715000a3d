/*
 * Builds the overlay drawn over each drama episode and keeps the hosting activity's playback,
 * interstitial and reward state in step with player callbacks. Every callback reads and writes
 * fields on the activity reached through the provider, so the listener keeps nothing itself beyond
 * the views and handlers captured in closures. onDJXVideoPlay must run before progress updates for
 * an episode, because it resets the five reward checkpoints that onDurationChange and onDJXSeekTo
 * test. The pause and continue callbacks set the play flag that the overlay's delayed hide reads.
 * Page changes record the current index that the overlay's poll compares against.
 */
package com.meldemex.hongshu.drama

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.meldemex.hongshu.util.UtilBox
import com.meldemex.hongshu.utils.LocalDataConfigImpl

class DramaDetailListener(private val provider: DramaDetailListenerProvider) : IDJXDramaListener() {
    /**
     * Returns the super result when the intent extra is explicitly false and null for a missing
     * container or data. Otherwise it returns a full-screen frame holding four labels, which is
     * also stored on the activity, so each call replaces the previously stored overlay.
     */
    override fun createCustomView(container: ViewGroup?, data: Map<String?, Any?>?): View? {
        // 插入自定义视图
        if (provider.activity.intent.getBooleanExtra("key_drama_insert_custom_view", true)) {
            if (container == null || data == null) {
                return null
            } else {
                Log.d("DramaDetailActivity", "createCustomView: map=$data")
                Log.d("DramaDetailActivity", "createCustomView: drama=${provider.activity.hongshudrama}")
                val titleTv = TextView(container.context).apply {
                    text = data["title"]?.toString() ?: ""
                    setTextColor(Color.parseColor("#ffffff"))
                    textSize = 16f
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Bottom margins stack the labels up from the bottom edge in pixels: total
                        // at 180, description at 270, title at 400 and the filing label at 480.
                        bottomMargin = 400
                        leftMargin = 40
                        gravity = Gravity.BOTTOM
                    }
                }

                val descTv = TextView(container.context).apply {
                    text = data["desc"]?.toString() ?: ""
                    // The description has a fixed 850 px width and is cut to two lines ending in
                    // an ellipsis.
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 2
                    setTextColor(Color.parseColor("#ffffff"))
                    textSize = 14f
                    layoutParams = FrameLayout.LayoutParams(
                        850,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = 270
                        leftMargin = 40
                        gravity = Gravity.BOTTOM
                    }
                }
                val totalTv = TextView(container.context).apply {
                    // The total is inserted exactly as it is stored in the map, and only a status
                    // equal to Int 0 picks the first label; any other value, including a missing
                    // one, picks the second.
                    text =
                        "选集 · 共${data["total"]}集 · ${if (data["status"] == 0) "已完结" else "连载中"} >"
                    setTextColor(Color.parseColor("#ffffff"))
                    textSize = 16f
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = 180
                        leftMargin = 40
                        gravity = Gravity.BOTTOM
                    }
                }
                val beianhao = TextView(container.context).apply {
                    // When the drama's filing number equals the empty string the label is blank;
                    // otherwise it shows the number after a prefix.
                    text =
                        if (provider.activity.hongshudrama?.icpNumber.equals("")) "" else "备案号：${provider.activity.hongshudrama?.icpNumber}"
                    setTextColor(Color.parseColor("#ffffff"))
                    textSize = 16f
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = 480
                        leftMargin = 40
                        gravity = Gravity.BOTTOM
                    }
                }

                provider.activity.hongshucustomView = FrameLayout(container.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    addView(titleTv)
                    addView(descTv)
                    addView(totalTv)
                    addView(beianhao)
                }
                // Handler() binds to the calling thread's looper, so both runnables run on the
                // thread that built the overlay.
                val hideHandler = Handler()
                // 播放中时隐藏信息文字
                val hideLabelsRunnable = object : Runnable {
                    override fun run() {
                        // Labels are hidden only while the activity reports playback; if the
                        // episode is paused when the delay ends, they stay visible.
                        if (provider.activity.hongshuplayStatus) {
                            titleTv.visibility = View.GONE
                            descTv.visibility = View.GONE
                            totalTv.visibility = View.GONE
                            beianhao.visibility = View.GONE
                        }
                    }
                }
                val pollHandler = Handler()
                val pollRunnable = object : Runnable {
                    override fun run() {
                        // When the activity is finishing, the pending hide is cancelled and
                        // polling stops without reposting.
                        if (provider.activity.isFinishing) {
                            hideHandler.removeCallbacks(hideLabelsRunnable)
                        } else {
                            // When this overlay's index matches the activity's current index, one
                            // hide is scheduled five seconds out and polling ends. Until then the
                            // labels are forced visible and the check repeats every second.
                            if (data["index"] == provider.activity.hongshuindex) {
                                hideHandler.postDelayed(hideLabelsRunnable, 5000)
                            } else {
                                titleTv.visibility = View.VISIBLE
                                descTv.visibility = View.VISIBLE
                                totalTv.visibility = View.VISIBLE
                                beianhao.visibility = View.VISIBLE
                                pollHandler.postDelayed(this, 1000)
                            }
                        }
                    }
                }
                pollHandler.postDelayed(pollRunnable, 1000)
                provider.activity.hongshucustomView?.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            titleTv.visibility = View.VISIBLE
                            descTv.visibility = View.VISIBLE
                            totalTv.visibility = View.VISIBLE
                            beianhao.visibility = View.VISIBLE
                            // Removing before posting makes repeated taps restart the five-second
                            // timer instead of queueing several hides.
                            hideHandler.removeCallbacks(hideLabelsRunnable)
                            hideHandler.postDelayed(hideLabelsRunnable, 5000)
                        }

                        MotionEvent.ACTION_MOVE -> {

                            // Every action other than down calls hideBottomInfo(true), and the
                            // detail config must already be set or the !! throws.
                            provider.activity.hongshudetailConfig!!.hideBottomInfo(true)
                        }

                        else -> {

                            provider.activity.hongshudetailConfig!!.hideBottomInfo(true)
                        }
                    }
                    // Returning false leaves the event unconsumed by this listener.
                    false
                }

                val episodes = ArrayList<Int>()
                // The loop adds 1 through total, so a total of 3 gives [1, 2, 3] and a total of 0
                // or less gives an empty list. The total must parse as an integer, or parseInt
                // throws.
                var i = 0
                val total = Integer.parseInt(data["total"].toString())
                while (i++ < total) {
                    episodes.add(i)
                }
                // Taps on the total label go to CustomViewClickListener with the episode numbers
                // and the raw data map.
                totalTv.setOnClickListener(CustomViewClickListener(this, episodes, data))
                return provider.activity.hongshucustomView
            }
        }
        return super.createCustomView(container, data)
    }

    /**
     * Records the new current index, then tries an interstitial on every fourth episode, provided
     * the interstitial setting is not 0.
     */
    override fun onDJXPageChange(p0: Int, data: Map<String?, Any?>?) {
        super.onDJXPageChange(p0, data)
        // The index is formatted to text and parsed back, so data must carry an integer index or
        // toInt throws.
        provider.activity.hongshuindex = "${data?.get("index")}".toInt()
        if (provider.activity.hongshuchaping_shortplay == 0) {
            return
        }
        // 每4集尝试展示插屏
        if (provider.activity.hongshuindex!! % 4 == 0) {
            // Only indices divisible by 4 get here, such as 4, 8 or 12. Both stored values are
            // reread each time, keyed by the user id text plus a suffix, and default to 0 when
            // absent.
            provider.activity.hongshuuserUUIDEcpm1 =
                LocalDataConfigImpl.getLocalDataConfigImpl().getLong(provider.activity.hongshuuserUUID.toString() + "ecpm1", 0)
            provider.activity.hongshuuserUUIDEcpm2 =
                LocalDataConfigImpl.getLocalDataConfigImpl().getLong(provider.activity.hongshuuserUUID.toString() + "ecpm2", 0)
            // Status 0 always shows the interstitial, status 1 shows it conditionally, and any
            // other status shows nothing.
            if (provider.activity.hongshuchapingStatus == 0) {
                provider.activity.goChaPing()
            } else if (provider.activity.hongshuchapingStatus == 1) {
                // If either stored value is still 0, the interstitial is shown without the ratio
                // check.
                if (provider.activity.hongshuuserUUIDEcpm1 == 0L || provider.activity.hongshuuserUUIDEcpm2 == 0L) {
                    provider.activity.goChaPing()
                } else {
                    // The UtilBox.calculateAverage result of the two stored values is passed to
                    // UtilBox.divide with 100000 and 2.
                    val ratio = UtilBox.divide(
                        UtilBox.calculateAverage(
                            provider.activity.hongshuuserUUIDEcpm1,
                            provider.activity.hongshuuserUUIDEcpm2
                        ), 100000, 2
                    )
                    // The comparison is strict, so a ratio of 0.06 shows the interstitial and 0.05
                    // does not.
                    if (ratio.toDouble() > 0.05) {
                        provider.activity.goChaPing()
                    }
                }
            }
        }
    }

    override fun onDJXVideoPause(data: Map<String?, Any?>) {
        super.onDJXVideoPause(data)
        // Clearing the play flag keeps the overlay labels visible if a scheduled hide fires during
        // the pause.
        provider.activity.hongshuplayStatus = false
    }

    override fun onDJXVideoContinue(data: Map<String?, Any?>) {
        super.onDJXVideoContinue(data)
        provider.activity.hongshuplayStatus = true
    }

    /**
     * Awards red-pack steps as playback crosses the five checkpoints, unless the money setting is
     * 0.
     */
    override fun onDurationChange(progress: Long) {
        super.onDurationChange(progress)
        if (provider.activity.hongshushortplay_money == 0) {
            return
        }
        provider.activity.hongshuprogress = progress
        // Each checkpoint has a window 1000 units wide that excludes both ends. With a checkpoint
        // of 10000, progress 10500 awards it and 11500 does not. Setting status to 1 means a
        // checkpoint awards at most once per play.
        if (provider.activity.hongshuonestatus == 0 && provider.activity.hongshuprogress > provider.activity.hongshuoneProgress && provider.activity.hongshuprogress < provider.activity.hongshuoneProgress + 1000) {
            provider.activity.hongshuonestatus = 1
            provider.activity.hongshuredpackProgress++
            provider.activity.setRedPackProgress()
        }
        if (provider.activity.hongshutwostatus == 0 && provider.activity.hongshuprogress > provider.activity.hongshutwoProgress && provider.activity.hongshuprogress < provider.activity.hongshutwoProgress + 1000) {
            provider.activity.hongshutwostatus = 1
            provider.activity.hongshuredpackProgress++
            provider.activity.setRedPackProgress()
        }
        if (provider.activity.hongshuthreestatus == 0 && provider.activity.hongshuprogress > provider.activity.hongshuthreeProgress && provider.activity.hongshuprogress < provider.activity.hongshuthreeProgress + 1000) {
            provider.activity.hongshuthreestatus = 1
            provider.activity.hongshuredpackProgress++
            provider.activity.setRedPackProgress()
        }
        if (provider.activity.hongshufourstatus == 0 && provider.activity.hongshuprogress > provider.activity.hongshufourProgress && provider.activity.hongshuprogress < provider.activity.hongshufourProgress + 1000) {
            provider.activity.hongshufourstatus = 1
            provider.activity.hongshuredpackProgress++
            provider.activity.setRedPackProgress()
        }
        if (provider.activity.hongshufivestatus == 0 && provider.activity.hongshuprogress > provider.activity.hongshufiveProgress && provider.activity.hongshuprogress < provider.activity.hongshufiveProgress + 1000) {
            provider.activity.hongshufivestatus = 1
            provider.activity.hongshuredpackProgress++
            provider.activity.setRedPackProgress()
        }

    }

    /**
     * A seek moves any still-open checkpoint at or before the target to status 2, so it can no
     * longer award in that play. Seeking back does not reopen it.
     */
    override fun onDJXSeekTo(p0: Int, progress: Long) {
        super.onDJXSeekTo(p0, progress)
        if (provider.activity.hongshushortplay_money == 0) {
            return
        }
        if (provider.activity.hongshuonestatus == 0 && progress > provider.activity.hongshuoneProgress) {
            provider.activity.hongshuonestatus = 2
        }
        if (provider.activity.hongshutwostatus == 0 && progress > provider.activity.hongshutwoProgress) {
            provider.activity.hongshutwostatus = 2
        }
        if (provider.activity.hongshuthreestatus == 0 && progress > provider.activity.hongshuthreeProgress) {
            provider.activity.hongshuthreestatus = 2
        }
        if (provider.activity.hongshufourstatus == 0 && progress > provider.activity.hongshufourProgress) {
            provider.activity.hongshufourstatus = 2
        }
        if (provider.activity.hongshufivestatus == 0 && progress > provider.activity.hongshufiveProgress) {
            provider.activity.hongshufivestatus = 2
        }
    }

    /**
     * Marks playback as started, clears all checkpoint state and the step count, then derives the
     * checkpoints from video_duration. That value must be an Int, or the cast throws.
     */
    override fun onDJXVideoPlay(data: MutableMap<String?, Any?>) {
        super.onDJXVideoPlay(data)
        provider.activity.hongshuplayStatus = true
        provider.activity.hongshuoverallProgress = 0
        provider.activity.hongshuoneProgress = 0
        provider.activity.hongshutwoProgress = 0
        provider.activity.hongshuthreeProgress = 0
        provider.activity.hongshufourProgress = 0
        provider.activity.hongshufiveProgress = 0
        provider.activity.hongshuonestatus = 0
        provider.activity.hongshutwostatus = 0
        provider.activity.hongshuthreestatus = 0
        provider.activity.hongshufourstatus = 0
        provider.activity.hongshufivestatus = 0
        provider.activity.hongshuredpackProgress = 0
        // 按视频时长划分五个红包进度节点（毫秒）
        provider.activity.hongshuoverallProgress = (data["video_duration"] as Int * 1000).toLong()
        // The += works on a field just reset to 0, so it acts as an assignment. A 60 s video gives
        // an overall value of 60000, a first checkpoint of 12000 - 2000 = 10000, then 22000, 34000
        // and 46000.
        provider.activity.hongshuoneProgress += provider.activity.hongshuoverallProgress / 5 - 2000
        provider.activity.hongshutwoProgress =
            provider.activity.hongshuoneProgress + provider.activity.hongshuoverallProgress / 5
        provider.activity.hongshuthreeProgress =
            provider.activity.hongshutwoProgress + provider.activity.hongshuoverallProgress / 5
        provider.activity.hongshufourProgress =
            provider.activity.hongshuthreeProgress + provider.activity.hongshuoverallProgress / 5
        // The last checkpoint sits 2000 before the end and is not one more fifth step, so the 60 s
        // example gives 58000.
        provider.activity.hongshufiveProgress = provider.activity.hongshuoverallProgress - 2000
    }
}
