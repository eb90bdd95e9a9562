/*
 * Routes a two-argument call by the type value. Type 0 reads a TimerTask and a Long period and
 * starts the repeating timer loop in TaskScheduler's shared scope. Any other type reads a Composer
 * and an Int and runs a composable body in place: either two name fields, or a scrolling column of
 * about blocks. startTaskCoroutine hands a type-0 instance to safeLet.
 */
package app.taskscheduler

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import app.about.AboutBlockFourEmployeeOnly
import app.about.AboutBlockSixLogo
import app.about.AboutBlockThreeDeveloperOptions
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors
import composables.texts.OutlinedTextFieldWithCheck
import java.util.TimerTask

/**
 * [type] selects the body: 0 starts the timer of a task, 1 shows the name text fields,
 * any other value shows the about screen content.
 */
class DispatchLambda(val type: Int) : (Any?, Any?) -> Unit {

    /**
     * Both arguments are untyped, so each branch casts them. Passing the wrong pair for the chosen
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                // Type 0 expects p1 to be the task to repeat and p2 its period in milliseconds, as
                // later passed to delay.
                val task = p1 as TimerTask
                val interval = p2 as Long
                // If scope is still null, the safe call launches nothing and the task never ticks.
                TaskScheduler.scope?.launch { startTimerCoroutine(task, interval) }
            }
            1 -> {
                // The state below is remembered by the composition, so the field values survive
                // recomposition but reset when this content leaves the composition.
                val content: @Composable () -> Unit = {
                    var firstName by remember { mutableStateOf("") }
                    var lastName by remember { mutableStateOf("") }
                    var firstNameError by remember { mutableStateOf(false) }
                    var firtstNameIsLoading by remember { mutableStateOf(false) }
                    var lastNameError by remember { mutableStateOf(false) }

                    Column(
                        modifier = Modifier.animateContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The error flag is computed before firstName is updated, so it is true
                        // only on the edit that makes an empty field non-empty. For example, going
                        // from "" to "a" gives true, and going from "a" to "ab" gives false. Every
                        // edit also clears the warning flag.
                        OutlinedTextFieldWithCheck(
                            value = firstName,
                            text = "Voornaam",
                            isError = firstNameError,
                            showWarning = firtstNameIsLoading,
                            // The check icon of the preview draws nothing.
                            checkedIcon = {},
                            onValueChange = {
                                firstNameError = it.isNotEmpty() && firstName.isEmpty()
                                firtstNameIsLoading = false
                                firstName = it
                            },
                        )
                        // The last-name field uses the same error rule, but it never shows a
                        // warning and passes no checkedIcon.
                        OutlinedTextFieldWithCheck(
                            value = lastName,
                            text = "Achternaam",
                            isError = lastNameError,
                            showWarning = false,
                            onValueChange = {
                                lastNameError = it.isNotEmpty() && lastName.isEmpty()
                                lastName = it
                            },
                        )
                    }
                }
                // A composable lambda is compiled to a (Composer, Int) function; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
            else -> {
                // Modifier order matters here: verticalScroll comes first, so the padding scrolls
                // with the content, and background comes after padding, so it fills only the inset
                // area.
                val content: @Composable () -> Unit = {
                    val scrollState = rememberScrollState()
                    Column(
                        modifier =
                        Modifier.verticalScroll(scrollState)
                            .padding(LocalDimensions.current.spacing.screenPadding)
                            .background(
                                LocalFmxColors.current.backgroundColors.primary.base
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The three blocks are stacked top to bottom in this order.
                        AboutBlockThreeDeveloperOptions(null)
                        AboutBlockFourEmployeeOnly(null)
                        AboutBlockSixLogo(null, true)
                    }
                }
                // A composable lambda is compiled to a (Composer, Int) function; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
        }
    }
}
