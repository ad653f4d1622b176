// Stand-in for the doris media picker's com.doris.media.picker.model.MediaModel: one picked file.
package com.doris.media.picker.model;

import java.io.File;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
