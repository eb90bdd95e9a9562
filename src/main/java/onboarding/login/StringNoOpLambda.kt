/*
 * Reusable (String) -> Unit that ignores its argument, for no-op callbacks.
 */
package onboarding.login

object StringNoOpLambda : (String) -> Unit {
    override fun invoke(it: String) {}
}
