// Stand-in for treelist (com.multilevel.treelist), which no registry serves: only the members this app calls.
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

/** Links nodes by id/parent id into trees and lists them depth-first. */
final class TreeHelper {
    private TreeHelper() {
    }

    /** All nodes in display order, expanded down to defaultExpandLevel, with the expand icons set. */
    static List<Node> getSortedNodes(List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        List<Node> result = new ArrayList<>();
        for (Node n : datas) {
            n.getChildren().clear();
            n.setParent(null);
        }
        for (int i = 0; i < datas.size(); i++) {
            Node n = datas.get(i);
            for (int j = 0; j < datas.size(); j++) {
                Node m = datas.get(j);
                if (i != j && m.pId != null && m.pId.equals(n.id)) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        for (Node n : datas) {
            if (n.isRoot()) addNode(result, n, defaultExpandLevel, 1, iconExpand, iconNoExpand);
        }
        return result;
    }

    private static void addNode(List<Node> nodes, Node node, int defaultExpandLevel, int currentLevel,
                                int iconExpand, int iconNoExpand) {
        nodes.add(node);
        if (defaultExpandLevel >= currentLevel) node.setExpand(true);
        setNodeIcon(node, iconExpand, iconNoExpand);
        for (Object child : node.getChildren()) {
            addNode(nodes, (Node) child, defaultExpandLevel, currentLevel + 1, iconExpand, iconNoExpand);
        }
    }

    static void setNodeIcon(Node node, int iconExpand, int iconNoExpand) {
        if (!node.isLeaf()) node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
        else node.setIcon(-1);
    }

    /** The nodes whose ancestors are all expanded. */
    static List<Node> filterVisibleNode(List<Node> nodes, int iconExpand, int iconNoExpand) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || allParentsExpanded(node)) {
                setNodeIcon(node, iconExpand, iconNoExpand);
                result.add(node);
            }
        }
        return result;
    }

    private static boolean allParentsExpanded(Node node) {
        for (Node p = node.getParent(); p != null; p = p.getParent()) {
            if (!p.isExpand()) return false;
        }
        return true;
    }
}
