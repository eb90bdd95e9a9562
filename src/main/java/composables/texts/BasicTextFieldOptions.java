/*
 * Immutable set of three display flags for the text field, with equals, hashCode and toString
 * covering all three. showCursor is not a constructor argument and is always true.
 */
package composables.texts;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BasicTextFieldOptions {
    public final boolean showCursor;
    public final boolean showFocusBorder;
    public final boolean alwaysShowPlaceholder;

    public BasicTextFieldOptions(boolean showFocusBorder, boolean alwaysShowPlaceholder) {
        this.showCursor = true;
        this.showFocusBorder = showFocusBorder;
        this.alwaysShowPlaceholder = alwaysShowPlaceholder;
    }

    @Override
    public final boolean equals(Object obj) {
        // Because showCursor is true in every instance, two options compare equal exactly when
        // showFocusBorder and alwaysShowPlaceholder both match.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BasicTextFieldOptions)) {
            return false;
        } else {
            BasicTextFieldOptions options = (BasicTextFieldOptions) obj;
            if (this.showCursor != options.showCursor) {
                return false;
            } else if (this.showFocusBorder != options.showFocusBorder) {
                return false;
            } else {
                return this.alwaysShowPlaceholder == options.alwaysShowPlaceholder;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The first term is fixed: Boolean.hashCode(true) is 1231, and 1231 times 31 gives 38161.
        int i = androidx.compose.animation.n.a(Boolean.hashCode(this.showCursor) * 31, 31,
            this.showFocusBorder);
        return Boolean.hashCode(this.alwaysShowPlaceholder) + i;
    }

    @Override
    public final String toString() {
        // Produces, for example, BasicTextFieldOptions(showCursor=true, showFocusBorder=false,
        // alwaysShowPlaceholder=true). The helper writes the first two flags with their labels,
        // then the last flag and the closing parenthesis are appended.
        StringBuilder sb = OptionsStringBuilder.appendOptionFlags("BasicTextFieldOptions(showCursor=",
            ", showFocusBorder=", ", alwaysShowPlaceholder=",
            this.showCursor, this.showFocusBorder);
        return OptionsStringBuilder.appendLastFlag(sb, this.alwaysShowPlaceholder, ")");
    }
}
