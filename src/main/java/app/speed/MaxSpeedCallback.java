package app.speed;

import functions2.l_2;

import yb.b0_2;

public final class MaxSpeedCallback implements l_2 {
    public final l_2 onResult;
    public final SpeedLimitInfo state;

    public MaxSpeedCallback(SpeedLimitInfo speedLimitInfo, l_2 function1) {
        this.state = speedLimitInfo;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer.
        int speed = ((Integer) obj).intValue();
        SpeedLimitInfo speedLimitInfo = this.state;
        // A non-positive speed means there is no known limit
        speedLimitInfo.maxSpeed = speed > 0 ? Integer.valueOf(speed) : null;
        // The stored value is sent on, so a speed of 0 or -5 arrives as a null max speed.
        this.onResult.invoke(speedLimitInfo.new SpeedLimitResult(SpeedLimitInfo.SpeedKind.MAX_SPEED, speedLimitInfo.maxSpeed));
        return b0_2.a;
    }
}
