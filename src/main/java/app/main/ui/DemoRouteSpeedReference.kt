/*
 * Applies a float speed to the view model as whole km/h, dropping the fraction, so 42.9 becomes
 * 42; the update coroutine starts only when that integer differs from the current one.
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import app.reports.actions.TestMeisterViewModel
import kotlinx.coroutines.launch

private class DemoRouteSpeedReference(private val receiver: TestMeisterViewModel) : (Float) -> Unit {
  override fun invoke(p1: Float) {
    val targetKmh = p1.toInt()
    if (receiver.demoRouteSpeed.intValue != targetKmh) {
      receiver.demoRouteSpeed.intValue = targetKmh
      receiver.viewModelScope.launch {
        receiver.updateDemoRouteSpeed(targetKmh)
      }
    }
  }
}
