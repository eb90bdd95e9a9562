package app.url

/**
 * The app's URL provider as the configuration exposes it (getNetworkClient).
 */
interface AppUrlListener
