package com.vincent.abcl.library_core.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * 共享文件 record; type is one of the FileType values. A plain Java bean, so callers may read its
 * fields as nullable or non-null.
 */
public class SharedFileBean implements Serializable {
    public String id;
    public String fileid;
    public String filename;
    /** kind as the server sends it under "type" (IMG, VIDEO, FILE); getType() reads it */
    @SerializedName("type")
    public String filetype;
    public String authusers;
    public String uploadtime;
    public String createuser;
    public boolean iscross;
    public String pwd;
    /** Password typed by the user to open a protected file. */
    public String passWord;

    /** How the file is shown: the server's kind when it names one, else by the name's suffix. */
    public FileType getType() {
        for (FileType t : FileType.values()) {
            if (t.name().equalsIgnoreCase(filetype)) return t;
        }
        String name = filename == null ? "" : filename;
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return FileType.IMG;
            case "mp4": case "3gp": case "avi": case "mov": case "mkv": case "flv": case "wmv":
                return FileType.VIDEO;
            default:
                return FileType.FILE;
        }
    }

    public SharedFileBean() {
    }

    public SharedFileBean(String id, String fileid, String filename, String type, String authusers,
                          String uploadtime, String createuser, boolean iscross, String pwd) {
        this.id = id;
        this.fileid = fileid;
        this.filename = filename;
        this.filetype = type;
        this.authusers = authusers;
        this.uploadtime = uploadtime;
        this.createuser = createuser;
        this.iscross = iscross;
        this.pwd = pwd;
    }
}
