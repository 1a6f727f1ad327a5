/*
 * Tests MultiTypeAdapter and adapters built on it inside a real RecyclerView hosted by a bare
 * Activity. Two small adapters cover both pairs of hooks a subclass can override for layout and
 * holder, and each binds one String or Integer per row into text1. Each test sets an adapter and
 * then calls layOut(), which measures and lays out the list at 480 by 800 so rows exist and are
 * bound before they are read back by adapter position. Further tests cover HeaderFooterAdapter
 * with added and moved items, rebinding a ProductRecyclerAdapter row, and the item click callback.
 */
package com.norlerel.customer.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerel.customer.R;
import com.norlerel.customer.model.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    /** A list adapter as the products lists write theirs: layout and holder under the subclass names. */
    public static class CityAdapter extends MultiTypeAdapter<String> {
        public CityAdapter(List<String> cities) {
            super(cities);
        }

        @Override
        public int getItemLayoutId(int position) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public Class<? extends AdapterViewHolder<? extends String>> getViewHolderClass(int position) {
            return CityHolder.class;
        }
    }

    /** The other naming the tree uses: getLayoutId and getHolderClass. */
    public static class PriceAdapter extends MultiTypeAdapter<Integer> {
        public PriceAdapter(List<Integer> prices) {
            super(prices);
        }

        @Override
        public int getLayoutId(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public Class<? extends AdapterViewHolder<? extends Integer>> getHolderClass(int viewType) {
            return PriceHolder.class;
        }
    }

    public static class CityHolder extends AdapterViewHolder<String> {
        public CityHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Context context, String item) {
            setText(android.R.id.text1, item);
        }
    }

    public static class PriceHolder extends AdapterViewHolder<Integer> {
        public PriceHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Context context, Integer item) {
            // Adds the currency character, so the second row of 99 and 199 reads "199元".
            setText(android.R.id.text1, item + "元");
        }
    }

    private RecyclerView list;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    @After
    public void tearDown() {
        // Runs any tasks still posted to the main looper, so none are left queued when the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layOut() {
        // RecyclerView creates and binds children only during layout, so without this exact
        // measure and layout pass getChildCount stays 0 and findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private String rowText(int row) {
        // Looks the holder up by adapter position, so with a header added, position 0 is the
        // header rather than the first item.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void buildsOneBoundRowPerItemThroughEitherHookName() {
        list.setAdapter(new CityAdapter(new ArrayList<>(Arrays.asList("北京", "上海", "广州"))));
        layOut();
        assertEquals(3, list.getChildCount());
        assertEquals("北京", rowText(0));
        assertEquals("广州", rowText(2));

        // Replacing the adapter must rebuild the list from the second hook pair: two prices give
        // two children.
        list.setAdapter(new PriceAdapter(new ArrayList<>(Arrays.asList(99, 199))));
        layOut();
        assertEquals(2, list.getChildCount());
        assertEquals("199元", rowText(1));
    }

    @Test
    public void addedItemsShowAboveTheFooterAndAMoveUpShowsTheNewOrder() {
        CityAdapter cities = new CityAdapter(new ArrayList<>(Arrays.asList("北京")));
        // The wrapper places one header before the city items and one footer after them.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(cities);
        adapter.addHeaderView(new TextView(list.getContext()));
        TextView more = new TextView(list.getContext());
        adapter.addFooterView(more);
        list.setAdapter(adapter);
        layOut();
        // An empty list and an argument-less addItems must add nothing; after them the list still
        // shows the header, one city and the footer.
        cities.addAll(new ArrayList<String>());
        cities.addItems();
        layOut();
        cities.addAll(Arrays.asList("上海", "广州"));
        cities.addItems("深圳", "杭州");
        layOut();
        // Header at 0, five cities at 1 to 5 and the footer at 6 make the 7 children; the city
        // added last sits at position 5.
        assertEquals(7, list.getChildCount());
        assertEquals("杭州", rowText(5));
        assertEquals(more, list.findViewHolderForAdapterPosition(6).itemView);

        // Item indexes exclude the header: moving item 3 (the fourth city) to index 1 gives the
        // order of cities 1, 4, 2, 3, 5, which shifts by one to adapter positions 2, 3 and 4
        // below.
        cities.moveItem(3, 1);
        layOut();
        assertEquals("深圳", rowText(2));
        assertEquals("上海", rowText(3));
        assertEquals("广州", rowText(4));
    }

    @Test
    public void aReusedProductRowShowsTheEmptyNameAndPriceOfItsNewProduct() {
        Gson gson = new Gson();
        // The product parsed from "{}" has no name or price fields.
        ProductRecyclerAdapter adapter = new ProductRecyclerAdapter(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"product_name\":\"律师函\",\"product_price\":\"800.00\"}", Product.class), gson.fromJson("{}", Product.class))));
        list.setAdapter(adapter);
        layOut();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Binding the row that showed the first product to position 1 repeats what a recycled row
        // goes through; both texts must end up empty, keeping nothing from the first product.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.product_name)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.product_price)).getText().toString());
    }

    @Test
    public void rowTapReportsItsItemAndPosition() {
        CityAdapter adapter = new CityAdapter(new ArrayList<>(Arrays.asList("北京", "上海", "广州")));
        final List<Object> tapped = new ArrayList<>();
        // Records the item and then the position, so the list compares against the pair in that
        // order.
        adapter.setOnItemClickListener(new ItemAdapter.ItemClickCallback<String>() {
            @Override
            public void onItemClick(ItemAdapter<String> itemAdapter, View view, String item, int position) {
                tapped.add(item);
                tapped.add(position);
            }
        });
        list.setAdapter(adapter);
        layOut();

        // Child 1 is the second row, so the callback must report the second city and position 1.
        list.getChildAt(1).performClick();

        assertEquals(Arrays.<Object>asList("上海", 1), tapped);
    }
}
