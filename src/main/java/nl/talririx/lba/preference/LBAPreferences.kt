package nl.talririx.lba.preference

import app.prefs.PrefKey

/** When (epoch millis) an LBA was last shown on leaving; every LBA's cool down also sets it. */
val LBA_ON_EXIT_LAST_SHOWN = PrefKey("pref_lba_on_exit_last_shown", -1L)

/** When (epoch millis) the LBA data was last downloaded; 0 before the first download. */
val LBA_LAST_DOWNLOAD_DATE = PrefKey("pref_lba_last_download_date", 0L)
