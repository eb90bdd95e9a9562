package bledevices.ui;

public final class ConditionalLaunchA implements nc.a_2 {
    public final nc.a_2 action;
    public final cd.y1_2 stateFlag;
    public final zc.e0_2 scope;

    public ConditionalLaunchA(cd.y1_2 stateFlag, zc.e0_2 scope, nc.a_2 action) {
        this.stateFlag = stateFlag;
        this.scope = scope;
        this.action = action;
    }

    /**
     * This lambda never writes the flag. It passes the flag to SpeedCamTestSound together with the
     * action.
     */
    @Override
    public Object invoke() {
        cd.y1_2 flag = this.stateFlag;
        // Only launches when no run is in progress yet.
        if (!(Boolean) flag.getValue()) {
            SpeedCamTestSound command = new SpeedCamTestSound(this.action, flag, null);
            zc.h_2.c(this.scope, null, null, command, 3);
        }
        return yb.b0_2.a;
    }
}
