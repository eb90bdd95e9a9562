package ui.listitem;

public final class InvertedCallbackAction implements nc.a_2 {
    public final nc.l_2 onChange;
    public final boolean inverted;

    public InvertedCallbackAction(nc.l_2 onChange, boolean inverted) {
        this.onChange = onChange;
        this.inverted = inverted;
    }

    /**
     * Sends the negated captured flag, and does nothing when onChange is null.
     */
    @Override
    public Object invoke() {
        if (onChange != null) {
            onChange.invoke(!inverted);
        }
        return yb.b0_2.a;
    }
}
