package com.vincent.abcl.library_core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON content (nr) of one live-timeline entry of a major event. A plain Java bean, so
 * callers may read its fields as nullable or as non-null.
 */
public class HdSxhNr implements Serializable {
    public String title;
    public String nr;
    public String fsr;
    public List<SxhLx> links;
}
