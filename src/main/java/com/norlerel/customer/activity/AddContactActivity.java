/*
 * A screen with one name field. The bar's text button trims the input and rejects empty input with
 * a toast. Otherwise it saves the name, shows a progress dialog that a touch outside cannot close,
 * and runs AddContactSendRunnable, which receives this activity, on a new thread.
 */
package com.norlerel.customer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norlerel.customer.R;

/**
 * Sends a contact request, with the default reason, to the chat account typed in.
 */
public class AddContactActivity extends BaseActivity implements BaseActivity.BarBackListener, BaseActivity.BarTextListener {
    /**
     * Package-private, so the runnable, which is given this activity, can reach the name and the
     * dialog.
     */
    String searchedName;
    ProgressDialog progressDialog;
    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_contact);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(R.string.add_contact_title);
        setOnBarBackClick(this);
        setOnBarTextClick(this, R.string.add_contact_button);
    }

    @Override
    public void initData() {
        // Found in initData, which onCreate calls after initView; onTextClick relies on it being
        // set.
        nameEdit = (EditText) findViewById(R.id.add_contact_edit);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onTextClick() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showShortToast(getString(R.string.add_contact_empty));
            return;
        }
        // Saved only after the empty check, so it always holds a non-empty trimmed name.
        searchedName = name;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.chat_sending_request));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The request runs off the main thread.
        new Thread(new AddContactSendRunnable(this)).start();
    }
}
