package dot

import app.animation2.AnimationState

/** The DOT onboarding's Rive animation reads the onboarding's animation states under this name. */
typealias DotRiveState = AnimationState
