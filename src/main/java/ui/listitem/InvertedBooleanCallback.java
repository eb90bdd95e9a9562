package ui.listitem;

public final class InvertedBooleanCallback implements nc.l_2 {
    public final nc.l_2 onChange;
    public final boolean inverted;

    public InvertedBooleanCallback(nc.l_2 onChange, boolean inverted) {
        this.onChange = onChange;
        this.inverted = inverted;
    }

    /**
     * Ignores its Boolean argument and reports the negated captured flag. Nothing happens without
     * a listener.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        if (onChange != null) {
            onChange.invoke(!inverted);
        }
        return yb.b0_2.a;
    }
}
