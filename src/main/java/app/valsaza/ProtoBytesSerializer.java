/*
 * Holds a vector path starter and a ValueMapper that turns a protobuf message into a byte array.
 * apply allocates an array of the length the message's k returns, wraps it in an encoder of that
 * length, lets the message write through d, and returns the array only when encoder.u0() is zero.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.logging.Logger;

import mapping.ValueMapper;

import messages.ProtoMessage;

public final class ProtoBytesSerializer implements ValueMapper {
    /**
     * Starts an open path, drops dy vertically, then lines to (lineX, lineY).
     */
    public static PathBuilder startVerticalLinePath(float startX, float startY, float dy, float lineX, float lineY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(lineX, lineY);
        return pathBuilder;
    }

    @Override
    public Object apply(Object obj) {
        com.google.protobuf.r_2 message = (ProtoMessage) obj;
        try {
            if (false) {
                throw (IOException) null;
            }
            int size = message.k(null);
            // The array and the encoder share the same length, taken from k.
            byte[] bytes = new byte[size];
            Logger logger = CodedOutputStream.logger;
            CodedOutputStream.a_2 encoder = new CodedOutputStream.a_2(bytes, size);
            message.d(encoder);
            // Any non-zero value leads to an IllegalStateException rather than a returned array.
            if (encoder.u0() == 0) {
                return bytes;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + message.getClass().getName()
                    + " to a byte array threw an IOException (should never happen).", e);
        }
    }
}
