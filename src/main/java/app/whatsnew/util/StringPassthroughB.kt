package app.whatsnew.util

// See SwitchLambda for pattern
class StringPassthroughB : (Any) -> Any {
    override fun invoke(p: Any): Any = p as String

}
