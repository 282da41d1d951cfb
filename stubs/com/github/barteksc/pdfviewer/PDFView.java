/*
 * Stand-in for the PDF viewer library's view (a renderer, whose engine is native code the JVM
 * cannot load). It draws nothing: it keeps the document's bytes and the reading settings and
 * reads the page count from the document.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private byte[] document = new byte[0];
    private int pageCount;
    private boolean swipeEnabled;
    private boolean nightMode;
    private int spacing;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a document and its settings, as the configurator's load hands them over. */
    public void load(byte[] document, boolean swipeEnabled, boolean nightMode, int spacing) {
        this.document = document;
        this.swipeEnabled = swipeEnabled;
        this.nightMode = nightMode;
        this.spacing = spacing;
        Matcher matcher = PAGE.matcher(new String(document, StandardCharsets.ISO_8859_1));
        pageCount = 0;
        while (matcher.find()) {
            pageCount++;
        }
    }

    public byte[] getDocument() {
        return document;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public int getSpacing() {
        return spacing;
    }
}
