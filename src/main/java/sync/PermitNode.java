/*
 * Permit whose behaviour comes wholly from ReleasableHandle, built with a channel and a chunk.
 */
package sync;

public final class PermitNode extends ReleasableHandle implements Permit {

    public PermitNode(int channel, int chunk) {
        super(channel, chunk);
    }

}
