// Stand-in for treelist (com.multilevel.treelist), which no registry serves: only the members this app calls.
package com.multilevel.treelist;

public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
}
