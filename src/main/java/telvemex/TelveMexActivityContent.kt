/*
 * Builds the TelveMexActivity screen by collecting plan state and choosing the navigation graph's
 * start route from the "open_at" extra or the plan type. It keeps a local selection that is
 * mirrored into the caller-owned proTypeRef. The header's back action first clears the selection
 * and finishes the activity only when nothing is selected.
 */
package telvemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import theme3.FMXTheme
import nl.talririx.pro.presentation.TelveMexActivity
import pro.ProType
import proheader.TelveMexHeader
import app.ui.compose4.TelveMexNavGraph
import app.ui.prostatus.rememberIsPro
import systembars.rememberSystemBarsController
import app.theme.AppTheme

/**
 * Inhoud van TelveMexActivity: thema, header en navigatie, gestart op het gekozen PRO-type.
 */
@Composable
internal fun TelveMexActivityContent(
    activity: TelveMexActivity,
    proTypeRef: MutableState<ProType?>,
    enabled: Boolean
) {
    val planState by activity.planStateFlow.collectAsStateWithLifecycle()
    val isPro by rememberIsPro()
    val systemBarsController = rememberSystemBarsController()
    // Computed once, because remember does not rerun. When proTypeRef is null, a user who is
    // already Pro starts at ProPlus and anyone else at Pro. Later changes to isPro leave this
    // value unchanged.
    val initialProType: MutableState<ProType> = remember { mutableStateOf(proTypeRef.value ?: if (isPro) ProType.ProPlus else ProType.Pro) }
    val openAt = activity.intent.getStringExtra("open_at")
    // For example, open_at "x" with proTypeRef null gives "x/" plus Pro's key. Without the extra,
    // the route is "home/" plus the key of proTypeRef, or the fallback when proTypeRef is null.
    val startRoute = if (openAt != null) {
        "$openAt/${proTypeRef.value?.key() ?: ProType.Pro.key()}"
    } else {
        "home/${(proTypeRef.value ?: initialProType.value).key()}"
    }
    val selectedProType: MutableState<ProType?> = remember { mutableStateOf(proTypeRef.value) }
    // Keyed on the selection, so every change restarts the effect. The copy into proTypeRef runs
    // in a Main-dispatcher job, and a job still pending is cancelled when the selection changes
    // again or the content leaves composition.
    DisposableEffect(selectedProType.value) {
        val job = launchInScope(Dispatchers.Main) {
            proTypeRef.value = selectedProType.value
        }
        onDispose {
            job.cancel()
        }
    }
    // Runs after every successful recomposition, so the status bar is set back to transparent each
    // time.
    SideEffect {
        systemBarsController.setStatusBarColor(Color.Transparent)
    }
    AppTheme {
        TelveMexHeader(
            null,
            { activity.finish() },
            {
                if (selectedProType.value == null) {
                    activity.finish()
                } else {
                    selectedProType.value = null
                }
            },
            planState
        )
        Box(Modifier.fillMaxSize().background(FMXTheme.colors.background.primary.color).statusBarsPadding()) {
            // proTypeRef is read during composition, so the graph receives a new type once the
            // effect's write triggers recomposition.
            TelveMexNavGraph(
                startRoute,
                bledevices.ui.telveMexCallback(1, activity, selectedProType),
                proTypeRef.value,
                enabled
            )
        }
    }
}
