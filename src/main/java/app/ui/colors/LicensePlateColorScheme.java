/*
 * Immutable value holding the text, background and border colors of a license plate, each as a
 * packed Compose Color long. It compares, hashes and prints field by field, in that fixed order.
 */
package app.ui.colors;

import bledevices.ui.z;

import androidx.compose.animation.p;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

@StabilityInferred(parameters = 1)
public final class LicensePlateColorScheme {
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;

    public LicensePlateColorScheme(long textColor, long backgroundColor, long borderColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicensePlateColorScheme)) {
            return false;
        }
        LicensePlateColorScheme licensePlateColorScheme = (LicensePlateColorScheme) obj;
        // Colors are compared through Color.equals_impl0 on the raw longs, so two schemes are
        // equal only when all three colors match.
        if (!Color.equals_impl0(this.textColor, licensePlateColorScheme.textColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.backgroundColor, licensePlateColorScheme.backgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.borderColor, licensePlateColorScheme.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The text color's hash times 31 is combined with the background color through p.a, and
        // the border color's hash is then added. This keeps hashCode over the same three fields
        // that equals checks.
        int hash = p.a(Color.hashCode_impl(this.textColor) * 31, 31, this.backgroundColor);
        return Color.hashCode_impl(this.borderColor) + hash;
    }

    @Override
    public final String toString() {
        String textColorText = Color.toString_impl(this.textColor);
        String backgroundColorText = Color.toString_impl(this.backgroundColor);
        String borderColorText = Color.toString_impl(this.borderColor);
        // The label pieces and the three color strings from Color.toString_impl are joined through
        // z.b and c.a_2.a into the LicensePlateColorScheme text.
        return c.a_2.a(z.b("LicensePlateColorScheme(textColor=", textColorText, ", backgroundColor=", backgroundColorText, ", borderColor="), borderColorText, "");
    }
}
