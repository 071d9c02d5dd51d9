/*
 * Uses Robolectric to check which pull percentages on a LocalListView reach its PageAdapter's
 * refresh and next.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalListViewTest {
    /**
     * refresh appends a trailing space and next appends none. The expected "refresh next"
     * therefore means exactly one refresh followed by exactly one next.
     */
    private String calls = "";

    class Adapter extends ArrayAdapter<String> implements MagListView.PageAdapter {
        Adapter() {
            super(RuntimeEnvironment.getApplication(), 0);
        }

        public void refresh() {
            calls += "refresh ";
        }

        public void next() {
            calls += "next";
        }

        public boolean hasMore() {
            return true;
        }
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsNextPage() {
        LocalListView list = new LocalListView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(new Adapter());
        // Four pulls are made, two at the top and two at the bottom, but only one of each pair may
        // register.
        list.onTopUp(0.8f);
        list.onTopUp(1);
        list.onBottomUp(0.5f);
        list.onBottomUp(0.9f);
        assertEquals("refresh next", calls);
    }
}
