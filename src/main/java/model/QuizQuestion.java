package model;

import java.io.Serializable;

/**
 * A row of QUESTIONS: id, category, text, five options, CHECKED (1 once answered right) and
 * the letters of the correct options. Questions of a category have consecutive ids, so the id
 * is also the number that finds the neighbouring questions.
 */
public class QuizQuestion implements Serializable {
    public final int id;
    public final String category;
    public final String text;
    public final String option1;
    public final String option2;
    public final String option3;
    public final String option4;
    public final String option5;
    public final int checked;
    public final String correctAnswers;
    public final int number;

    public QuizQuestion(int id, String category, String text, String option1, String option2, String option3,
                        String option4, String option5, int checked, String correctAnswers) {
        this.id = id;
        this.category = category;
        this.text = text;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.checked = checked;
        this.correctAnswers = correctAnswers;
        this.number = id;
    }
}
