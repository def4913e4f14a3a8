/*
 * onDrawOver runs after the rows are drawn on each frame: it takes the first attached child, asks
 * the listener which header position owns it, and gets that header's view from a one-entry cache.
 * It then looks for the row that lies under the header's bottom edge; if that row is another
 * section's header, the current header is drawn shifted up by the overlap, otherwise it is drawn
 * at the top. The cached view and its position are the only state, and they change only when the
 * top section changes.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the rows, and pushes it up when
 * the next section's header reaches it.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Supplies the header position for an item, whether a position is a header, the header layout
     * and its data.
     */
    private final StickyHeaderInterface mListener;
    private View mHeader;
    /**
     * Starts at NO_POSITION so the first draw always inflates a header.
     */
    private int mHeaderPosition = RecyclerView.NO_POSITION;

    public StickyHeaderItemDecoration(StickyHeaderInterface listener) {
        this.mListener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        try {
            View topChild = parent.getChildAt(0);
            if (topChild == null) return;
            int topChildPosition = parent.getChildAdapterPosition(topChild);
            // An attached child can lack an adapter position, for example while it is animating
            // out; nothing is drawn for that frame.
            if (topChildPosition == RecyclerView.NO_POSITION) return;

            // Position 0 comes back when no header precedes the item: nothing sticks then.
            int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
            if (!mListener.isHeader(headerPosition)) return;

            // Example: rows 0 to 9 with headers at 0 and 5, top child 7: header 5 is drawn.
            View header = getHeaderView(parent, headerPosition);
            // The header is laid out at 0, so its bottom equals its measured height, which is also
            // where it ends on screen.
            View childInContact = getChildInContact(parent, header.getBottom());
            if (childInContact != null) {
                int contactPosition = parent.getChildAdapterPosition(childInContact);
                // The header's own row does not push it; only a different section's header does.
                if (contactPosition != RecyclerView.NO_POSITION && contactPosition != headerPosition
                        && mListener.isHeader(contactPosition)) {
                    // Example: header 48 px tall, next header's top at 30 px: the header is drawn
                    // at y = 30 − 48 = −18, with 18 px hidden above the list.
                    moveHeader(c, parent, header, childInContact);
                    return;
                }
            }
            // With no header touching, the header sits at the top of the list.
            drawHeader(c, parent, header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header is inflated once for each section and kept until the top section changes.
     */
    private View getHeaderView(RecyclerView parent, int headerPosition) {
        // Data is bound only when the section changes; while the same section stays on top, the
        // cached view is reused without binding again.
        if (mHeader == null || mHeaderPosition != headerPosition) {
            int layoutResId = mListener.getHeaderLayout(headerPosition);
            mHeader = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            mListener.bindHeaderData(mHeader, headerPosition);
            mHeaderPosition = headerPosition;
        }
        // Measured again on every draw so the header follows changes in the list's width or
        // padding.
        fixLayoutSize(parent, mHeader);
        return mHeader;
    }

    private void drawHeader(Canvas c, RecyclerView parent, View header) {
        c.save();
        // Shifted by the left padding so it lines up with the rows; the top padding is not
        // applied.
        c.translate(parent.getPaddingLeft(), 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, RecyclerView parent, View currentHeader, View nextHeader) {
        c.save();
        c.translate(parent.getPaddingLeft(), nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Picks the first child whose span holds the point, with the top inclusive and the
            // bottom exclusive.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * The header is not part of the list, so it is measured and laid out here to the list's width.
     */
    private void fixLayoutSize(RecyclerView parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the header take its natural height rather than the list's.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Padding is subtracted and the header's own layout params are resolved against the list,
        // so its root needs layout params, which inflating with the parent and false provides.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        // Laid out at the origin; the draw methods place it with canvas translations instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
