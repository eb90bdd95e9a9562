// Stand-in for Rive's playable (app.rive:rive-android, not served by Maven): the type the
// controller's listener callbacks name.
package app.rive.runtime.kotlin.core

interface PlayableInstance {
    val name: String
}
