/*
 * Index 0 forwards a WindowInsetsHolder to WindowInsetsPadding_androidKt.b, and index 2 negates an
 * Int. Indexes 1 and 3 and above only cast their argument and return Unit, so a wrong type still
 * throws.
 */
package androidx.compose.foundation.layout

import app.settings.navigation.NavItem

class m3_2(index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> WindowInsetsPadding_androidKt.b(p1 as WindowInsetsHolder)
            1 -> {
                p1 as NavItem
                Unit
            }
            2 -> -(p1 as Int)
            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
