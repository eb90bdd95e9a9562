package nl.talririx.features.bledevices.models.data.two.screen

import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen

/**
 * A container class for all TalririxTwoScreens associated with certain report-types
 */
class WarningScreenInfo(
    val warningScreen: TalririxTwoScreen,
    val questionScreen: TalririxTwoScreen? = null,
    val confirmationScreen: TalririxTwoScreen? = null,
    val dismissScreen: TalririxTwoScreen? = null,
    val speedLimitScreen: TalririxTwoScreen? = null,
    val avgSpeedScreen: TalririxTwoScreen? = null,
    val finishScreen: TalririxTwoScreen? = null
)
