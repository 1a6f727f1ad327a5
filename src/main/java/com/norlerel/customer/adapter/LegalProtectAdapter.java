/*
 * Lists LegalProtectProduct items, each in a row built from product_list_item. Every position uses
 * that layout and ProductListViewHolder. The holder binds its views through ButterKnife in its
 * constructor, and bindData fills in name, price and picture from the product.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.LegalProtectProduct;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LegalProtectAdapter extends MultiTypeAdapter<LegalProtectProduct> {

    public LegalProtectAdapter(List<LegalProtectProduct> products) {
        super(products);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.product_list_item;
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends LegalProtectProduct>> getHolderClass(int position) {
        return ProductListViewHolder.class;
    }

    public class ProductListViewHolder extends AdapterViewHolder<LegalProtectProduct> {

        @Bind(R.id.product_img)
        SimpleDraweeView productImg;

        @Bind(R.id.product_name)
        TextView productName;

        @Bind(R.id.product_price)
        TextView productPrice;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(Context context, LegalProtectProduct dataModel) {

            // Empty values are written as an empty string rather than skipped, so a reused row
            // never keeps the previous product's text.
            if (!TextUtils.isEmpty(dataModel.getName())) {
                productName.setText(dataModel.getName());
            } else {
                productName.setText("");
            }

            // Only the price is checked for emptiness: price "99" with unit "hour" gives
            // "99/hour", and the unit is appended as it is.
            if (!TextUtils.isEmpty(dataModel.getActualPrice())) {
                productPrice.setText(dataModel.getActualPrice() + "/" + dataModel.getUnit());
            } else {
                productPrice.setText("");
            }

            // Backslashes are stripped before parsing, so a\/b.png becomes a/b.png. A null value,
            // or one that is empty after stripping, passes a null Uri so the picture is cleared.
            if (dataModel.getImage() != null && !TextUtils.isEmpty(dataModel.getImage().replace("\\", ""))) {
                productImg.setImageURI(Uri.parse(dataModel.getImage().replace("\\", "")));
            } else {
                productImg.setImageURI((Uri) null);
            }

        }
    }
}
