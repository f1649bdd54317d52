// Stand-in for the wkq file picker (com.wkq.file), which no registry serves: only the members this app calls.
package com.wkq.file.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The picked files, returned in the "result" extra. */
public class FilePickerResult implements Serializable {
    private final ArrayList<Object> fileList = new ArrayList<>();

    public FilePickerResult(List<File> files) {
        fileList.addAll(files);
    }

    public List<Object> getFileList() {
        return fileList;
    }
}
