package settings

/** Hands out request codes for PendingIntents, one per use, so two intents never replace each other. */
object NotificationRequestCodes {
    @JvmStatic
    var counter = 0
}
