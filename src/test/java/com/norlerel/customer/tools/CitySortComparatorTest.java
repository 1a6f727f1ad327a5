/*
 * Sorts six Chinese city names with CitySortComparator after giving each the uppercase first
 * letter of its pinyin as its index letter, and checks the result against a fixed order.
 */
package com.norlerel.customer.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlerel.customer.model.CitySortModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CitySortComparatorTest {

    @After
    public void tearDown() {
        // Runs main looper work still queued by the test before it ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void citiesAreOrderedByTheirPinyin() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("guangzhou", parser.getPinyin("广州"));

        List<CitySortModel> cities = new ArrayList<>();
        for (String name : new String[]{"深圳", "上海", "杭州", "北京", "成都", "广州"}) {
            // The index letter as PositionSelectActivity builds it.
            CitySortModel city = new CitySortModel();
            city.setName(name);
            // 上海 and 深圳 both get S and 深圳 comes first in the input, so the expected order needs
            // the comparator to look past the index letter.
            city.setSortLetters(parser.getPinyin(name).substring(0, 1).toUpperCase());
            cities.add(city);
        }
        Collections.sort(cities, new CitySortComparator());

        List<String> names = new ArrayList<>();
        for (CitySortModel city : cities) {
            names.add(city.getName());
        }
        assertEquals(Arrays.asList("北京", "成都", "广州", "杭州", "上海", "深圳"), names);
    }
}
