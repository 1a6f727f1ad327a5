/*
 * Builds a full-width popup from the invoice_popup layout and hands the close view the caller's
 * listener, so what closing does is decided by the caller.
 */
package com.norlerel.customer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.norlerel.customer.R;

/**
 * 开票说明: a bottom popup with the invoicing notes; its close button runs the caller's listener.
 */
public class InvoicePopup extends PopupWindow {

    @SuppressLint("InflateParams")
    public InvoicePopup(Context context, View.OnClickListener closeListener) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.invoice_popup, null);
        contentView.findViewById(R.id.invoice_popup_close).setOnClickListener(closeListener);
        this.setContentView(contentView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // Alpha 128 of 255 gives a half-transparent black behind the content; setFocusable(true)
        // above lets the popup take key input, such as back, while it is shown.
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(128, 0, 0, 0)));
    }
}
