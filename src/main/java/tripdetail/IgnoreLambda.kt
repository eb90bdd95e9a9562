/*
 * DialogBuilder callback that does nothing, leaving the builder unchanged.
 */
package tripdetail

import app.dialog7.DialogBuilder

class IgnoreLambda : (DialogBuilder) -> Unit {
    override fun invoke(p1: DialogBuilder) {
    }
}
