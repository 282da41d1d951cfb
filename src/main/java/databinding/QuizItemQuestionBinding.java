package databinding;

/**
 * View binding of a question tile (quiz_item_question): the root, the card, its icon and its
 * number.
 */
public final class QuizItemQuestionBinding {
    public final Object root;
    public final Object card;
    public final Object icon;
    public final Object number;

    public QuizItemQuestionBinding(Object root, Object card, Object icon, Object number, int layoutKind, boolean attached) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.number = number;
    }
}
