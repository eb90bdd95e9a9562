/*
 * Function object that casts its argument to String and returns it unchanged.
 */
package app.whatsnew.util

class StringPassthrough : (Any) -> Any {
    override fun invoke(obj: Any): Any = (obj as String)
}
