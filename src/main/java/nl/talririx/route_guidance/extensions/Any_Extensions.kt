package nl.talririx.route_guidance.extensions

/**
 * Returns null when either input is null, and also when block itself returns null.
 */
fun <T1, T2, R> safeLet(v1: T1?, v2: T2?, block: (T1, T2) -> R?): R? {
    return if (v1 != null && v2 != null) {
        block(v1, v2)
    } else {
        null
    }
}

/**
 * Returns null when any input is null, and also when block itself returns null.
 */
fun <T1, T2, T3, R> safeLet(v1: T1?, v2: T2?, v3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (v1 != null && v2 != null && v3 != null) {
        block(v1, v2, v3)
    } else {
        null
    }
}
