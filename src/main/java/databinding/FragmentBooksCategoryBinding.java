/*
 * Holds the six views of the book category screen in final fields set once by the constructor. The
 * fields are typed Object, so code that uses a view casts it to its real class first, and a wrong
 * argument order shows up only as a cast failure there.
 */
package databinding;

/**
 * View binding of the book category screen; ScrollListener reads its two arrows.
 */
public final class FragmentBooksCategoryBinding {
    public final Object root;
    public final Object topArrow;
    public final Object categoryRecycler;
    public final Object booksRecycler;
    public final Object title;
    public final Object bottomArrow;

    public FragmentBooksCategoryBinding(Object root, Object topArrow, Object categoryRecycler, Object booksRecycler, Object title,
                             Object bottomArrow) {
        this.root = root;
        this.topArrow = topArrow;
        this.categoryRecycler = categoryRecycler;
        this.booksRecycler = booksRecycler;
        this.title = title;
        this.bottomArrow = bottomArrow;
    }
}
