/*
 * Adds app icon cells to a lazy grid. With pro access every icon is emitted in array order.
 * Otherwise free icons come first and pro-only icons follow, and each section is rendered by its
 * own cell composable. Icon ordinals serve as item keys, and a spacer item closes the grid.
 * hasProAccess is read each time invoke builds the grid content, so the layout follows its value
 * at that moment.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dimens.LocalDimensions
import nl.talririx.models.enums.AppIcon
import tripdetail.GridSpanLambda

/**
 * Used as a grid content block; the select and buy-pro view models and the selected state pass
 * straight through to every cell.
 */
class AppIconSheetContent2(

    val icons: Array<AppIcon>,

    val hasProAccess: State<Boolean>,

    val onSelect: AppIconViewModel,

    val onBuyPro: ConfirmationDialogViewModel,

    val selectedState: State<AppIcon?>,

) : (LazyGridScope) -> Unit {



    override fun invoke(scope: LazyGridScope) {

        if (hasProAccess.value) {

             // Ordinal keys stay unique only while the array holds each icon once.
             scope.items(icons.size, { icons[it].ordinal }, null) { index ->

                 AppIconGridItem(

                     icons,

                     onSelect,

                     onBuyPro,

                     selectedState,

                     index)

             }

        } else {

            // Without pro access the free icons come first, followed by the pro-only ones
            run {

                val list = ArrayList<AppIcon>()

                for (icon in icons) {

                    if (!icon.isProOnly) {

                        list.add(icon)

                    }

                }



                // The index handed to the cell points into the filtered list, not into icons, so
                // the cell must receive that same list.
                scope.items(list.size, { list[it].ordinal }, null) { index ->

                    AppIconGridItem2(

                        list,

                       onSelect,

                       onBuyPro,

                       selectedState,

                        index)

                }

            }

             

            // This pass picks exactly the complement of the first, so each icon in the array
            // appears in one of the two sections.
            run {

                val list = ArrayList<AppIcon>()

                for (icon in icons) {

                    if (icon.isProOnly) {

                        list.add(icon)

                    }

                }



                scope.items(list.size, { list[it].ordinal }, null) { index ->

                   AppIconGridItem3(

                        list,

                       onSelect,

                       onBuyPro,

                       selectedState,

                        index)

                }

            }

         }



         // GridSpanLambda(2) supplies the span for this trailing spacer item.
         scope.item(span = GridSpanLambda(2) as LazyGridItemSpanScope.() -> GridItemSpan) {

            // Without pro access the spacer is a fixed 120 dp instead of the themed spacer height.
            val height = if (hasProAccess.value) LocalDimensions.current.sizes.spacerHeight else 120.dp

            Spacer(Modifier.height(height))

         }

    }

}
