/*
 * Holds one road path as a string, kept intact by @Keep during code shrinking.
 */
package nl.talririx.fmcore.service.lookahead.model

import androidx.annotation.Keep

@Keep
data class LookAheadRoad(
    val path: String,
)
