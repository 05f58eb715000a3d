/*
 * start sends a DramaInfoData as a Serializable extra; onCreate reads it back, fills the name,
 * description and cover, then records the drama in DramaCache.
 */
package com.meldemex.duanju.features.drama

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.meldemex.duanju.data.DramaInfoData
import com.meldemex.hongbao.R
import store.DramaCache

/**
 * Shows one drama and records it in the watch history.
 */
class DramaDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drama_detail)
        // The extra must be present, as start sets it; without it the cast of null throws.
        @Suppress("DEPRECATION")
        val drama = intent.getSerializableExtra(EXTRA_DRAMA) as DramaInfoData
        findViewById<TextView>(R.id.tv_name).text = drama.name
        findViewById<TextView>(R.id.tv_desc).text = drama.desc
        val cover = findViewById<ImageView>(R.id.iv_cover)
        Glide.with(cover).load(drama.cover).into(cover)
        // Runs on every creation, rotation included, but DramaCache keeps one entry per id, so a
        // repeat only moves the drama to the front.
        DramaCache.record(drama)
    }

    companion object {
        private const val EXTRA_DRAMA = "drama"

        fun start(activity: Activity, drama: DramaInfoData) {
            activity.startActivity(Intent(activity, DramaDetailActivity::class.java).putExtra(EXTRA_DRAMA, drama))
        }
    }
}
