/*
 * Runs the sheet state's PERMISSION check as a suspending call, mirroring the location check.
 */
package exit

import app.sheet.PointerSignal
import app.sheet.ProAccountState

class ExitPermissionCheckCoroutine(private val sheetState : ProAccountState){
    suspend fun run(){
        sheetState.checkPermission(PointerSignal.PERMISSION)
    }
}
