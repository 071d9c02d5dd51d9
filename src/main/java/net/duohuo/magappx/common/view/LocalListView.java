/*
 * Replaces the list's pull-release handling for the header and footer. Once a pull passes its
 * threshold, each handler starts the loading animation and holds the box at 60dp. The top handler
 * then starts an adapter refresh and the bottom handler loads the next page, unless isHasMore or
 * the adapter's state stops them.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.woaixiushan.R;

public class LocalListView extends MagListView {
    /**
     * When true, a top release finishes at once without refreshing and a bottom release collapses
     * the footer instead of loading; starts false.
     */
    public boolean isHasMore = false;

    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTopUp(float percent) {
        // Triggers when percent is about 0.833 or more: 0.9 gives 1.08 and refreshes, 0.8 gives
        // 0.96 and cancels.
        if (percent * 1.2f >= 1) {
            ((ImageView) topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);// 切换为加载动画
            ((AnimationDrawable) ((ImageView) topBox.findViewById(R.id.array)).getDrawable()).start();
            ViewGroup.LayoutParams lp = topBox.getLayoutParams();
            lp.height = (int) IUtil.dip2px(getContext(), 60);// 缓冲回到放开刷新的距离
            topBox.setLayoutParams(lp);
            ((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
            // With no adapter, or with isHasMore set, the header closes at once.
            if (getPageAdapter() == null) {
                onTopBack(true, "刷新完成");
            } else if (isHasMore) {
                onTopBack(true, "刷新完成");
            } else {
                getPageAdapter().refresh();//刷新
            }
            return true;
        } else {
            onTopBack(false, "取消刷新");
            return true;
        }
    }

    @Override
    public boolean onBottomUp(float percent) {
        // 0.85 loads, while 0.75 collapses the footer and returns false.
        if (percent>=0.80) {
            if(footBox!=null) {
                ((ImageView) footBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);// 切换为加载动画
                ((AnimationDrawable) ((ImageView) footBox.findViewById(R.id.array)).getDrawable()).start();
                ViewGroup.LayoutParams lp = footBox.getLayoutParams();
                lp.height = (int) IUtil.dip2px(getContext(), 60);// 缓冲回到放开刷新的距离
                footBox.setLayoutParams(lp);
                footBox.findViewById(R.id.tips).setVisibility(GONE);
                // next() runs only when the flag is clear and the adapter reports more; every
                // other case collapses the footer.
                if (isHasMore) {
                    onUpdateBottom(0);
                } else if(getPageAdapter()!=null&&getPageAdapter().hasMore()){
                    getPageAdapter().next();
                }else{
                    onUpdateBottom(0);
                }
            }
            // Returns true even when footBox is null.
            return true;
        } else {
            onUpdateBottom(0);
            return false;
        }
    }
}
