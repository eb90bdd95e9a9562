package app.main.ui

import androidx.compose.material3.SheetState

class HideBottomSheetCoroutine(private val sheetState: SheetState) {
    suspend fun run() {
        sheetState.hide()
    }
}
