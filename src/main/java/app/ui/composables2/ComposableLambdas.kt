/*
 * Lets one Function2 class stand in for several lambdas, chosen by kind. Two kinds run a preview
 * composable with the composer and change flags, and kind 1 works on a class and a list of types
 * through the l_2 helpers. The two private previews below are cast to the compiled composable
 * shape before they are called.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.internal.j1_2
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.framework.f_2
import onboarding.register.OnboardingRegisterScreen
import app.menu.compose.q0
import serialization.l_2
import serialization.builders.a_2
import rd.h_2
import kotlin.reflect.KClass

class ComposableLambdas(
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0 and every kind other than 1 run a preview and then return Unit. Only kind 1
        // returns its own result.
        when (kind) {
            0 -> {
                // A compiled composable lambda takes the composer and the change flags.
                (reportButtonPreview as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
            1 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The double bang throws NullPointerException when l_2.e yields null, so kind 1
                // never goes on without that list.
                val serializers = l_2.e(h_2.a, types, true)!!
                // Returns null when l_2.b gives null. Otherwise its value goes through a_2.c.
                return l_2.b(clazz, serializers, q0(types, 1))?.let { a_2.c(it) }
            }
            else -> {
                (onboardingRegisterPreview as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
        }
        return Unit
    }
}

/**
 * Stacks two buttons in a top-start column to show both states: visible true first, then visible
 * false. Both have no-op handlers.
 */
private val reportButtonPreview: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReportButton(
            modifier = Modifier.width(180.dp),
            text = "Melden",
            onClick = {},
            onLongClick = {},
            visible = true
        )
        ReportButton(
            modifier = Modifier.width(180.dp),
            text = "Melden",
            onClick = {},
            onLongClick = {},
            visible = false
        )
    }
}

/**
 * Each callback is remembered with the context as its key, so it is built again only when the
 * context changes. Back only shows a short toast.
 */
private val onboardingRegisterPreview: @Composable () -> Unit = {
    val context = LocalContext.current
    val onOpen = remember(context) {
        f_2(context, 1)
    }
    val onCreate = remember(context) {
        j1_2(context, 1)
    }
    val onBack = remember(context) {
        { Toast.makeText(context, "Back", Toast.LENGTH_SHORT).show() }
    }
    OnboardingRegisterScreen(
        isLoading = false,
        onAction = onOpen,
        onCreate = onCreate,
        onClick = onBack
    )
}
