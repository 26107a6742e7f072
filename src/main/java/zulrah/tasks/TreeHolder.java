/*
 * Holds one TreeNode root, set in the constructor.
 */
package zulrah.tasks;

public class TreeHolder {
    private TreeNode tree;
    public TreeNode getTree() {
        return this.tree;
    }
    public TreeHolder(TreeNode tree) {
        this.tree = tree;
    }
}
