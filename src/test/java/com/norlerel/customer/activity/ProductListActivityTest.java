package com.norlerel.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlerel.customer.AppTest;
import com.norlerel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductListActivityTest extends AppTest {

    @Test
    public void eachTypeListsItsProductsFromTheServerAndATapOpensTheProduct() throws Exception {
        String[][] cases = {{"insurance", "法律保障服务", "家庭法律保障", "2"}, {"unlawsuit", "非诉讼业务", "律师函", "4"}};
        for (String[] c : cases) {
            ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                    new Intent().putExtra("type", c[0])).setup().get();
            RecyclerView rv = list.findViewById(R.id.product_rv);
            waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 1);
            assertEquals(c[1], list.getPageTitle());
            RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(1);
            assertEquals(c[2], ((TextView) second.itemView.findViewById(R.id.product_name)).getText().toString());

            second.itemView.performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(c[3], detail.getStringExtra("productId"));
            assertEquals(c[1], detail.getStringExtra("dataType"));
        }
    }
}
