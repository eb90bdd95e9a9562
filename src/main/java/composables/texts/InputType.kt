package composables.texts

/**
 * What a text field holds: PASSWORD masks the input and offers a visibility toggle instead of the
 * clear button.
 */
enum class InputType {
    TEXT,
    PASSWORD,
}
