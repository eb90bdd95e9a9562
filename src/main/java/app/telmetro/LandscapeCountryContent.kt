/*
 * Inside a flow row, shows three BriviNoSpeedItem entries for urban, non-urban and motorway, each
 * with its border drawable and capped at 290dp wide. Nothing is shown when the sheet state is
 * null.
 */
package app.telmetro

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sheet.SheetState
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R

@Composable
fun FlowRowScope.LandscapeCountryContent(
    sheetState: SheetState?,
    country: Country
) {
    if (sheetState != null) {
        val modifier = Modifier.widthIn(max = 290.dp)

        BriviNoSpeedItem(
            modifier = modifier,
            R.drawable.border_urban,
            sheetState.urban
        )
        BriviNoSpeedItem(
            modifier = modifier,
            R.drawable.border_non_urban,
            sheetState.nonUrban
        )
        // Only the motorway item gets the extra argument, which is true when the country is
        // Germany.
        BriviNoSpeedItem(
            modifier = modifier,
            R.drawable.border_motorway,
            sheetState.motorway,
            country == Country.Germany
        )
    }
}
