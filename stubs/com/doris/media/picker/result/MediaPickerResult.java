// Stand-in for the doris media picker's com.doris.media.picker.result.MediaPickerResult: the picked files.
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.List;

public class MediaPickerResult {
    private final List<MediaModel> data;

    public MediaPickerResult(List<MediaModel> data) {
        this.data = data;
    }

    /** True when at least one file was picked. */
    public boolean isPicker() {
        return !data.isEmpty();
    }

    public List<MediaModel> getData() {
        return data;
    }
}
