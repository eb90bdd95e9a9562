/*
 * Pairs a pop effect duration, two seconds by default, with the particle settings it uses.
 */
package app.animations

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class PopEffectConfig(
    val duration: Duration = 2.seconds,
    val particleConfig: ParticleConfig = ParticleConfig()
)
