package com.meldemex.duanju.features.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meldemex.hongbao.R
import store.UserSession

/**
 * A page with a title and a text.
 */
abstract class TextPageActivity : AppCompatActivity() {

    abstract fun pageTitle(): String

    abstract fun pageContent(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_page)
        findViewById<TextView>(R.id.tv_title).text = pageTitle()
        findViewById<TextView>(R.id.tv_content).text = pageContent()
    }
}

/**
 * How to reach customer service.
 */
class CustomerActivity : TextPageActivity() {
    override fun pageTitle() = getString(R.string.customer_service)

    override fun pageContent() = getString(R.string.customer_service_content)
}

/**
 * What teenager mode limits.
 */
class TeenagersSettingActivity : TextPageActivity() {
    override fun pageTitle() = getString(R.string.teenager_mode)

    override fun pageContent() = getString(R.string.teenager_mode_content)
}

/**
 * The app's name and version.
 */
class AboutActivity : TextPageActivity() {
    override fun pageTitle() = getString(R.string.app_name)

    override fun pageContent(): String =
        getString(R.string.version, packageManager.getPackageInfo(packageName, 0).versionName)
}

/**
 * Settings: log out, after which the user page shows the guest again.
 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.btn_logout).setOnClickListener {
            UserSession.logout()
            finish()
        }
    }
}
