package com.galsafen.event_center

/**
 * An object kept in a pool and handed out again: reset() clears it before it goes back.
 */
interface PooledObject {
    fun reset()
}
