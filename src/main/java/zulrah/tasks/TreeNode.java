/*
 * Forms a tree of PhaseState values. Each node keeps its state, its parent and an ordered list of
 * children. addChild returns the new node, already linked back to this one, so calls can chain
 * down a branch.
 */
package zulrah.tasks;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final List<TreeNode> children;
    private final PhaseState state;
    private final TreeNode parent;

    public PhaseState getState() {
        return this.state;
    }

    public TreeNode addChild(PhaseState child) {
        TreeNode childNode = new TreeNode(child, this);
        this.children.add(childNode);
        "".length();
        return childNode;
    }

    public TreeNode(PhaseState state, TreeNode parent) {
        this.children = new ArrayList<>();
        this.state = state;
        this.parent = parent;
    }

    public List<TreeNode> getChildren() {
        return this.children;
    }

    public TreeNode getParent() {
        return this.parent;
    }

}
