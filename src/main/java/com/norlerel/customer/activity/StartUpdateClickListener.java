/*
 * Opens the update address with ACTION_VIEW when the update dialog's button is clicked. The system
 * picks the app that handles the address, and nothing here closes the dialog.
 */
package com.norlerel.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The update dialog's OK button: opens the new version's download address.
 */
public class StartUpdateClickListener implements View.OnClickListener {
    final Context context;
    final String updateUrl;

    public StartUpdateClickListener(Context context, String updateUrl) {
        this.context = context;
        this.updateUrl = updateUrl;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
    }
}
