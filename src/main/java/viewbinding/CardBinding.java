package viewbinding;

/**
 * View binding of a card layout: the root, the card and its content view.
 */
public final class CardBinding {
    public final Object root;
    public final Object card;
    public final Object content;

    public CardBinding(Object root, Object card, Object content, int layoutKind) {
        this.root = root;
        this.card = card;
        this.content = content;
    }
}
