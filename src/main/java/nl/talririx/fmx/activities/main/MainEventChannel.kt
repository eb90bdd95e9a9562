package nl.talririx.fmx.activities.main

import kotlinx.coroutines.channels.Channel

/** Events for the main screen sent from outside MainActivity (menu, deep links). */
val mainEventChannel = Channel<MainViewModel.Event>(Channel.BUFFERED)
