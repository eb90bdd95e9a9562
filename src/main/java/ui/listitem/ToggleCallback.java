package ui.listitem;

public final class ToggleCallback implements nc.l_2 {
    public final nc.l_2 onChange;
    public final boolean inverted;

    public ToggleCallback(nc.l_2 onChange, boolean inverted) {
        this.onChange = onChange;
        this.inverted = inverted;
    }

    /**
     * The incoming value is unboxed but otherwise ignored, so the listener always receives the
     * negation of the captured flag.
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
