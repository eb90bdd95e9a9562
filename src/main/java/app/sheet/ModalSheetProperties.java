/*
 * Immutable pair of sheet-dismiss switches with value equality: two instances are equal exactly
 * when both booleans match, and hashing and printing follow the same two fields.
 */
package app.sheet;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ModalSheetProperties {

    public final boolean dismissOnClickOutside;

    public final boolean dismissOnBackPress;

    /**
     * The flags argument is not read; both switches always start true.
     */
    public ModalSheetProperties(int flags) {
        this.dismissOnBackPress = true;
        this.dismissOnClickOutside = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModalSheetProperties)) {
            return false;
        }
        ModalSheetProperties properties = (ModalSheetProperties) other;
        return dismissOnBackPress == properties.dismissOnBackPress
                && dismissOnClickOutside == properties.dismissOnClickOutside;
    }

    @Override
    public final int hashCode() {
        // Java hashes true as 1231, so with both fields true the result is 1231 * 31 + 1231 =
        // 39392.
        int result = Boolean.hashCode(dismissOnBackPress);
        result = (result * 31) + Boolean.hashCode(dismissOnClickOutside);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ModalSheetProperties(dismissOnBackPress=");
        stringBuilder.append(dismissOnBackPress);
        stringBuilder.append(", dismissOnClickOutside=");
        stringBuilder.append(dismissOnClickOutside);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
