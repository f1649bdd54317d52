package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One timeline (时序化) record; content is a JSON SxhNr. */
public class Sxxx implements Serializable {
    public String czlx;
    public String content;
    public String time;
    public List<SxhLx> links = new ArrayList<>();
}
