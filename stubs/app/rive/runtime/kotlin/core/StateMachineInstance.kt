// Stand-in for Rive's state machine instance (app.rive:rive-android, not served by Maven): its name
// and the names of its inputs.
package app.rive.runtime.kotlin.core

class StateMachineInstance(
    override val name: String,
    val inputNames: List<String>,
) : PlayableInstance
