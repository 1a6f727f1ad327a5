/*
 * Adapter that lists electricity suppliers, using one row layout and one holder class for every
 * position. Each holder binds its image and name views once. Then, for each supplier, it fills in
 * the name and loads the image through the drawee view from the supplier's image string.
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
import com.norlerel.customer.model.ElectricitySupplier;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ElectricityAdapter extends MultiTypeAdapter<ElectricitySupplier> {
    public ElectricityAdapter(List<ElectricitySupplier> dataList) {
        super(dataList);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.electricity_list_item;
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends ElectricitySupplier>> getViewHolderClass(int position) {
        return ProductListViewHolder.class;
    }

    public class ProductListViewHolder extends AdapterViewHolder<ElectricitySupplier> {
        @Bind(R.id.product_img)
        SimpleDraweeView productImg;
        @Bind(R.id.product_name)
        TextView productName;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * An empty name or a missing or empty image is shown empty. Because holders are reused, a
         * recycled row would otherwise show another item's data.
         */
        @Override
        protected void bindData(Context context, ElectricitySupplier item) {
            if (!TextUtils.isEmpty(item.getName())) {
                productName.setText(item.getName());
            } else {
                productName.setText("");
            }
            // Backslashes are removed before both the check and the parse, so escaped slashes such
            // as \/ become /. A string made only of backslashes counts as empty.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().replace("\\", ""))) {
                productImg.setImageURI(Uri.parse(item.getImage().replace("\\", "")));
            } else {
                productImg.setImageURI((Uri) null);
            }
        }
    }

}
