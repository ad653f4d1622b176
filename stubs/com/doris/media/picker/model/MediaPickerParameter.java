// Stand-in for the doris media picker's com.doris.media.picker.model.MediaPickerParameter: what to pick.
package com.doris.media.picker.model;

public class MediaPickerParameter {
    private int max = 9;

    /** Dark status bar in the picker; the system picker used here keeps its own theme. */
    public MediaPickerParameter statusThemeDark() {
        return this;
    }

    /** At most max images are taken from one pick. */
    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public int getMax() {
        return max;
    }
}
