package app.menu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.components2.SettingsRowComposable
import app.navigation.routes.ObviTra

internal class MenuTextItemLambdas {
    @Composable
    fun TextItem(rowScope: RowScope) {
    }

    @Composable
    fun HistoryItem(pribeTra: ObviTra) {
        // Shows only a fixed header label; pribeTra is never read here.
        SettingsRowComposable.Header("FLITS HISTORY", null)
    }
}
