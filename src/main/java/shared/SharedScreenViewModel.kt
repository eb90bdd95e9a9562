package shared

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model the main screen shares with its fragments (through activityViewModels); the
 * activity creates it first so every fragment gets the same instance.
 */
@HiltViewModel
class SharedScreenViewModel @Inject constructor() : ViewModel()
