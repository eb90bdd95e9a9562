package alrarex

import android.content.Context

/**
 * Factory for SingletonHolder; each invoke builds a new AlraRexCache from the given Context.
 */
internal class AlraRexCacheConstructor : (Context) -> AlraRexCache {
    override fun invoke(p0: Context): AlraRexCache {
        return AlraRexCache(p0)
    }

    companion object{
        val FACTORY = AlraRexCacheConstructor()
    }
}
