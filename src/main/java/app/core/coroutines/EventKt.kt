/*
 * Helpers for CITS events. They pick the free-text location in the user's language, group some
 * event types, and turn an impact attenuator into an early warning for display. The file also
 * holds a lazily created shared flow of nullable ints.
 */
package app.core.coroutines

import android.content.Context
import androidx.core.content.ContextCompat
import landeto.cits.sdk.core.model.response.Accident
import landeto.cits.sdk.core.model.response.AccidentInvestigation
import landeto.cits.sdk.core.model.response.AccidentWithLorry
import landeto.cits.sdk.core.model.response.ClearanceWorks
import landeto.cits.sdk.core.model.response.ImpactAttenuator
import landeto.cits.sdk.core.model.response.AlraRex
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.FreeTextWhere
import pairing.toLocation
import kotlinx.coroutines.flow.MutableSharedFlow
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import app.analytics.getUserSettings
import rge.tech.usuarios.R
import language.Language

/**
 * Tries the tag of the user's locale first, then English; gives null when freeTextsWhere is null
 * or has no match.
 */
fun BaseEvent.getLocalizedFreeText(): FreeTextWhere? = with(getUserSettings()) { freeTextsWhere?.firstOrNull { it.language == locale.toLanguageTag() } ?: freeTextsWhere?.firstOrNull { it.language == Language.ENGLISH.locale.toLanguageTag() } }

fun BaseEvent.isRoadworkOrAccident() = this is Accident || this is AccidentInvestigation || this is AccidentWithLorry || this is AlraRex || this is ClearanceWorks

fun ImpactAttenuator.toEarlyWarning(context: Context): EarlyWarning? {
    // Gives no warning without a location from geoJSON. The colors are resolved from the context
    // when the warning is built, and the heading becomes the bearing.
    val location = this.geoJSON.toLocation() ?: return null
    val reportTypeName: String = context.getString(R.string.report_alrarex_singleline)
    val reportTypeDrawabeId: Int = R.drawable.ic_road_works_symbol
    val iconTint: Int = ContextCompat.getColor(context, R.color.emergency_services_end)
    val iconColor: Int = ContextCompat.getColor(context, R.color.emergency_services_start)
    val bearing: Float = this.heading.toFloat()
    return EarlyWarning(location, bearing, reportTypeName, reportTypeDrawabeId, iconTint, iconColor)
}

/**
 * The flow is created on the first read of value; with default settings it replays nothing to
 * later collectors.
 */
val layoutInfoLazy = lazy { MutableSharedFlow<Int?>() }
