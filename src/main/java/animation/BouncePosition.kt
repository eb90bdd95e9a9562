package animation

/** Where the bouncing bubble sits during [happyBouncyAnimation]. */
enum class BouncePosition { TOP_LEFT, CENTER, TOP_RIGHT }
