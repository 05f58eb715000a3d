package com.meldemex.duanju

import android.app.Application
import com.blankj.utilcode.util.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // utilcode's own provider would do this, but no manifest is merged into the app's.
        Utils.init(this)
    }
}
