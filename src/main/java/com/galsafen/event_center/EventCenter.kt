package com.galsafen.event_center

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Topic-based event bus of the chat library: listeners register for topics, dispatchEvent hands
 * a pooled Event to every listener of its topic on the main thread.
 */
object EventCenter {

    private const val MAX_POOL_SIZE = 20

    private val listeners = HashMap<String, CopyOnWriteArrayList<EventListener>>()
    private val pool = ArrayList<Event>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun registerEventListener(listener: EventListener?, topics: Array<String>?) {
        if (listener == null || topics == null) return
        synchronized(listeners) {
            for (topic in topics) {
                val list = listeners.getOrPut(topic) { CopyOnWriteArrayList() }
                if (!list.contains(listener)) list.add(listener)
            }
        }
    }

    fun unregisterEventListener(listener: EventListener?, topics: Array<String>?) {
        if (listener == null || topics == null) return
        synchronized(listeners) {
            for (topic in topics) {
                val list = listeners[topic] ?: continue
                list.remove(listener)
                if (list.isEmpty()) listeners.remove(topic)
            }
        }
    }

    /**
     * Delivers on the main thread; the Event goes back to the pool once every listener had it.
     */
    fun dispatchEvent(topic: String, msgCode: Int, resultCode: Int, data: Any?) {
        val targets = synchronized(listeners) { listeners[topic]?.toList() } ?: return
        if (targets.isEmpty()) return
        val event = obtain(topic, msgCode, resultCode, data)
        val task = Runnable {
            try {
                for (l in targets) l.onEvent(event.topic, event.msgCode, event.resultCode, event.data)
            } finally {
                recycle(event)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    private fun obtain(topic: String, msgCode: Int, resultCode: Int, data: Any?): Event {
        val event = synchronized(pool) { if (pool.isEmpty()) Event() else pool.removeAt(pool.size - 1) }
        event.topic = topic
        event.msgCode = msgCode
        event.resultCode = resultCode
        event.data = data
        return event
    }

    private fun recycle(event: Event) {
        event.reset()
        synchronized(pool) { if (pool.size < MAX_POOL_SIZE) pool.add(event) }
    }
}
