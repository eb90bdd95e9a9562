/*
 * Starts a route suggestion from the given location only when the melsaVikEnabled preference is
 * on.
 */
package app.constants3

import android.location.Location

class ShowSuggestionAction(private val viewModel: MelsaVikViewModel, private val location: Location)  {

    suspend operator fun invoke(){
        if (viewModel.preferences.melsaVikEnabled.get()) {
            viewModel.routeSuggester.startMelsaVik(location, viewModel)
        }
    }
}
