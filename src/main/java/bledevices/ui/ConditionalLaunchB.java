package bledevices.ui;

public final class ConditionalLaunchB implements nc.a_2 {
    public final nc.a_2 action;
    public final cd.y1_2 stateFlag;
    public final zc.e0_2 scope;

    public ConditionalLaunchB(cd.y1_2 stateFlag, zc.e0_2 scope, nc.a_2 action) {
        this.stateFlag = stateFlag;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public Object invoke() {
        cd.y1_2 flag = this.stateFlag;
        // Only launches when no run is in progress yet.
        if (!(Boolean) flag.getValue()) {
            IncidentTestSound command = new IncidentTestSound(this.action, flag, null);
            zc.h_2.c(this.scope, null, null, command, 3);
        }
        return yb.b0_2.a;
    }
}
