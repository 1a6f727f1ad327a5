/*
 * Keeps the message given at construction and builds the view in code when the dialog is first
 * created: a horizontal row holding a progress spinner and the message text.
 */
package com.norlerel.customer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中: a small dialog with a spinner and a message.
 */
public class LoadingDialog extends Dialog {

    private final String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be turned off before setContentView adds the layout, or the
        // window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
