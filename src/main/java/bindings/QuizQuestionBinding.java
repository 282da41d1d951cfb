package bindings;

/**
 * View binding of the question screen, filled field by field by QuizQuestionFragment.
 */
public final class QuizQuestionBinding {
    public Object root;
    public Object showAnswerButton;
    public Object nextButton;
    public Object previousButton;
    public Object rewardedCountView;
    public Object option1;
    public Object option2;
    public Object option3;
    public Object option4;
    public Object option5;
    public Object questionText;
    public Object questionTitle;

    public QuizQuestionBinding(int layoutKind) {
    }
}
