package composables.settings.sound;

// Runs the wrapped action; both index cases do the same
public final class IndexedAction implements nc.a_2 {
    public final nc.a_2 action;
    public final int index;

    /**
     * A null action is not rejected here; it fails only when invoke runs.
     */
    public IndexedAction(nc.a_2 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            action.invoke();
        } else {
            action.invoke();
        }
        return yb.b0_2.a;
    }
}
