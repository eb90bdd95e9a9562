/*
 * Holds three screens for one report flow: the question, its confirmation and its dismissal.
 */
package nl.talririx.features.bledevices.models.data.two.screen

import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen

class ReportScreenInfo(
    val reportScreenQuestion: TalririxTwoScreen,
    val reportScreenConfirm: TalririxTwoScreen,
    val reportScreenDismiss: TalririxTwoScreen
)
