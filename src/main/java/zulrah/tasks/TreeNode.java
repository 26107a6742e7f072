package zulrah.tasks;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final List<TreeNode> children;
    private final NodeData state;
    private final TreeNode parent;

    public NodeData getState() {
        return this.state;
    }

    public TreeNode addChild(NodeData child) {
        TreeNode childNode = new TreeNode(child, this);
        this.children.add(childNode);
        "".length();
        return childNode;
    }

    public TreeNode(NodeData state, TreeNode parent) {
        this.children = new ArrayList();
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
