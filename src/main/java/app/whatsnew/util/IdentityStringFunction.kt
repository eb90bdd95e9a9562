package app.whatsnew.util

// See SwitchLambda for pattern
class IdentityStringFunction : (Any) -> Any {
    override fun invoke(p: Any): Any = p as String

}
