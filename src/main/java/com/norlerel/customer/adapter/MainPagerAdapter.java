/*
 * Supplies the main screen's pages by position: home, chat history, lawyers, orders and user. The
 * home, lawyer and user pages are new instances on each getItem call, while chat history and
 * orders return the same instances passed to the constructor.
 */
package com.norlerel.customer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlerel.customer.easemob.activity.ChatAllHistoryFragment;
import com.norlerel.customer.fragment.HomeFragment;
import com.norlerel.customer.fragment.LawyerFragment;
import com.norlerel.customer.fragment.OrderFragment;
import com.norlerel.customer.fragment.UserFragment;

/**
 * A pager with five fixed pages. PAGE_COUNT must match the cases in getItem. The message and order
 * pages are the activity's own fragments, which it calls directly.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 5;
    private final ChatAllHistoryFragment chatHistoryFragment;
    private final OrderFragment orderFragment;

    public MainPagerAdapter(FragmentManager fm, ChatAllHistoryFragment chatHistoryFragment, OrderFragment orderFragment) {
        super(fm);
        this.chatHistoryFragment = chatHistoryFragment;
        this.orderFragment = orderFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = chatHistoryFragment;
                break;
            case 2:
                fragment = new LawyerFragment();
                break;
            case 3:
                fragment = orderFragment;
                break;
            case 4:
                fragment = new UserFragment();
                break;
            // Any position outside 0-4 yields null.
            default:
                break;
        }


        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // each page is destroyed and instantiated again.
        return POSITION_NONE;
    }

}
