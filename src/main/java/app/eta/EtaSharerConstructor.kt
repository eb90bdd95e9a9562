/*
 * Factory that builds an EtaSharer from a Context, passed to the companion's SingletonHolder.
 */
package app.eta

import android.content.Context

object EtaSharerConstructor: (Context) -> EtaSharer {
    override fun invoke(p1: Context): EtaSharer = EtaSharer(p1)
}
