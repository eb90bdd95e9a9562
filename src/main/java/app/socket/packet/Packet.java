package app.socket.packet;

/**
 * A packet with a type name and optional data.
 *
 */
public final class Packet<T> {
  public final T data;
  public final String type;

  /**
   * Neither argument is checked; type may be null or a name the codec does not know.
   */
  public Packet(String type, T data) {
    this.type = type;
    this.data = data;
  }
}
