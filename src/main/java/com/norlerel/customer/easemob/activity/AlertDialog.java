package com.norlerel.customer.easemob.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.ToastUtil;

/**
 * Asks for the reason of a contact request and sends it. Extras: "title", "toAddUsername" and
 * "editTextShow" (whether the reason can be typed; otherwise the default reason is sent).
 */
public class AlertDialog extends Activity implements View.OnClickListener {
    private EditText reasonEdit;
    private TextView okButton;
    private String toAddUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        ((TextView) findViewById(R.id.alert_title)).setText(getIntent().getStringExtra("title"));
        toAddUsername = getIntent().getStringExtra("toAddUsername");
        reasonEdit = (EditText) findViewById(R.id.alert_edit);
        reasonEdit.setVisibility(getIntent().getBooleanExtra("editTextShow", false) ? View.VISIBLE : View.GONE);
        okButton = (TextView) findViewById(R.id.alert_ok);
        okButton.setOnClickListener(this);
        findViewById(R.id.alert_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other click is the OK button.
        if (v.getId() == R.id.alert_cancel) {
            finish();
            return;
        }
        // A blank or whitespace-only reason falls back to the default reason; so does a hidden,
        // empty field.
        String reason = reasonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(reason))
            reason = getString(R.string.Add_a_friend);
        // Disabled so a second tap cannot send a second request; the screen closes when the first
        // one returns.
        okButton.setEnabled(false);
        // The request runs off the UI thread and reports back through onRequestSent.
        new Thread(new ContactRequestRunnable(this, toAddUsername, reason)).start();
    }

    /** On the UI thread: shows how the request went and closes. */
    void onRequestSent(String text) {
        ToastUtil.show(this, text);
        finish();
    }
}
