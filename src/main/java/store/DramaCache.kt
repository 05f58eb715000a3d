/*
 * record reads the stored JSON list, drops any entry with the same id, puts the drama first and
 * writes the list back; cachedDramas returns an empty list before the first record.
 */
package store

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.meldemex.duanju.data.DramaInfoData

/**
 * The dramas the user opened, newest first, one entry per drama, kept in shared preferences.
 */
object DramaCache {

    private const val KEY_HISTORY = "history"

    private val prefs get() = Utils.getApp().getSharedPreferences("drama_cache", Context.MODE_PRIVATE)

    fun cachedDramas(): List<DramaInfoData> {
        val json = prefs.getString(KEY_HISTORY, null) ?: return emptyList()
        return Gson().fromJson(json, Array<DramaInfoData>::class.java).toList()
    }

    @Synchronized
    fun record(drama: DramaInfoData) {
        // For a history of B then A, recording A gives A then B.
        val history = listOf(drama) + cachedDramas().filter { it.id != drama.id }
        prefs.edit().putString(KEY_HISTORY, Gson().toJson(history)).apply()
    }
}
