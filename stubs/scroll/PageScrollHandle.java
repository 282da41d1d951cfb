/* Stand-in for the PDF viewer library's scroll handle (see PDFView): a view with a page label. */
package scroll;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PageScrollHandle extends RelativeLayout {
    public float handleOffset;
    public Handler handler;
    public Runnable hideRunnable;
    public Context context;
    public TextView textView;

    public PageScrollHandle(Context context) {
        super(context);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int size) {
        textView.setTextSize(size);
    }
}
