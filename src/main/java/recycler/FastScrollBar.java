package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * State of a list's fast scroll bar: the sizes it is drawn from and its thumbs.
 */
public class FastScrollBar {
    public RecyclerView recyclerView;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public int scrollbarMinimumRange;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
