/*
 * Orders VerticalViewPager.ItemInfo entries by ascending position, returning a negative value when
 * the left entry's position is lower.
 */
package com.norlerel.customer.adapter;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator<VerticalViewPager.ItemInfo> {
    ItemInfoComparator() {
    }

    public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
