/*
 * Declares four typed semantics keys and matching properties on SemanticsPropertyReceiver, so a
 * semantics block can attach padding, a drawable id, a color id or a Color to a node.
 */
package app.compose.units

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val paddingValuesKey = SemanticsPropertyKey<PaddingValues>("paddingValues")
val drawableResIdKey = SemanticsPropertyKey<Int>("DrawableResId")
val colorResIdKey = SemanticsPropertyKey<Int>("ColorResId")
val colorValueKey = SemanticsPropertyKey<Color>("ColorValue")

/**
 * Each assignment stores its value under the matching key above.
 */
var SemanticsPropertyReceiver.paddingValues: PaddingValues by paddingValuesKey
var SemanticsPropertyReceiver.drawableId: Int by drawableResIdKey
var SemanticsPropertyReceiver.colorId: Int by colorResIdKey
var SemanticsPropertyReceiver.color: Color by colorValueKey
