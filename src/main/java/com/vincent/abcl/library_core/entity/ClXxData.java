package com.vincent.abcl.library_core.entity;

/** A vehicle dispatched to an incident; cf_cjxx_id names the dispatch record it belongs to. */
public class ClXxData extends ClXx {
}
