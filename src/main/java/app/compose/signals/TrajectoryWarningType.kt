package app.compose.signals

import nl.talririx.models.enums.SignalScreens

/**
 * The warning a trajectory screen (road works, traffic jams) reports its switches for: the
 * settings' SignalScreens, which the view model's toggle functions take.
 */
typealias TrajectoryWarningType = SignalScreens
