/*
 * Holds a MapStoreData with a fresh HashMap; put replaces existing keys.
 */
package app.storage

import java.util.HashMap

class MapStore {
    @JvmField
    val store = MapStoreData().apply { map = HashMap() }

    fun put(
        key: String?,
        value: String,
    ) {
        store.map[key] = value
    }
}
