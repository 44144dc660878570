/*
 * Makes an Android ViewPager available to React as ReactViewPager. createViewInstance gives each
 * pager its own PageAdapter. addView puts each React child into that adapter's page list at
 * React's index and tells the pager the data changed. The pager asks the adapter for pages by
 * position and gets back the child views themselves, which are attached to the pager in
 * instantiateItem and detached in destroyItem.
 */
package com.garbenex.hybrid.viewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The native view pager "ReactViewPager": its React children are its pages. */
public class ReactViewPagerPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new ReactViewPagerManager());
    }

    static class ReactViewPagerManager extends ViewGroupManager<ViewPager> {
        @Override
        public String getName() {
            return "ReactViewPager";
        }

        @Override
        protected ViewPager createViewInstance(ThemedReactContext reactContext) {
            ViewPager viewPager = new ViewPager(reactContext);
            viewPager.setAdapter(new PageAdapter());
            return viewPager;
        }

        @Override
        public void addView(ViewPager parent, View child, int index) {
            // The cast holds because createViewInstance installs a PageAdapter on every pager this
            // manager creates.
            PageAdapter adapter = (PageAdapter) parent.getAdapter();
            // Inserting at index shifts later pages right, so adding at 1 to [A, B] gives [A, new,
            // B]; an index past the list size throws IndexOutOfBoundsException.
            adapter.pages.add(index, child);
            adapter.notifyDataSetChanged();
        }
    }

    static class PageAdapter extends PagerAdapter {
        final List<View> pages = new ArrayList<>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object page) {
            int position = pages.indexOf(page);
            // POSITION_NONE makes the pager drop a page that is no longer in the list; a found
            // index lets it reposition pages that shifted.
            return position < 0 ? POSITION_NONE : position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view == page;
        }
    }
}
