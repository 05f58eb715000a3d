import android.content.Context
import android.os.Looper
import host.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserRepository
import java.time.Duration

/** Runs the main looper until the condition holds, failing after five seconds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** Points the app's base_url setting at the url. */
fun useServer(url: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences(UserRepository.SETTINGS, Context.MODE_PRIVATE)
        .edit().putString(UserRepository.KEY_BASE_URL, url).commit()
}

/** Starts the stand-in server and points the app at it. */
fun startServer() = StubServer().also { useServer(it.baseUrl) }
