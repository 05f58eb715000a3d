/*
 * Reloads DramaCache on every resume, so a drama opened from this list is back at the top when the
 * user returns.
 */
package com.meldemex.duanju.features.history

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.meldemex.duanju.features.drama.DramaDetailActivity
import com.meldemex.duanju.features.user.UserPageDramaAdapter
import com.meldemex.hongbao.R
import store.DramaCache

/**
 * The whole watch history, newest first; a click opens the drama.
 */
class HistoryActivity : AppCompatActivity() {

    private val adapter = UserPageDramaAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // The item is looked up by position at click time, so it matches the list set by the
        // latest resume.
        adapter.setOnItemClickListener { _, _, position ->
            DramaDetailActivity.start(this, adapter.getItem(position))
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The copy is needed because the adapter takes a MutableList.
        adapter.setNewInstance(DramaCache.cachedDramas().toMutableList())
    }
}
