/*
 * A centered toolbar row made of three parts. The left is a 24dp slot for the navigation icon, the
 * middle is a weighted column holding the title and an optional subtitle, and the right is an
 * empty 24dp box. Because both side slots are the same width, the centered text lines up with the
 * row's true center.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun CenteredToolbarWithDescription(
	modifier: Modifier = Modifier,
	navigationIcon: @Composable () -> Unit,
	title: String,
	subtitle: String?,
	style: ToolbarTextStyle
) {
	// With 16dp horizontal padding and an 8dp gap between each of the three children, a 360dp row
	// leaves 360 − 32 − 48 − 16 = 264dp for the text column.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp)
			.padding(vertical = 8.dp),
		verticalAlignment = Alignment.Top,
		horizontalArrangement = Arrangement.spacedBy(8.dp)
	) {
		// Navigation Icon (Fixed Width to Align)
		Box(
			contentAlignment = Alignment.TopStart,
			modifier = Modifier.size(24.dp) // Keep consistent width
		) {
			// The icon is drawn within the 24dp box anchored at its top start.
			navigationIcon()
		}

		// Centered Title & Description
		Column(
			modifier = Modifier
				.weight(1f)
				.wrapContentHeight(), // Let content decide the height
			verticalArrangement = Arrangement.Top, // Anchors content to top
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// The title stays on one line and is cut off with an ellipsis when it is too wide for
			// the column.
			Text(
				text = title,
				color = style.titleColor,
				fontSize = style.titleFontSize,
				fontWeight = style.titleFontWeight,
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)
			// When subtitle is null, only the title is drawn and the column gets shorter.
			if (subtitle != null) {
				Text(
					text = subtitle,
					color = style.descriptionColor,
					fontSize = style.descriptionFontSize,
					fontWeight = style.descriptionFontWeight,
					textAlign = TextAlign.Center,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
		}

		// Placeholder to balance the row
		Box(
			contentAlignment = Alignment.TopStart,
			modifier = Modifier.size(24.dp)
		) {
			// Empty space to keep balance
		}
	}
}
