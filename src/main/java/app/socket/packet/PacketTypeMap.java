/*
 * Plain HashMap keyed by type name with Integer codes, adding nothing.
 */
package app.socket.packet;

import java.util.HashMap;

public final class PacketTypeMap extends HashMap<String, Integer> {}
