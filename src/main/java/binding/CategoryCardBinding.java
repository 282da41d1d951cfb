package binding;

/**
 * View binding of a quiz category card: root, card, icon, title and count.
 */
public final class CategoryCardBinding {
    public final Object root;
    public final Object card;
    public final Object icon;
    public final Object title;
    public final Object count;

    public CategoryCardBinding(Object root, Object card, Object icon, Object title, Object count, int layoutKind) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.count = count;
    }
}
