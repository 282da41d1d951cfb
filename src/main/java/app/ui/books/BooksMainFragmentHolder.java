package app.ui.books;

import com.ralrenor.medicinebooks.fragment.books.BooksMainFragment;

import callbacks.FragmentCallback;

/**
 * Only keeps a reference to the fragment and declares no methods of its own.
 */
public final class BooksMainFragmentHolder implements FragmentCallback {
    public final BooksMainFragment fragment;

    public BooksMainFragmentHolder(BooksMainFragment booksMainFragment) {
        this.fragment = booksMainFragment;
    }
}
