package app.menu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.components2.SettingsRowComposable
import app.navigation.routes.SolvotixRoute

internal class WarningsTextItemLambdas {
    @Composable
    fun TextItem(rowScope: RowScope) {
    }

    @Composable
    fun SolvotixItem(solvotixRoute: SolvotixRoute) {
        // Shows only a fixed header label; solvotixRoute is never read here.
        SettingsRowComposable.Header("SOLVOTIX", null)
    }
}
