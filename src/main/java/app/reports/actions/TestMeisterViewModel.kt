package app.reports.actions

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The test tools' view model: the test actions run with its application's context.
 */
@HiltViewModel
class TestMeisterViewModel @Inject constructor(
    val application: Application,
) : ViewModel()
