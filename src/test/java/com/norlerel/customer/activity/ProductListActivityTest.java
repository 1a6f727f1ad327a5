/*
 * Opens the product list once for each of two types. For each, it waits for the server's rows,
 * checks the page title and the name in row 1, and taps that row to check the detail intent. It
 * then binds the same holder to a product that has only an id, checking that binding clears the
 * previous product's name, price and image instead of leaving them on a reused row.
 */
package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.R;
import com.norlerel.customer.adapter.MultiTypeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductListActivityTest extends AppTest {

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTypeListsItsProductsFromTheServerAndATapOpensTheProduct() throws Exception {
        // Each case holds the type extra, the expected title and dataType, the name shown at
        // position 1, and the productId that row opens.
        String[][] cases = {{"insurance", "法律保障服务", "家庭法律保障", "2"}, {"unlawsuit", "非诉讼业务", "律师函", "4"}};
        for (String[] c : cases) {
            ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                    new Intent().putExtra("type", c[0])).setup().get();
            RecyclerView rv = list.findViewById(R.id.product_rv);
            // Needs more than one child, because position 1 is read below.
            waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 1);
            assertEquals(c[1], list.getPageTitle());
            RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(1);
            assertEquals(c[2], ((TextView) second.itemView.findViewById(R.id.product_name)).getText().toString());

            second.itemView.performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(c[3], detail.getStringExtra("productId"));
            assertEquals(c[1], detail.getStringExtra("dataType"));

            // A reused row bound to a product without name, price or picture keeps none of its last product's.
            MultiTypeAdapter adapter = (MultiTypeAdapter) rv.getAdapter();
            // Builds an item of the same class as position 0 from JSON with only an id, and
            // appends it.
            adapter.add(new Gson().fromJson("{\"id\":\"9\"}", adapter.getItem(0).getClass()));
            // Binds the new last item into row 1's existing holder, as a recycled view would be
            // bound.
            adapter.onBindViewHolder(second, adapter.getItemCount() - 1);
            // The concatenation is empty only if both the name and the price were cleared.
            assertEquals("", text(second, R.id.product_name) + text(second, R.id.product_price));
            // The image controller must no longer refer to a product picture path from the earlier
            // binding.
            assertFalse(((SimpleDraweeView) second.itemView.findViewById(R.id.product_img)).getController().toString().contains("/img/product_"));
        }
    }
}
