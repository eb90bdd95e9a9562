/*
 * Reads and writes nullable values in a Parcel by pairing a presence byte with the value, so the
 * writer and the reader must call matching methods in the same order. Every nullable write goes
 * through writeNullFlag, and every nullable read goes through readFlag. Enums and JSON objects
 * travel as strings. Lists and parcelables use Parcel's own list and parcelable encodings after
 * the flag.
 */
package app.progress;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nullable values in a Parcel: a presence byte (1 present, 0 absent), followed by the value only
 * when present. Every read here pairs with a write of the same kind at the same position.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /** Writes the presence byte of value and returns whether the value should follow. */
    public static boolean writeNullFlag(Object value, Parcel dest) {
        // Example: null writes only byte 0, and the caller writes nothing more; "abc" writes byte
        // 1, and the caller then writes the string.
        dest.writeByte((byte) (value != null ? 1 : 0));
        return value != null;
    }

    /**
     * Same as writeNullFlag under another name; the byte it writes and the result it returns are
     * identical.
     */
    public static boolean writeNotNullFlag(Object value, Parcel dest) {
        return writeNullFlag(value, dest);
    }

    public static boolean writePresenceFlag(Object value, Parcel dest) {
        return writeNullFlag(value, dest);
    }

    private static boolean readFlag(Parcel in) {
        // Any byte other than 1 reads as absent, not only 0.
        return in.readByte() == 1;
    }

    public static void writeString(String value, Parcel dest) {
        if (writeNullFlag(value, dest)) {
            dest.writeString(value);
        }
    }

    public static void writeNullableString(String value, Parcel dest) {
        writeString(value, dest);
    }

    public static String readString(Parcel in) {
        return readFlag(in) ? in.readString() : null;
    }

    public static String readStringOrNull(Parcel in) {
        return readString(in);
    }

    public static String readNullableString(Parcel in) {
        return readString(in);
    }

    public static void writeInteger(Parcel dest, Integer value) {
        // The unboxing in writeInt is reached only when value is non-null, because the flag write
        // returns false for null.
        if (writeNullFlag(value, dest)) {
            dest.writeInt(value);
        }
    }

    public static void writeNullableInt(Parcel dest, Integer value) {
        writeInteger(dest, value);
    }

    public static Integer readInteger(Parcel in) {
        return readFlag(in) ? in.readInt() : null;
    }

    public static Integer readNullableInt(Parcel in) {
        return readInteger(in);
    }

    public static Long readLong(Parcel in) {
        return readFlag(in) ? in.readLong() : null;
    }

    public static Long readNullableLong(Parcel in) {
        return readLong(in);
    }

    public static void writeFloat(Parcel dest, Float value) {
        if (writeNullFlag(value, dest)) {
            dest.writeFloat(value);
        }
    }

    public static void writeNullableFloat(Parcel dest, Float value) {
        writeFloat(dest, value);
    }

    public static Float readFloat(Parcel in) {
        return readFlag(in) ? in.readFloat() : null;
    }

    public static Float readFloatOrNull(Parcel in) {
        return readFloat(in);
    }

    public static Float readNullableFloat(Parcel in) {
        return readFloat(in);
    }

    public static void writeDouble(Parcel dest, Double value) {
        if (writeNullFlag(value, dest)) {
            dest.writeDouble(value);
        }
    }

    public static Double readDouble(Parcel in) {
        return readFlag(in) ? in.readDouble() : null;
    }

    /** A boolean is one byte, 1 for true. */
    public static boolean readBoolean(Parcel in) {
        // Unlike the nullable reads, there is no presence byte: the single byte is the value
        // itself, and any byte except 1 gives false.
        return in.readByte() == 1;
    }

    /** Enums go by name. */
    public static void writeEnum(Parcel dest, Enum<?> value) {
        // A null enum writes presence byte 0 and nothing else.
        writeString(value != null ? value.name() : null, dest);
    }

    public static <T extends Enum<T>> T readEnum(Parcel in, Class<T> type) {
        String name = readString(in);
        if (name == null) {
            return null;
        }
        try {
            // A name that T has no constant for gives null rather than throwing. The string has
            // already been read, so later reads stay aligned.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> type) {
        // The type's class loader resolves the parcelable's class.
        return readFlag(in) ? in.readParcelable(type.getClassLoader()) : null;
    }

    public static <T extends Parcelable> ArrayList<T> readTypedList(Parcel in, Class<T> type) {
        if (!readFlag(in)) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        // readList appends the parcel's items to the new list. A list written while present but
        // empty therefore reads back as an empty list, not as null.
        in.readList(list, type.getClassLoader());
        return list;
    }

    public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> value) {
        if (writeNullFlag(value, dest)) {
            // writeList encodes each element with Parcel's own type tags, which readList in
            // readTypedList reads back.
            dest.writeList(value);
        }
    }

    /** A JSON object is its text. Text that does not parse reads as null. */
    public static JSONObject readJsonObject(Parcel in) {
        String json = readString(in);
        if (json == null) {
            return null;
        }
        try {
            // When parsing fails, the string has already been consumed, so the parcel position
            // still matches the writer's.
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
