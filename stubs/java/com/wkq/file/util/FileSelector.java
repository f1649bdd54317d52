// Stand-in for the wkq file picker (com.wkq.file), which no registry serves: only the members this app calls.
package com.wkq.file.util;

import android.app.Activity;
import android.content.Intent;

/** FileSelector.builder().bulid().startActivity(activity, requestCode, resultCode). */
public class FileSelector {

    private FileSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Opens the picker; the activity gets [resultCode] with a FilePickerResult in "result". */
    @SuppressWarnings("deprecation")
    public void startActivity(Activity activity, int requestCode, int resultCode) {
        Intent intent = new Intent(activity, FileSelectorActivity.class);
        intent.putExtra(FileSelectorActivity.EXTRA_RESULT_CODE, resultCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static class Builder {
        // Spelled as the library spells it.
        public FileSelector bulid() {
            return new FileSelector();
        }
    }
}
