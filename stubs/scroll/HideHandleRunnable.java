/* Stand-in for the PDF viewer library's task that hides the scroll handle (see PDFView). */
package scroll;

import android.view.View;

public final class HideHandleRunnable implements Runnable {
    public final PageScrollHandle handle;

    public HideHandleRunnable(PageScrollHandle handle, int kind) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.setVisibility(View.INVISIBLE);
    }
}
