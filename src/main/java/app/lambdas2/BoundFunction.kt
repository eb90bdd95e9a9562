package app.lambdas2

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

// kind 0: PersistentVectorBuilder.a(collection, element)
// other kinds: forwards the new string value to the wrapped callback and returns Unit
internal class BoundFunction(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns the builder call's result. Any other kind discards the callback's result and
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> PersistentVectorBuilder.a(target as Collection<*>, p1)
        else -> {
            (target as (String) -> Any?).invoke(p1 as String)
            Unit
        }
    }
}
