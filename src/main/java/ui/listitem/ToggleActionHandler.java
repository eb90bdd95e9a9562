package ui.listitem;

public final class ToggleActionHandler implements nc.a_2 {
    public final boolean checked;
    public final boolean toggleable;
    public final nc.l_2 onChange;
    public final boolean invertedValue;
    public final nc.a_2 onClick;

    public ToggleActionHandler(boolean checked, boolean toggleable,
                        nc.l_2 onChange, boolean invertedValue,
                        nc.a_2 onClick) {
        this.checked = checked;
        this.toggleable = toggleable;
        this.onChange = onChange;
        this.invertedValue = invertedValue;
        this.onClick = onClick;
    }

    /**
     * When checked and toggleable, the listener gets !invertedValue; in every other case it gets
     * invertedValue. onClick runs only when unchecked, after the listener.
     */
    @Override
    public Object invoke() {
        if (checked && toggleable) {
            if (onChange != null) {
                onChange.invoke(!invertedValue);
            }
        } else if (onChange != null) {
            onChange.invoke(invertedValue);
        }
        if (!checked && onClick != null) {
            onClick.invoke();
        }
        return yb.b0_2.a;
    }
}
