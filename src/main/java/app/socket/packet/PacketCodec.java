package app.socket.packet;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes and decodes packets as a type digit followed by optional data.
 *
 */
public final class PacketCodec {

  public static final PacketTypeMap typeByName = new PacketTypeMap();
  static {
    typeByName.put("open", 0);
    typeByName.put("close", 1);
    typeByName.put("ping", 2);
    typeByName.put("pong", 3);
    typeByName.put("message", 4);
    typeByName.put("upgrade", 5);
    typeByName.put("noop", 6);
  }
  /**
   * This is the reverse of typeByName. It is built in a later static block, so typeByName must
   * already be filled.
   */
  public static final HashMap<Integer, String> nameByType = new HashMap<>();
  static {
    for (Map.Entry<String, Integer> entry : typeByName.entrySet()) {
      nameByType.put(entry.getValue(), entry.getKey());
    }
  }

  public static final Packet<String> errorPacket = new Packet<>("error", "parser error");

  public interface EncodedCallback<T> {
    void onEncoded(T encodedPacket);
  }

  /**
   * Encodes a packet. Binary data is passed on unchanged.
   *
   * @param packet {Packet} packet object.
   * @param callback receives the encoded packet.
   */
  public static void encodePacket(Packet packet, EncodedCallback callback) {
    if (packet.data instanceof byte[]) {
      callback.onEncoded(packet.data);
    } else {
      // Type digit and data are joined with no separator: ("message", "hi") gives "4hi". An
      // unknown type name gives the prefix "null".
      String encoded = String.valueOf(typeByName.get(packet.type));
      encoded += packet.data != null ? String.valueOf(packet.data) : "";
      callback.onEncoded(encoded);
    }
  }

  /**
   * Decodes a packet from its string form.
   *
   * @param encoded {String} packet to decode
   * @return the decoded Packet, or the error packet for an unknown type
   */
  public static Packet<String> decodePacket(String encoded) {
    int type;
    try {
      // Empty input throws here and becomes -1. Letters map to 10 or more, so they fail the range
      // check.
      type = Character.getNumericValue(encoded.charAt(0));
    } catch (IndexOutOfBoundsException e) {
      type = -1;
    }

    // The range check works only because the type numbers run 0 to 6 with no gaps.
    if (type < 0 || type >= nameByType.size()) {
      return errorPacket;
    } else if (encoded.length() > 1) {
      return new Packet<>(nameByType.get(type), encoded.substring(1));
    } else {
      return new Packet<>(nameByType.get(type), null);
    }
  }
}
