package model;

/**
 * A book of BOOK_LIST: its title and its FAVORITE flag (1 for a favourite).
 */
public class Book {
    public final String title;
    public final int favorite;

    public Book(String title, int favorite) {
        this.title = title;
        this.favorite = favorite;
    }
}
