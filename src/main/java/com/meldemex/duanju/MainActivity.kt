/*
 * Puts a UserFragment into the container on first creation only.
 */
package com.meldemex.duanju

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldemex.duanju.features.user.UserFragment
import com.meldemex.hongbao.R

/**
 * The launcher: shows the user page.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the fragment itself; replacing it again
        // would swap it for a fresh one and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, UserFragment()).commit()
        }
    }
}
