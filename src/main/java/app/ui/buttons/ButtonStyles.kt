package app.ui.buttons

/** What a button does, which picks its colours. */
enum class ButtonRole {
    Primary, PrimaryVariant, Secondary, Tertiary, Success, Error, Warning, Info, Highlight, Neutral, White,
    ActionButtonColors, ActionButtonElevation, Selected, Disabled, Danger, Destructive, Positive, Negative, Start;

    val colors: ButtonRole get() = this
}

/** How large a button is drawn. */
enum class ButtonSize { ExtraLarge, Large, Regular, Medium, Small, Compact }

/** A button's size and emphasis as the text-button and dialog callers name it. */
enum class ButtonColors2 {
    Large, Medium, Small, Compact, ActionButtonElevation, Subtle, Default, Standard, Primary, Neutral, Filled,
    Action, Accent;

    val elevation: ButtonColors2 get() = this

    fun toButtonSize(): ButtonSize = when (this) {
        Large -> ButtonSize.Large
        Medium -> ButtonSize.Medium
        Small -> ButtonSize.Small
        Compact, Subtle -> ButtonSize.Compact
        else -> ButtonSize.Regular
    }
}

enum class ButtonStyle { Primary, Secondary, Standard, Filled }

enum class ButtonType { Primary, Tertiary, ActionButtonColors }

enum class ButtonVariant { Primary }
