/*
 * Bundles trip metadata, the device description and the list of observations into one object whose
 * text form nests each part's own toString.
 */
package app.talvera.observation;

import java.util.List;

public final class ObservedData {
        public final TripMetaData meta;

        public final DeviceInfo device;
        public final List<Observation> observations;

        public ObservedData(TripMetaData meta, DeviceInfo device, List<Observation> observations) {
                this.meta = meta;
                this.device = device;
                // The list is kept by reference, not copied.
                this.observations = observations;
        }

        @Override
        public final String toString() {
                return "ObservedData{" +
                        "meta=" + meta +
                        ", device=" + device +
                        ", observations=" + observations +
                        '}';
        }
}
