package nl.talririx.fmcore.service.lookahead.model

import androidx.annotation.Keep

@Keep
internal data class LookAheadRoad(
    val path: String,
)
