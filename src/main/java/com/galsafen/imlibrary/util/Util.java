package com.galsafen.imlibrary.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to the library's log file (files/im_log.txt).
 */
public class Util {

    public static void writeFile(Context context, String text) {
        File file = new File(context.getFilesDir(), "im_log.txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            Log.e("Util", "writeFile: " + e.getMessage());
        }
    }
}
