/*
 * An immutable holder handed to the grid adapter's applyConfig. It keeps the camera-cell flag and
 * the path list exactly as given, without copying.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.model;

import java.util.List;

/**
 * What the photo grid shows: the image paths, and whether a camera cell comes first.
 */
public class PickerConfig {
    private final boolean showCamera;
    private final List<String> datas;

    public PickerConfig(boolean showCamera, List<String> datas) {
        this.showCamera = showCamera;
        this.datas = datas;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public List<String> getDatas() {
        return datas;
    }
}
