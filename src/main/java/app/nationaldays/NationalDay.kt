package app.nationaldays

import nl.dionsegijn.konfetti.core.Party

/** One confetti burst of a national day's animation: Konfetti's Party (angle, spread, speeds, sizes, colours, shapes, emitter). */
typealias NationalDay = Party
