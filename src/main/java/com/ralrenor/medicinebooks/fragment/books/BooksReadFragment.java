/*
 * Opens one book as a PDF with a favorite button and a banner ad. The book title and favorite flag
 * come from the fragment arguments. The flag sets the button icon and, with the title, is passed
 * to FavoriteToggleListener. The PDF bytes are read from BOOK_LIST by title and handed to
 * PdfConfigurator, along with swipe, spacing, a scroll handle and the NIGHT_PREF_KEY night-mode
 * setting. After that the document is loaded. The banner uses the AdRequest that
 * MainActivity.onCreate stores, so that activity must have been created first.
 */
package com.ralrenor.medicinebooks.fragment.books;

import util.ViewBindingUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.books.FavoriteToggleListener;

import com.ralrenor.medicinebooks.MainActivity;
import com.ralrenor.medicinebooks.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import database.DatabaseHelper;

import pdf.PdfConfigurator;

import pdfsource.BytesDocumentSource;

import preferences.PreferenceController;

import scroll.HideHandleRunnable;
import scroll.PageScrollHandle;

import views.QuadViewHolder;

public class BooksReadFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View bind = layoutInflater.inflate(R.layout.fragment_books_read, viewGroup, false);
        // viewId names the view being checked, so the exception at the end reports the first
        // missing one.
        int viewId = R.id.adView;
        AdView adView = (AdView) ViewBindingUtils.findChildViewById(bind, R.id.adView);
        if (adView != null) {
            viewId = R.id.favoriteButton;
            FloatingActionButton fab = (FloatingActionButton) ViewBindingUtils.findChildViewById(bind, R.id.favoriteButton);
            if (fab != null) {
                viewId = R.id.pdfView;
                PDFView pdfView = (PDFView) ViewBindingUtils.findChildViewById(bind, R.id.pdfView);
                if (pdfView != null) {
                    viewId = R.id.pdf_container;
                    if (((RelativeLayout) ViewBindingUtils.findChildViewById(bind, R.id.pdf_container)) != null) {
                        QuadViewHolder binding = new QuadViewHolder((RelativeLayout) bind, adView, fab, pdfView, 22);
                        Context context = layoutInflater.getContext();

                        // The arguments must carry book_title_key and book_fav_key; the title is
                        // the only key used to find the PDF.
                        String bookTitle = getArguments().getString("book_title_key");
                        int fav = getArguments().getInt("book_fav_key");
                        // Any non-zero flag shows the full icon, and zero shows the empty one.
                        fab.setImageResource(fav != 0 ? R.drawable.fav_full_vector : R.drawable.fav_empty_vector);

                        DatabaseHelper helper = new DatabaseHelper(context);

                        // The listener gets the helper, the title, the starting flag and the
                        // holder, which lets it reach the button.
                        fab.setOnClickListener(new FavoriteToggleListener(helper, bookTitle, fav, binding));

                        // Starts empty, so if no database is returned or no row matches the title,
                        // the viewer is given a zero-length array.
                        byte[] pdfFileBytes = new byte[0];
                        SQLiteDatabase db = helper.getReadableDatabase();

                        if (db != null) {
                            // String.valueOf turns a null title into the text "null" rather than
                            // passing null as the argument.
                            Cursor pdfCursor = db.rawQuery("SELECT PDF_FILE FROM BOOK_LIST WHERE TITLE = ?", new String[]{String.valueOf(bookTitle)});

                            // If several rows share the title, the last row read decides which PDF
                            // is shown.
                            while (pdfCursor.moveToNext()) {

                                pdfFileBytes = pdfCursor.getBlob(0);
                            }

                            pdfCursor.close();
                        }

                        // Closed after the blob has been read into pdfFileBytes, so the bytes stay
                        // usable afterward.
                        helper.close();
                        SharedPreferences preferences = context.getSharedPreferences(PreferenceController.getDefaultPreferencesName(context), Context.MODE_PRIVATE);

                        // Same key and default as the settings switch: false means normal colors
                        // when night mode was never set.
                        boolean nightMode = preferences.getBoolean("NIGHT_PREF_KEY", false);

                        PDFView pdf = (PDFView) binding.pdfView;
                        BytesDocumentSource source = new BytesDocumentSource();
                        source.data = pdfFileBytes;
                        PdfConfigurator configurator = new PdfConfigurator(pdf, source);
                        configurator.swipeEnabled = true;
                        Context fragmentContext = getContext();
                        // The scroll handle is built from the fragment's context, not the
                        // inflater's, and gets its fields set by hand before use.
                        PageScrollHandle scrollHandle = new PageScrollHandle(fragmentContext);
                        scrollHandle.handleOffset = 0.0F;
                        // The no-argument Handler binds to the current thread's looper, which here
                        // is the thread running onCreateView.
                        scrollHandle.handler = new Handler();
                        // The runnable receives the handle it acts on, plus code 0.
                        scrollHandle.hideRunnable = new HideHandleRunnable(scrollHandle, 0);
                        scrollHandle.context = fragmentContext;
                        scrollHandle.textView = new TextView(fragmentContext);
                        // 4 = View.INVISIBLE
                        scrollHandle.setVisibility(4);
                        scrollHandle.setTextColor(Color.BLACK);
                        scrollHandle.setTextSize(16);
                        configurator.scrollHandle = scrollHandle;
                        // Sets a spacing of 2 between pages.
                        configurator.spacing = 2;
                        configurator.nightMode = nightMode;
                        // load runs only after every option above is set on the configurator.
                        configurator.load();

                        AdView banner = (AdView) binding.adView;
                        // Reuses the single shared request rather than building a new one for each
                        // book.
                        banner.loadAd(MainActivity.adRequest);
                        return (RelativeLayout) binding.root;
                    }
                }
            }
        }
        // Only reached when one of the four required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(viewId)));
    }}
