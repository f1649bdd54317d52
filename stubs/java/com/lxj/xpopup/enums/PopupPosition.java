// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its anchor view. */
public enum PopupPosition { Left, Right, Top, Bottom }
