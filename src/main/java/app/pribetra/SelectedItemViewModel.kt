/*
 * Holds a selected list row and its position.
 */
package app.pribetra

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem

class SelectedItemViewModel(application: Application) : AndroidViewModel(application) {
    var selectedPosition: Int = 0

    var selectedItem: PribeTraListItem? = null

    /**
     * Starts holding null, and assigning selectedItem later does not change it.
     */
    val selectedItemLive = MutableLiveData(selectedItem)
}
