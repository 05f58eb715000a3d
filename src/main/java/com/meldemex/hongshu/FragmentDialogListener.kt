/*
 * Click handler for the DialogQSNName that FragmentRunnable builds. It reaches the activity and
 * the shared firstTimeBox reference only through that runnable. Because element is read when a
 * button is pressed, the saved value includes any change made after the dialog opened.
 */
package com.meldemex.hongshu

import android.view.View
import com.meldemex.hongshu.newactivity.activity.TeenagersActivity
import com.meldemex.hongshu.util.AdUtilBox
import com.meldemex.hongshu.utils.LocalDataConfigImpl
import com.meldemex.hongshu.view.DialogQSNName

/**
 * Both buttons store outer.firstTimeBox.element under "firstTimeBox", then call getCP and newReward.
 * goTeenagers also opens TeenagersActivity afterwards.
 */
class FragmentDialogListener(private val outer: FragmentRunnable) : DialogQSNName.setOnDialogClickListener {
    override fun onClick(v: View?) {
        LocalDataConfigImpl.getLocalDataConfigImpl().setString("firstTimeBox", outer.firstTimeBox.element)
        AdUtilBox.getCP(outer.activity)
        outer.activity.newReward()
    }

    override fun goTeenagers(v: View?) {
        LocalDataConfigImpl.getLocalDataConfigImpl().setString("firstTimeBox", outer.firstTimeBox.element)
        AdUtilBox.getCP(outer.activity)
        outer.activity.newReward()
        // This runs last, so the setting is saved and newReward is called before the teenager
        // screen opens.
        TeenagersActivity.startActivity(outer.activity)
    }
}
