/*
 * Provides two list-item composables that collect what their inner pieces need and pass it on.
 * SearchListItem sets up the focus manager, one remembered interaction source, a saved boolean
 * state and the list background colour. It then wraps SearchListItemContent in a
 * ListItemContainer. SelectVehicleTypeItem turns a vehicle profile into title, code and subtitle
 * text and hands them to the shared vehicle-type row.
 */
@file:JvmName("ListItemsKt")
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import app.extensions.vehicleCode
import app.extensions.vehicleSubtitle
import app.extensions.vehicleTitle
import app.vehicletype.SelectVehicleTypeItemKt
import androidx.compose.runtime.currentComposer
import app.ui.components.ListItemContainer
import theme2.LocalFmxColors

@Composable
fun SearchListItem(
    modifier: Modifier,
    placeHolderText: String,
    value: String?,
    onMicClick: () -> Unit,
    onCancelClick: () -> Unit,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered, so the same source goes to the content on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // rememberSaveable keeps this flag through activity recreation; its first value comes from
    // SavedStateFactory(0), and the result is cast to a boolean state.
    val searchState = rememberSaveable(init = SavedStateFactory(0)) as MutableState<Boolean>
    val backgroundColor = LocalFmxColors.current.backgrounds.list.primary
    ListItemContainer(
        modifier = modifier.wrapContentHeight(),
        content = { SearchListItemContent(
            modifier,
            value,
            placeHolderText,
            onValueChange,
            searchState,
            onSearch,
            interactionSource,
            onMicClick,
            focusManager,
            onCancelClick
        ) },
        backgroundColor = backgroundColor
    )
}

@Composable
fun SelectVehicleTypeItem(modifier: Modifier?, vehicleProfile: BaseVehicleProfile, checkedState: Boolean, onCheckedChange: (BaseVehicleProfile) -> Unit) {
    val profile = vehicleProfile
    val z = checkedState
    // The inner row's boolean is ignored: whatever value it reports, the whole profile is sent to
    // onCheckedChange.
    val onSelect = onCheckedChange
    val context = LocalContext.current
    val title = vehicleTitle(profile, context)
    val code = vehicleCode(profile)
    val subtitle = vehicleSubtitle(profile, context)
    // The passed modifier is applied; a null modifier falls back to the plain Modifier
    SelectVehicleTypeItemKt.SelectVehicleTypeItem(modifier ?: Modifier, title, code, subtitle, z, { _: Boolean -> onSelect(profile) }, currentComposer, 0)
}
