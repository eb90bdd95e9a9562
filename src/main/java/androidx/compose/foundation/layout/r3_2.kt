/*
 * Dispatches by kind on the invoke argument alone: kind 0 forwards a WindowInsetsHolder to another
 * helper, kind 1 slides entering content in from the left, and the last kind fills a descriptor
 * builder with the five element kinds of a JSON value. Nothing is captured, so instances differ
 * only by kind.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import app.menu.compose.ConstantResultLambda
import reflection.SerialDescriptorBuilder
import serialization2.DefaultNoneProvider
import serialization.ElementDescriptorLambda
import serialization2.EmptyObjectProvider
import serialization2.KindValueProvider
import serialization2.ZeroValueProvider

class r3_2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> WindowInsetsPadding_androidKt.l(p1 as WindowInsetsHolder)
            1 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
            }
            else -> {
                // The five elements are added one after another, so the builder records them in
                // this order, JsonPrimitive first and JsonArray last, each paired with its own
                // provider wrapped in ElementDescriptorLambda.
                val builder = p1 as SerialDescriptorBuilder
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonPrimitive",
                    ElementDescriptorLambda(DefaultNoneProvider())
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonNull",
                    ElementDescriptorLambda(EmptyObjectProvider())
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonLiteral",
                    ElementDescriptorLambda(ZeroValueProvider())
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonObject",
                    ElementDescriptorLambda(ConstantResultLambda(1))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonArray",
                    ElementDescriptorLambda(KindValueProvider(0))
                )
                Unit
            }
        }
}
