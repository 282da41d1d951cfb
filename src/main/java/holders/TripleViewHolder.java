package holders;

/**
 * View binding of a layout with a root and two views.
 */
public final class TripleViewHolder {
    public final Object root;
    public final Object second;
    public final Object third;

    public TripleViewHolder(Object root, Object second, Object third, int layoutKind) {
        this.root = root;
        this.second = second;
        this.third = third;
    }
}
