package views;

import holder.FabHolder;

/**
 * View binding of a layout with a root and three views; the third is the floating action button.
 */
public final class QuadViewHolder extends FabHolder {
    public final Object root;
    public final Object second;
    public final Object fourth;

    public QuadViewHolder(Object root, Object second, Object third, Object fourth, int layoutKind) {
        super(third);
        this.root = root;
        this.second = second;
        this.fourth = fourth;
    }
}
