/*
 * Binds the three text views of a paper row to its holder's fields and clears them again on
 * unbind.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class CrossBorderPaperApdater$PaperViewHolder$$ViewBinder<T extends CrossBorderPaperApdater.PaperViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, so a row layout missing any of these ids fails here with the quoted
     * field name in the error. Each cast is checked against the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.paper_name, "field 'paperName'");
        target.paperName = finder.castView(view, R.id.paper_name, "field 'paperName'");
        view = finder.findRequiredView(source, R.id.paper_downloadnum, "field 'paperDownloadnum'");
        target.paperDownloadnum = finder.castView(view, R.id.paper_downloadnum, "field 'paperDownloadnum'");
        view = finder.findRequiredView(source, R.id.paper_content, "field 'paperContent'");
        target.paperContent = finder.castView(view, R.id.paper_content, "field 'paperContent'");
    }

    /**
     * Nulls the fields so the holder no longer references the row's views.
     */
    @Override
    public void unbind(T target) {
        target.paperName = null;
        target.paperDownloadnum = null;
        target.paperContent = null;
    }
}
