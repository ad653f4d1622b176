// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library), not served by any registry:
// start() shows the image with an ACTION_VIEW intent.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ImagePreview {
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /** The system viewer has its own buttons; kept for the callers. */
    public ImagePreview setShowCloseButton(boolean show) {
        return this;
    }

    /**
     * Ignored, unlike the library, where it toggles a download button.
     */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
