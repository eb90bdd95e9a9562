package app.ui.pager2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.options.SellingPointConfig
import app.ui.dimens.LocalDimensions
import language.localizedString
import pro.ProType
import rge.tech.usuarios.R
import theme2.LocalColors
import theme3.AppTheme

/** The title of [proType]'s selling points in the compare list, in full colour while its page is selected. */
@Composable
fun SellingPointCategoryHeader(proType: ProType, isSelectedSubscription: Boolean) {
    val alpha = animateFloatAsState(if (isSelectedSubscription) 1f else 0.3f)
    Text(
        text = localizedString(proType.titleRes),
        style = AppTheme.typography.labelSmall,
        color = LocalColors.current.content.primary.copy(alpha = alpha.value),
    )
}

/**
 * One selling point of [proType] in the compare list: its feature title and, in the plan's column,
 * a check shown in full colour while the plan's page is current ([isChecked]). A tap selects the plan.
 */
@Composable
fun StatefulProRow(
    rowIdx: Int,
    isLastItem: Boolean,
    proType: ProType,
    previousProType: ProType?,
    sellingPoint: Any,
    isChecked: Boolean,
    onProClicked: () -> Unit,
) {
    val alpha = animateFloatAsState(if (isChecked) 1f else 0.3f)
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onProClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = (sellingPoint as? SellingPointConfig)?.let { localizedString(it.first.stringId) } ?: sellingPoint.toString(),
            modifier = Modifier.weight(0.6f),
            style = AppTheme.typography.bodySmall,
        )
        Box(modifier = Modifier.weight(0.5f).width(47.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(LocalDimensions.current.icon.size),
                tint = LocalColors.current.content.primary.copy(alpha = alpha.value),
            )
        }
    }
}
