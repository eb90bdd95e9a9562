package app.listeners

/**
 * What getPreferences() hands out once the app's configuration is set; callers use the call only
 * to make sure it is.
 */
interface AlertListener
