/*
 * Declares four background style constants: SINGLE, TOP, CENTER and BOTTOM.
 */
package app.composables3

enum class BackgroundStyle {
    SINGLE,
    TOP,
    CENTER,
    BOTTOM,
}
