package push.core;

import java.util.Objects;

/**
 * A wrong-way-driver warning state: none, a wrong-way driver ahead, or this device itself driving
 * the wrong way, with the distance to the reported driver (metres; 0 when not known).
 */
public final class WarningInfo {

    public enum Kind { NoWWD, WWDInFront, IAmWWD }

    public Kind status;
    public float distance;

    public WarningInfo(Kind status) {
        this.status = status;
    }

    public Kind getKind() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WarningInfo)) {
            return false;
        }
        WarningInfo that = (WarningInfo) other;
        return status == that.status && Float.compare(distance, that.distance) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, distance);
    }

    @Override
    public String toString() {
        return "WarningInfo(" + status + ", " + distance + " m)";
    }
}
