package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The content of a timeline record: type, text, place name, on-site feedback and links. */
public class SxhNr implements Serializable {
    public String text;
    public String lx;
    public String szdName;
    public String xcfk;
    public List<SxhLx> links = new ArrayList<>();
}
