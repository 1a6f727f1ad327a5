/*
 * Shows a list of products, each row a ProductListViewHolder built from one fixed layout. The
 * holder's constructor binds its five views through ButterKnife. bindData copies the product's
 * name and price into two of them and draws the two second-price views with a strike-through.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.Product;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ProductRecyclerAdapter extends MultiTypeAdapter<Product> {

    public ProductRecyclerAdapter(List<Product> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.product_list_item;
    }

    /**
     * Every view type uses this same holder class, matching the single layout above.
     */
    @Override
    public Class<? extends AdapterViewHolder<? extends Product>> getViewHolderClass(int viewType) {
        return ProductListViewHolder.class;
    }

    public class ProductListViewHolder extends AdapterViewHolder<Product> {
        @Bind(R.id.product_img)
        SimpleDraweeView productImg;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.product_price2)
        TextView productPrice2;
        @Bind(R.id.product_price2_title)
        TextView productPrice2Title;

        /**
         * Binding here once per holder lets bindData reuse the found views on every recycle.
         */
        public ProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(Context context, Product product) {
            // An empty name or price is shown empty, so a reused row keeps no text of its last product.
            if (!TextUtils.isEmpty(product.getProduct_name())) {
                productName.setText(product.getProduct_name());
            } else {
                productName.setText("");
            }
            if (!TextUtils.isEmpty(product.getProduct_price())) {
                productPrice.setText(product.getProduct_price());
            } else {
                productPrice.setText("");
            }
            // setFlags replaces the paint's whole flag set rather than adding to it, so these two
            // views keep only the strike-through flag. Their text is not set here.
            productPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            productPrice2Title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

}
