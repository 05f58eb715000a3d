/*
 * Deferred task that calls getJiLiGuanggaonoLogin on the observer's activity.
 */
package com.meldemex.hongshu

class GetSysRunnable(private val outer: GetSysObserver) : Runnable {
    override fun run() {
        outer.activity.getJiLiGuanggaonoLogin()
    }

}
