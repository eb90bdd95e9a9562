package ui.listitem;

public final class NegatedBooleanCallback4 implements nc.l_2 {
    public final nc.l_2 onChange;
    public final boolean inverted;

    public NegatedBooleanCallback4(nc.l_2 onChange, boolean inverted) {
        this.onChange = onChange;
        this.inverted = inverted;
    }

    /**
     * The argument is discarded. The listener, if any, always gets the negation of inverted.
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
