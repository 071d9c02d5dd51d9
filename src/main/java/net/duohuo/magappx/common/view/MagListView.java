/*
 * A ListView that adds an inflated box as both header and footer and turns vertical drags released
 * at either end into calls on subclass hooks. A touch down records the y position. On release the
 * drag is measured in units of 72dp, and if the list cannot scroll further that way, onTopUp or
 * onBottomUp decides whether the release is consumed. onTopBack shows tips and collapses the
 * header, while onUpdateBottom sizes the footer.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.woaixiushan.R;

public abstract class MagListView extends ListView {
    protected View topBox, footBox;
    private float downY;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBox = LayoutInflater.from(context).inflate(R.layout.pull_refresh_box, this, false);
        footBox = LayoutInflater.from(context).inflate(R.layout.pull_refresh_box, this, false);
        addHeaderView(topBox);
        addFooterView(footBox);
    }

    public interface PageAdapter {
        void refresh();

        void next();

        boolean hasMore();
    }

    public PageAdapter getPageAdapter() {
        // The header and footer are added in the constructor, before any adapter is set, so
        // ListView wraps the set adapter in a HeaderViewListAdapter and this cast holds.
        Object adapter = getAdapter() == null ? null : ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
        return adapter instanceof PageAdapter ? (PageAdapter) adapter : null;
    }

    public abstract boolean onTopUp(float percent);

    public abstract boolean onBottomUp(float percent);

    public void onTopBack(boolean success, String tips) {
        ((TextView) topBox.findViewById(R.id.tips)).setText(tips);
        topBox.getLayoutParams().height = 1;// ListView wraps 0
        topBox.requestLayout();
    }

    public void onUpdateBottom(int height) {
        // Like the header, this never goes below 1, so a zero or negative height still yields a
        // 1-pixel footer.
        footBox.getLayoutParams().height = Math.max(height, 1);
        footBox.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // For example, a 144-pixel downward drag on a density-2 screen gives 144 / (72 * 2) =
            // 1.0, and upward drags come out negative.
            float percent = (ev.getY() - downY) / IUtil.dip2px(getContext(), 72);
            // && binds tighter than ||, so a downward pull only counts at the top and an upward
            // one only at the bottom. Both hooks receive a positive percent, and returning true
            // consumes the release.
            if (percent > 0 && !canScrollVertically(-1) && onTopUp(percent)
                    || percent < 0 && !canScrollVertically(1) && onBottomUp(-percent)) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
