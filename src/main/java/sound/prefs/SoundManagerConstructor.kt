package sound.prefs

object SoundManagerConstructor {
    /**
     * This constructor reference is the (Context) -> ElbeNiaPlayer creator handed to
     * ElbeNiaPlayerHolder.
     */
    val FACTORY = ::ElbeNiaPlayer
}
