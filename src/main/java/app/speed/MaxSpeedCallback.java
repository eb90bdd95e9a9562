/*
 * Callback that takes an Integer speed, stores it as maxSpeed on the shared SpeedLimitInfo, and
 * passes a MAX_SPEED result to onResult.
 */
package app.speed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MaxSpeedCallback implements Function1 {
    public final Function1 onResult;
    public final SpeedLimitInfo state;

    public MaxSpeedCallback(SpeedLimitInfo speedLimitInfo, Function1 function1) {
        this.state = speedLimitInfo;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int speed = ((Integer) obj).intValue();
        SpeedLimitInfo speedLimitInfo = this.state;
        // A non-positive speed means there is no known limit
        speedLimitInfo.maxSpeed = speed > 0 ? Integer.valueOf(speed) : null;
        // For example, 80 forwards 80, while 0 or -5 leaves maxSpeed null and forwards null. The
        // result is built as an inner instance of that same SpeedLimitInfo.
        this.onResult.invoke(speedLimitInfo.new SpeedLimitResult(SpeedLimitInfo.SpeedKind.MAX_SPEED, speedLimitInfo.maxSpeed));
        return Unit.INSTANCE;
    }
}
