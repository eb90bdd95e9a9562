/*
 * Collects encoded packets by appending each one to a shared StringBuilder, followed by a record
 * separator unless omitSeparator was set.
 */
package app.socket.packet;

public final class StringBuilderCallback implements PacketCodec.EncodedCallback<String> {

    public final StringBuilder builder;
    public final boolean omitSeparator;

    public StringBuilderCallback(StringBuilder builder, boolean omitSeparator) {
      this.builder = builder;
      this.omitSeparator = omitSeparator;
    }

    @Override
    public void onEncoded(String string) {
      builder.append(string);
      if (!omitSeparator) {
        // Record separator between encoded packets.
        builder.append('\u001e');
      }
    }
  }
