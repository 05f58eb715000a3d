/*
 * The host's part of starting the app, with Robolectric standing in for an Android device: starts
 * the stand-in server (StubServer), points the app's base_url setting at it, launches the launcher
 * activity and prints what the user page shows. README: how to run it.
 */
package host

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.meldemex.duanju.MainActivity
import com.meldemex.duanju.features.user.UserPageDramaAdapter
import com.meldemex.hongbao.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = StubServer().use { server ->
        RuntimeEnvironment.getApplication().getSharedPreferences(UserRepository.SETTINGS, Context.MODE_PRIVATE)
            .edit().putString(UserRepository.KEY_BASE_URL, server.baseUrl).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recommend = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as UserPageDramaAdapter
        val history = activity.findViewById<RecyclerView>(R.id.recycler_view_history).adapter as UserPageDramaAdapter
        val end = System.currentTimeMillis() + 10_000
        while (recommend.loadMoreModule.loadMoreStatus != LoadMoreStatus.End && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        println("== ${activity.getString(R.string.app_name)}: user page ==")
        println("user: ${activity.findViewById<TextView>(R.id.tv_user_name).text}  id: ${activity.findViewById<TextView>(R.id.tv_user_id).text}")
        println("history: ${history.data.map { it.name }}")
        println("recommend (${recommend.data.size}): ${recommend.data.map { it.name }}")
    }
}
