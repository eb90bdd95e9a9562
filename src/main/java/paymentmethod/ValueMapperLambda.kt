package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope

// Several unrelated lambdas share this class; variant selects which one runs.
class ValueMapperLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                value as Boolean
                Unit
            }
            1 -> {
                // Throws ClassCastException for any value that is not a uc.c_2.
                val type = value as kotlin.reflect.KClass<*>
                // Falls back to kd.d_2 only when od.w1_2 accepts the class.
                var serializer: kotlinx.serialization.KSerializer<*>? = kd.l_2.d(type)
                if (serializer == null) {
                    serializer = if (od.w1_2.c(type)) kotlinx.serialization.PolymorphicSerializer(type) else null
                }
                // Gives null rather than throwing when neither lookup yields a serializer.
                if (serializer != null) ld.a_2.c(serializer) else null
            }
            2 -> {
                val charValue = value as Char
                // Matches 'T' in either case. Every other character, 'F' included, gives false.
                charValue == 'T' || charValue == 't'
            }
            else -> {
                val scope = value as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
            }
        }
    }
}
