/*
 * Serializes a dismiss-email-sent message to a byte array through the shared encoder held by
 * FinishableScreen. It also carries two static helpers: a cast to a delete-range gesture and a
 * three-segment path step.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteRangeGesture;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import encoders.ConfettiUpdateScope;

import messages.DismissEmailSentAction;

import serialization.FinishableScreen;

import transport.GetIncidentsByIdsBody;

public final class e0_2 implements GetIncidentsByIdsBody {
    public static DeleteRangeGesture a(Object obj) {
        // Throws ClassCastException when the object is not that gesture. Null passes through.
        return (DeleteRangeGesture) obj;
    }

    public static void b(
            PathBuilder pathBuilder,
            float f,
            float f2,
            float f3,
            float f4
    ) {
        // Order matters. The first move is relative, lineTo is absolute, and horizontalLineTo
        // keeps the current y. From (0,0) with f=10, (f2,f3)=(5,20) and f4=8, the pen goes to
        // (0,10), then (5,20), and ends at (8,20).
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    @Override
    public Object apply(Object input) {
        DismissEmailSentAction message = (DismissEmailSentAction) input;

        ConfettiUpdateScope lite = FinishableScreen.encoder;

        // A new stream is made on each call, so no bytes carry over between messages.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            lite.encode(message, output);
        } catch (IOException ignored) {
            // An in-memory stream does not fail; whatever was written is returned.
        }
        return output.toByteArray();
    }
}
