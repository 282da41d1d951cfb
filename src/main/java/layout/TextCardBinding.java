package layout;

import viewbinding.CardBinding;

/**
 * The card binding of a text row; CardBinding holds its views.
 */
public final class TextCardBinding extends CardBinding {

    public TextCardBinding(Object root, Object card, Object content, int layoutKind) {
        super(root, card, content, layoutKind);
    }
}
