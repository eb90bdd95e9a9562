/*
 * Passes the Boolean it is given to the view model's exit popup callback.
 */
package exit

class SaveExitPreference(private val viewModel: ExitViewModel,private val show : Boolean) {
    suspend fun run(){
        viewModel.deps.onExitPopupChanged(show)
    }
}
