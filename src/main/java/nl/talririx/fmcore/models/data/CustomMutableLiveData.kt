/*
 * Makes a LiveData hand its current value to observers again whenever a property of the held
 * data-binding observable changes, by attaching one callback to whichever value is set.
 */
package nl.talririx.fmcore.models.data

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData

class CustomMutableLiveData<T: BaseObservable>() : MutableLiveData<T>() {

    override fun setValue(value: T?) {
        val old = this.value
        // Unhooks the replaced value so its later changes no longer re-emit; this is skipped when
        // the same instance is set again.
        if (old !== value) old?.removeOnPropertyChangedCallback(callback)
        super.setValue(value)
        value?.addOnPropertyChangedCallback(callback)
    }

    var callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            // Re-setting the held instance makes LiveData notify observers again; since setValue
            // is main-thread only, the property change must fire on the main thread.
            value?.let {
                // trigger onChange
                value = it
            }
        }
    }

}
