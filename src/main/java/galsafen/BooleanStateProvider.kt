/*
 * Factory lambda whose every call returns a new Compose mutable state seeded with the stored
 * nullable Boolean.
 */
package galsafen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateProvider(
  val initialValue: Boolean?,
) : () -> MutableState<Boolean?> {
  override operator fun invoke(): MutableState<Boolean?> {
    return mutableStateOf(initialValue)
  }
}
