/*
 * Turns a license plate model into a row-scoped composable lambda that draws the plate string with
 * the theme's horizontal padding.
 */
package app.parking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import app.util2.LicensePlate
import nl.talririx.parking.domain.model.LicensePlate as LicensePlateModel

/**
 * LocalDimensions is read when the returned lambda composes, not when this function is called.
 */
internal fun LicensePlateItem2(licensePlate: LicensePlateModel): @Composable RowScope.() -> Unit = { LicensePlate(
    modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing().horizontalPadding()),
    licensePlateString = licensePlate.licensePlate
) }
