/*
 * Supplies a String callback that ignores its argument and returns Unit.
 */
package settings.sound.vibration

class NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
