package androidx.compose.runtime;

import yb.b0_2;

public final class i_2 implements nc.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public i_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerImpl.f((ComposerImpl) this.first, (MovableContentStateReference) this.second);
            default:
                // The action runs first and visible is set to true only afterwards. If the action
                // throws, visible stays unchanged.
                nc.a_2 action = (nc.a_2) this.first;
                MutableState visible = (MutableState) this.second;
                action.invoke();
                visible.setValue(Boolean.TRUE);
                return b0_2.a;
        }
    }
}
