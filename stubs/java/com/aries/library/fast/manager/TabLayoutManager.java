// Stand-in for FastLib (com.aries.library.fast), which no registry serves: only the members this app calls.
package com.aries.library.fast.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/** Binds a SlidingTabLayout to a ViewPager showing the given fragments under the given titles. */
public class TabLayoutManager {
    private static final TabLayoutManager INSTANCE = new TabLayoutManager();

    public static TabLayoutManager getInstance() {
        return INSTANCE;
    }

    public void setSlidingTabData(FragmentActivity activity, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        bind(activity.getSupportFragmentManager(), tabLayout, viewPager, titles, fragments);
    }

    public void setSlidingTabData(Fragment fragment, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        bind(fragment.getChildFragmentManager(), tabLayout, viewPager, titles, fragments);
    }

    private void bind(FragmentManager fm, SlidingTabLayout tabLayout, ViewPager viewPager,
                      final List<String> titles, List<? extends Fragment> fragments) {
        final List<Fragment> pages = new ArrayList<Fragment>(fragments);
        viewPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position < titles.size() ? titles.get(position) : "";
            }
        });
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }
}
