package model;

/**
 * A book category card: its image, its title and whether it is the selected one.
 */
public class BookCategory {
    public final int imageRes;
    public final String title;
    public boolean selected;

    public BookCategory(int imageRes, String title, boolean selected) {
        this.imageRes = imageRes;
        this.title = title;
        this.selected = selected;
    }
}
