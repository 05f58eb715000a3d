/*
 * Keeps callbacks in a copy-on-write list, so subscribing or unsubscribing during a delivery never
 * disturbs it.
 */
package bus

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each posted event to every subscriber, on the main thread.
 */
class EventBus private constructor() {

    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun subscribe(subscriber: (Any) -> Unit) {
        subscribers.add(subscriber)
    }

    /**
     * Removes by equality, so pass the same lambda instance that was subscribed.
     */
    fun unsubscribe(subscriber: (Any) -> Unit) {
        subscribers.remove(subscriber)
    }

    fun post(event: Any) {
        // The list is read when the queued task runs, so a callback added between post and
        // delivery still gets the event.
        mainHandler.post { subscribers.forEach { it(event) } }
    }

    companion object {
        private val INSTANCE = EventBus()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
