/*
 * Mirrors each log call to Android logcat and, unless disableLogFile has run, appends a
 * timestamped line to calllog/<package>.log under the app's files directory. init opens one shared
 * appending writer and rotates the file to a .log.old copy once it passes 50 MiB. The level
 * methods all funnel into writeFile, which is synchronized on the class like init and release.
 * While the writer is missing, writeFile buffers lines and retries init. Every ten thousand or so
 * writes it rechecks the size and reopens the writer, so long sessions still rotate.
 */
package com.dream.call;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {

    private static String FILE_NAME;
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes; init and the periodic check in writeFile compare the
     * file length against it with a strict greater-than, so a file of exactly this size is not
     * rotated.
     */
    private static long FILE_MAX_LENGTH = 50 * 1024 * 1024; //50M
    private static int BUFFER_SIZE = 1024 * 4;
    /**
     * Null means file output is closed or never opened; writeFile then buffers into sb and calls
     * init again.
     */
    private static FileWriter sWriter;
    /**
     * Once false, init returns at once and every level method skips writeFile, so output goes to
     * logcat only.
     */
    private static boolean mIsSaveFile = true;
    private static SimpleDateFormat sdf = new SimpleDateFormat(
            "MM-dd HH:mm:ss.SSSZ");
    /**
     * Holds lines formatted while sWriter was null; writeFile empties it by swapping in a fresh
     * buffer after writing its contents.
     */
    private static StringBuffer sb = new StringBuffer(BUFFER_SIZE);
    /**
     * Counts writeFile calls since the last size check; reset to 0 each time the check runs.
     */
    private static int sHasWriteNum = 0;
    /**
     * Stored by init so writeFile can reopen the file later without a Context from its caller.
     */
    private static Context mContext;

    private static String getFilesDirPath(Context context) {
        String path_logcat;
        path_logcat = context.getFilesDir().getAbsolutePath();
        android.util.Log.i("Log", "getFilesDir =" + path_logcat);
        return path_logcat;
    }

    public static void disableLogFile() {
        mIsSaveFile = false;
    }

    /**
     * Opens the log file in append mode, first creating the calllog directory and file if they are
     * absent, and writes a start marker. Calling it again, as writeFile does, swaps in a new
     * writer and applies rotation first.
     */
    public static synchronized void init(Context context) {
        if (!mIsSaveFile) return;
        try {
            mContext = context;
            String filesDirPath = getFilesDirPath(context);
            FILE_NAME = filesDirPath + "/calllog/" + context.getPackageName()
                    + ".log";
            File cacheFile = new File(FILE_NAME);
            //如果超过文件最大记录值，则将所有内容备份为old文件，log文件置空
            if (cacheFile.isFile()
                    && cacheFile.length() > FILE_MAX_LENGTH) {
                File oldFile = new File(filesDirPath + "/calllog/"
                        + context.getPackageName() + ".log.old");
                if (oldFile.exists()) {
                    oldFile.delete();
                }

                cacheFile.renameTo(oldFile);
            }

            if (!cacheFile.exists()) {
                cacheFile.getParentFile().mkdirs();
                cacheFile.createNewFile();
            }

            sWriter = new FileWriter(cacheFile, true);
            sWriter.write("---------start log " + context.getPackageName()
                    + "--------\r\n");
            sWriter.flush();
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                sWriter.close();
                sWriter = null;
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes an end marker, closes and nulls the writer; with no open writer it does nothing, and
     * a later writeFile reopens the file through init.
     */
    public static synchronized void release() {
        try {
            if (sWriter != null) {
                sWriter.write("---------end log--------\r\n");
                sWriter.flush();
                sWriter.close();
                sWriter = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Each overload taking a Throwable writes msg + "exception:" + the cause's message to the
     * file, e.g. a cause with message "timeout" gives "...exception:timeout", and no cause gives a
     * bare "exception:". Only logcat receives the full throwable.
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            writeFile(tag, msg + "exception:"
                    + (tr != null && tr.getCause() != null
                    ? tr.getCause().getMessage() : ""));
        }
        android.util.Log.i(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
        if (mIsSaveFile) {
            writeFile(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            writeFile(tag, msg + "exception:"
                    + (tr != null && tr.getCause() != null
                    ? tr.getCause().getMessage() : ""));
        }
        android.util.Log.v(tag, msg, tr);

    }
    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
        if(mIsSaveFile){
            writeFile(tag, msg);
        }
    }
    public static void w(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            writeFile(tag, msg + "exception:"
                    + (tr != null && tr.getCause() != null
                    ? tr.getCause().getMessage() : ""));
        }
        android.util.Log.w(tag, msg, tr);

    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
        if(mIsSaveFile){
            writeFile(tag,msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
        if (mIsSaveFile) {
            writeFile(tag, msg + "exception:"
                    + (tr != null && tr.getCause() != null
                    ? tr.getCause().getMessage() : ""));
        }
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
        if (mIsSaveFile) {
            writeFile(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            writeFile(tag, msg + "exception:"
                    + (tr != null && tr.getCause() != null
                    ? tr.getCause().getMessage() : ""));
        }
        android.util.Log.e(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        if(mIsSaveFile){
            writeFile(tag, msg);
        }
    }

    public static String getStackTraceString(Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    /**
     * Skips null or empty messages; the Throwable overloads never send an empty one because they
     * always append "exception:".
     */
    private static synchronized void writeFile(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Date date = new Date(System.currentTimeMillis());
        String str_date = sdf.format(date);
        // One line per call: formatted time, process id in parentheses, tag, message, then CRLF.
        String strWriter = str_date + "(" + android.os.Process.myPid()
                + ") " + tag
                + " " + msg + "\r\n";
        // The line goes into sb here, so if init succeeds the buffered backlog, this line
        // included, is written below; if init fails the line stays buffered for a later call.
        if (sWriter == null) {
            sb.append(strWriter);
            init(mContext);
        }
        try {
            // Post-increment compares the old value, so the check fires on the call that sees
            // 10001, i.e. the 10002nd call after a reset.
            if (sHasWriteNum++ > 10000) {
                sHasWriteNum = 0;
                File cacheFile;
                synchronized (Log.class) {
                    cacheFile = new File(FILE_NAME);
                }
                if (cacheFile.isFile()
                        && (cacheFile.length() > FILE_MAX_LENGTH)) {
                    // Closing and reinitialising lets init's rotation move the oversized file
                    // aside and start a fresh one.
                    release();
                    init(mContext);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            release();
            init(mContext);
        }
        if (sWriter != null) {
            try {
                // sb is non-empty only when this call appended its line to it above, so writing sb
                // already covers the current line, and the else branch writes it alone.
                if (sb.length() > 0) {
                    sWriter.write(sb.toString());
                    sb = new StringBuffer(BUFFER_SIZE);
                } else {
                    sWriter.write(strWriter);
                }
                sWriter.flush();
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed write closes the old writer and reopens the file.
                try {
                    sWriter.close();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                sWriter = null;
                init(mContext);
            }
        }
    }
}
