// Stand-in for the doris media picker's com.doris.media.picker.result.contract.MediaPickerContract: opens the
// system image picker (several images) and hands back the picked files' paths.
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private Context context;
    private int max;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        this.max = input.getMax();
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<MediaModel> data = new ArrayList<>();
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : queryPath(uri);
            // The system picker sets no upper count, so picks beyond max are dropped here.
            if (path != null && data.size() < max) {
                data.add(new MediaModel(path));
            }
        }
        return new MediaPickerResult(data);
    }

    /** The file path a content:// Uri stands for (MediaStore's DATA column). */
    private String queryPath(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
