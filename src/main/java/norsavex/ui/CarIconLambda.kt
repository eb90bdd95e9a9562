/*
 * Draws a fixed 24dp car drawable as row content, through an invoke extension on RowScope so an
 * instance can be called like a row's content lambda.
 */
package norsavex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R

class CarIconLambda {
    @Composable
    operator fun RowScope.invoke() {
        Image(
            painterResource(R.drawable.ic_car_fmx),
            "",
            Modifier.size(24.dp)
        )
    }
}
