/*
 * Runs the sheet state's LOCATION permission check; launched when the exit sheet is dismissed.
 */
package exit

import app.sheet.PointerSignal
import app.sheet.ProAccountState

class ExitLocationCheckCoroutine(private val sheetState : ProAccountState){
    suspend fun run(){
        sheetState.checkPermission(PointerSignal.LOCATION)
    }
}
