package holders;

/**
 * View binding of a layout with its root, the tabs and the pager.
 */
public final class TripleViewHolder {
    public final Object root;
    public final Object tabs;
    public final Object pager;

    public TripleViewHolder(Object root, Object tabs, Object pager, int layoutKind) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }
}
