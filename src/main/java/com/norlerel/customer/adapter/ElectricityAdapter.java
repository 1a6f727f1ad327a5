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
         * An empty name or image leaves the previous value in place. Because holders are reused, a
         * recycled row can show another item's data.
         */
        @Override
        protected void bindData(Context context, ElectricitySupplier item) {
            if (!TextUtils.isEmpty(item.getName())) {
                productName.setText(item.getName());
            }
            if (!TextUtils.isEmpty(item.getImage().replace("\\", ""))) {
                productImg.setImageURI(Uri.parse(item.getImage().replace("\\", "")));
            }
        }
    }

}
