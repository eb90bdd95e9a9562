package app.ui.keyboard

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable

/** Whether the soft keyboard shows now (the window's IME insets are visible). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun isKeyboardVisible(): Boolean = WindowInsets.isImeVisible
