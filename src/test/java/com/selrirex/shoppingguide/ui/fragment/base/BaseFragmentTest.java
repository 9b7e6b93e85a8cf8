/*
 * Checks the order of BaseFragment's load and visibility callbacks when its pages sit in a
 * HackyViewPager fed by a FragmentPagerAdapter. The Page subclass records each callback as a
 * string, together with isPageStarted and whether activity is set. The test compares the exact
 * event lists after the pager is first filled and after it moves to the second page.
 */
package com.selrirex.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrirex.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        final List<String> events = new ArrayList<>();

        @Override
        protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The root view is a bare FrameLayout, so the page needs no layout resource.
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initViews() {
            // Marks the views ready, then tries to load. lazyLoad records a load only when
            // isVisibleToUser is also true, so a page that is not yet visible records nothing
            // here.
            isPrepared = true;
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            if (isVisibleToUser && isPrepared) {
                events.add("load:" + (activity != null));
            }
        }

        @Override
        protected void onVisible() {
            events.add("visible:" + isPageStarted + ":" + (activity != null));
        }

        @Override
        protected void onInvisible() {
            events.add("invisible:" + isPageStarted);
        }
    }

    @Test
    public void pageLoadsOnceWhenShownAndPreparedAndPairsItsVisibility() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Page first = new Page();
        final Page second = new Page();
        HackyViewPager pager = new HackyViewPager(activity);
        // FragmentPagerAdapter adds each page under container.getId(), so the pager needs a real
        // id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // The first page is told it is visible before it is attached; the second is made ahead.
        assertEquals(Arrays.asList("load:true", "visible:false:true"), first.events);
        assertEquals(new ArrayList<String>(), second.events);

        // Moving to page 1 tells the first page, now started, that it is invisible. The second
        // page gets the same load-then-visible pair, and the pager sets the first view GONE and
        // the second VISIBLE.
        pager.setCurrentItem(1);
        assertEquals(Arrays.asList("load:true", "visible:false:true", "invisible:true"), first.events);
        assertEquals(Arrays.asList("load:true", "visible:false:true"), second.events);
        assertEquals(View.GONE, first.getView().getVisibility());
        assertEquals(View.VISIBLE, second.getView().getVisibility());
    }
}
