package ui.listitem;

public final class ConditionalBooleanCallback implements nc.l_2 {
    public final boolean clickable;
    public final boolean checkable;
    public final nc.l_2 onChange;
    public final boolean value;

    /**
     * Parameters arrive as onChange, clickable, checkable, value, not in field order.
     */
    public ConditionalBooleanCallback(nc.l_2 onChange, boolean clickable,
                               boolean checkable, boolean value) {
        this.clickable = clickable;
        this.checkable = checkable;
        this.onChange = onChange;
        this.value = value;
    }

    /**
     * The argument is ignored. It sends !value only when both flags hold, and value otherwise.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        if (clickable && checkable) {
            if (onChange != null) {
                onChange.invoke(!value);
            }
        } else if (onChange != null) {
            onChange.invoke(value);
        }
        return yb.b0_2.a;
    }
}
