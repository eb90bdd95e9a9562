// Stand-in for ImageSet of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven): the images one upgrade sends.
package io.runtime.mcumgr.dfu.model;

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
