/*
 * Acts as a function object whose work depends on kind. For kind 0 it launches
 * ParkingSheetSaveEffect on the target scope with the sheet state holder and the added item, then
 * returns Unit.
 */
package app.parking.ui

import app.parking.ui.SheetHeight as ParkingLicensePlateItem

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import bottomsheet.SheetStateHolder

class DaoTransactionFunction(private val kind: Int, private val target: Any, private val payload: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val sheetStateHolder = payload as SheetStateHolder<*>
                val addedItem = input as ParkingLicensePlateItem
                scope.launch { ParkingSheetSaveEffect(sheetState = sheetStateHolder, addedItem = addedItem) }
                Unit
            }
            else -> { LicensePlateDao_Impl.upsertAllAndReturnIds(target as LicensePlateDao_Impl, payload as List<*>, input as SQLiteConnection) }
        }
    }
}
