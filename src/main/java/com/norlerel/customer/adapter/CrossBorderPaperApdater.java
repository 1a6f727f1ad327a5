/*
 * Adapter for a list of cross-border papers. Every position uses the same row layout and holder
 * class, so the list has a single view type. Each holder binds its views once when it is created.
 * Then, for each item shown, it copies the item's name, download count and content into those
 * views.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.CrossBorderPaper;

import java.util.List;

public class CrossBorderPaperApdater extends MultiTypeAdapter<CrossBorderPaper> {
    public CrossBorderPaperApdater(List<CrossBorderPaper> dataList) {
        super(dataList);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.crossborderpaper_list_item;
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends CrossBorderPaper>> getViewHolderClass(int position) {
        return PaperViewHolder.class;
    }


    public class PaperViewHolder extends AdapterViewHolder<CrossBorderPaper> {

        @Bind(R.id.paper_name)
        TextView paperName;
        @Bind(R.id.paper_downloadnum)
        TextView paperDownloadnum;
        @Bind(R.id.paper_content)
        TextView paperContent;

        public PaperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every field on each call, so a reused holder shows only the new item's text.
         */
        @Override
        protected void bindData(Context context, CrossBorderPaper item) {
            paperName.setText(item.getName());
            paperDownloadnum.setText(item.getNum());
            paperContent.setText(item.getContent());
        }
    }
}
