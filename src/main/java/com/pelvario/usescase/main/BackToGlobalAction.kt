/*
 * Zero-argument callback that collapses the panel of the given MainActivity when invoked.
 */
package com.pelvario.usescase.main

class BackToGlobalAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.collapsePanel()
    }
}
