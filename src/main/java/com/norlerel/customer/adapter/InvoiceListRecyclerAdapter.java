/*
 * Shows a list of invoice records on top of MultiTypeAdapter, one row per InvoiceListModel. The
 * adapter returns the same layout and the same holder class for every position, so all rows look
 * alike. Each holder binds its views through ButterKnife when it is built. bindData then copies
 * the checked flag, pay time, product name and total fee of its model into those views.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.InvoiceListModel;

import java.util.List;

/**
 * 发票列表的Adapter
 */
public class InvoiceListRecyclerAdapter extends MultiTypeAdapter<InvoiceListModel> {

    public InvoiceListRecyclerAdapter(List<InvoiceListModel> invoiceListModels) {
        super(invoiceListModels);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.invoice_list_item;
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends InvoiceListModel>> getHolderClass(int position) {
        return EvaluateListViewHolder.class;
    }

    public class EvaluateListViewHolder extends AdapterViewHolder<InvoiceListModel> {

        @Bind(R.id.invoicelist_cb)
        ImageView invoicelistCb;//选择类型

        @Bind(R.id.invoicelist_time_tv)
        TextView invoicelistTimeTv;//时间

        @Bind(R.id.invoicelist_productNum_tv)
        TextView invoicelistProductNumTv;//商品名称

        @Bind(R.id.invoicelist_totalFee_tv)
        TextView invoicelistTotalFeeTv;//总价


        public EvaluateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void bindData(Context context, InvoiceListModel dataModel) {

            // The checked flag picks between the selected and unselected picture, so the icon is
            // set again on every bind whichever way the flag goes.
            if (dataModel.isChecked()) {
                invoicelistCb.setImageResource(R.mipmap.pay_selected);
            } else {
                invoicelistCb.setImageResource(R.mipmap.pay_unselect);
            }

            // Each text is written only when the model's value is non-empty. A null or empty value
            // leaves the TextView with whatever text it already holds.
            if (!TextUtils.isEmpty(dataModel.getPayTime())) {
                invoicelistTimeTv.setText(dataModel.getPayTime());
            }

            if (!TextUtils.isEmpty(dataModel.getProductName())) {
                invoicelistProductNumTv.setText(dataModel.getProductName());
            }

            if (!TextUtils.isEmpty(dataModel.getTotalFee())) {
                invoicelistTotalFeeTv.setText(dataModel.getTotalFee());
            }
        }
    }

}
