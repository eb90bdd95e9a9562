/*
 * Holds two independent pieces. One is a composable row showing the localized more-information
 * label followed by an open-in-new icon, with the text color and icon tint both taken from b.a().
 * The other is a fold step for coroutine contexts. It adds each element to an accumulator, and a
 * copyable thread-context element is swapped for its child copy before it is added, which suits
 * building a child context one element at a time.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.media3.extractor.mp3.b
import kotlinx.coroutines.CopyableThreadContextElement as DetachedElement
import theme3.FMXTheme
import language.localizedString
import app.ui.compose3.titleLineHeight
import kotlin.coroutines.CoroutineContext
import rge.tech.usuarios.R

/** Centered row with the "more information" label followed by an open-in-new icon. */

val moreInformationRow: @Composable () -> Unit = {

    Row(

        horizontalArrangement = Arrangement.Center,

        verticalAlignment = Alignment.CenterVertically,

    ) {

        Text(

            text = localizedString(R.string.more_information),

            color = b.a(),

            fontSize = 22.sp,

            fontWeight = FontWeight.W700,

            lineHeight = titleLineHeight(),

        )

        Icon(

            painter = painterResource(R.drawable.ic_open_in_new),

            contentDescription = "",

            modifier = Modifier
                .padding(start = FMXTheme.dimensions.spacing.small)
                .size(FMXTheme.dimensions.sizes.iconSize),

            tint = b.a(),

        )

    }

}

/** Fold step that adds each element to the accumulated context, detaching a [DetachedElement] first. */

object MultiLambda : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {

        val result: CoroutineContext

        // For kotlinx CopyableThreadContextElement, copyForChild gives the child its own copy, so
        // changes made in the child context do not reach the parent's element.
        if (element is DetachedElement<*>) {

            result = acc.plus(element.copyForChild())

        }

        else {

            // Plain elements are added as they are; plus replaces any element in acc that has the
            // same key.
            result = acc.plus(element)

        }

        return result

    }

}
