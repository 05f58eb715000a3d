/*
 * Supplies a fresh DramaDetailListener bound to the activity on each invoke.
 */
package com.meldemex.hongshu.drama

class DramaDetailListenerProvider(val activity: DramaDetailActivity) : Function0<DramaDetailListener> {


    override fun invoke(): DramaDetailListener {
        return DramaDetailListener(this)
    }
}
