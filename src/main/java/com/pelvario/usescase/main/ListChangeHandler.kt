package com.pelvario.usescase.main

/**
 * Both lists are ignored; invoking this never touches the activity.
 */
class ListChangeHandler(val activity: MainActivity) : (List<Any>, List<Any>) -> Unit {
    // List changes need no handling here
    override fun invoke(old: List<Any>, new: List<Any>) {
    }
}
