/*
 * A function object that returns its input lowercased using root-locale rules.
 */
package app.callbacks2

internal class LowerCaseMapper : Function1<String, String> {
    override fun invoke(s: String): String {
        return s.lowercase()
    }
}
