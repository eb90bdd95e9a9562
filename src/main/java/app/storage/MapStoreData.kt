package app.storage

/** The key-value map a [MapStore] keeps. */
class MapStoreData {
    @JvmField
    var map: HashMap<String?, String> = HashMap()
}
