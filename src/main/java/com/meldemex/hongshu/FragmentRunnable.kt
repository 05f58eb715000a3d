package com.meldemex.hongshu

import com.meldemex.hongshu.view.DialogQSNName
import kotlin.jvm.internal.Ref

/**
 * The shared Ref lets the dialog listener read firstTimeBox.element at click time, not at
 * construction.
 */
class FragmentRunnable(val activity: MainActivity, val firstTimeBox: Ref.ObjectRef<String>) : Runnable {
    override fun run() {
        DialogQSNName(activity, "", FragmentDialogListener(this))
    }
}
