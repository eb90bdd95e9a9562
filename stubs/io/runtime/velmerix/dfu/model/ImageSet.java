// Stand-in for ImageSet of the vendor BLE device-management library (Nordic's mcumgr, renamed
// io.runtime.velmerix in the tree; not served by Maven): the images one upgrade sends.
package io.runtime.velmerix.dfu.model;

import java.util.ArrayList;
import java.util.List;

public class ImageSet {
    private final List<TargetImage> images = new ArrayList<>();

    public ImageSet add(TargetImage image) {
        images.add(image);
        return this;
    }

    public List<TargetImage> getImages() {
        return images;
    }
}
