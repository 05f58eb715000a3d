/*
 * Handles AdUtilBox results. Code 100 stores num in the shared goldnum. Code 5 dismisses
 * hongshuredpack, then shows a DialogRedPack with that amount unless it is "0".
 */
package com.meldemex.hongshu

import com.meldemex.hongshu.newactivity.util.DialogRedPack
import com.meldemex.hongshu.util.AdUtilBox
import kotlin.jvm.internal.Ref

class GoGuanggaoCallback(
    private val outer: GoGuanggaoObserver,
    private val goldnum: Ref.ObjectRef<String>
) :
    AdUtilBox.Companion.Callback {
    override fun success(code: Int, num: String?) {
        if (code == 100) {
            goldnum.element = num!!
        }
        if (code == 5) {
            outer.activity.hongshuredpack!!.dismiss()
            // An empty goldnum, meaning no code 100 has arrived yet, still passes this check.
            if (goldnum.element == "0") {
                return
            }
            DialogRedPack(
                outer.activity,
                goldnum.element,
                GoGuanggaoRedPackListener()
            )
        }
    }
}
