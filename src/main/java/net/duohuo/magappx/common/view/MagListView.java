package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.woaixiushan.R;

public abstract class MagListView extends ListView {
    protected View topBox, footBox;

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
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) getAdapter();
        if (adapter != null && adapter.getWrappedAdapter() instanceof PageAdapter) {
            return (PageAdapter) adapter.getWrappedAdapter();
        }
        return null;
    }

    public abstract boolean onTopUp(float percent);

    public abstract boolean onBottomUp(float percent);

    public void onTopBack(boolean success, String tips) {
        ((TextView) topBox.findViewById(R.id.tips)).setText(tips);
        topBox.getLayoutParams().height = 0;
        topBox.requestLayout();
    }

    public void onUpdateBottom(int height) {
        footBox.getLayoutParams().height = height;
        footBox.requestLayout();
    }
}
