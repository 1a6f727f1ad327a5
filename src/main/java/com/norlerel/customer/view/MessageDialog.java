/*
 * Modal prompt built on the shared dialog layout, with a title, a text line, an optional container
 * and two text buttons whose clicks this class routes itself. The four constructors differ in what
 * they show: the title-only form reveals a phone line, the four-argument form wires a radio group
 * and a description field, and the boolean forms toggle the cancel button. Callers attach behavior
 * afterward with setOkButton and setCancelButton, and onClick dispatches by view id to those
 * listeners. The dialog closes itself after a click only when cancelable is true, which only the
 * (context, boolean, String) constructor sets.
 */
package com.norlerel.customer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlerel.customer.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
	/**
	 * Set only by the (context, boolean, String) constructor; elsewhere it stays false, so button
	 * clicks leave the dialog open and the listeners must dismiss it.
	 */
	private boolean cancelable;
	private TextView cancelButton;
	private TextView okButton;
	private TextView titleText;
	private TextView contentText;
	private TextView phoneText;
	private View.OnClickListener cancelListener;
	private View.OnClickListener confirmListener;
	private RadioGroup radioGroup;
	private EditText descriptionEdit;
	private InputListener inputListener;
	private LinearLayout container;
	public MessageDialog(Context context, String title) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog);
		okButton = (TextView) findViewById(R.id.dialog_ok);
		cancelButton = (TextView) findViewById(R.id.dialog_cancle);
		cancelButton.setVisibility(View.VISIBLE);
		container = (LinearLayout) findViewById(R.id.dialog_container);
		container.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.dialog_title);
		titleText.setText(title);
		contentText = (TextView) findViewById(R.id.dialog_text);
		contentText.setVisibility(View.GONE);
		phoneText = (TextView) findViewById(R.id.phone_text);
		phoneText.setVisibility(View.VISIBLE);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		this.setCanceledOnTouchOutside(true);

	}

	/**
	 * Answer passed to InputListener: "1" by default, and RadioCheckedListener switches it between
	 * "1" and "0".
	 */
	String checkedValue = "1";

	/**
	 * Only this constructor looks up radioGroup and descriptionEdit; visible goes straight to
	 * setVisibility, so pass View.VISIBLE, INVISIBLE or GONE.
	 */
	public MessageDialog(Context context, String title, String text,
						 int visible) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog);
		okButton = (TextView) findViewById(R.id.dialog_ok);
		container = (LinearLayout) findViewById(R.id.dialog_container);
		container.setVisibility(visible);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		descriptionEdit = (EditText) findViewById(R.id.dialog_description_et);
		cancelButton = (TextView) findViewById(R.id.dialog_cancle);
		cancelButton.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(R.id.dialog_title);
		titleText.setText(title);
		contentText = (TextView) findViewById(R.id.dialog_text);
		contentText.setText(text);
		radioGroup
				.setOnCheckedChangeListener(new RadioCheckedListener(this));
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		this.setCanceledOnTouchOutside(true);

	}

	/**
	 * Uses a fixed title and keeps the content text visible for setContentText; when isShowCancel
	 * is false, the cancel button is removed from the layout.
	 */
	public MessageDialog(Context context, boolean isShowCancel) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog);
		okButton = (TextView) findViewById(R.id.dialog_ok);
		container = (LinearLayout) findViewById(R.id.dialog_container);
		container.setVisibility(View.GONE);
		cancelButton = (TextView) findViewById(R.id.dialog_cancle);
		cancelButton.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
		titleText = (TextView) findViewById(R.id.dialog_title);
		titleText.setText("温馨提示");
		contentText = (TextView) findViewById(R.id.dialog_text);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		this.setCanceledOnTouchOutside(true);

	}

	/**
	 * Here the text becomes the title, outside taps never close the dialog, and the back key
	 * closes it only when the cancel button is shown.
	 */
	public MessageDialog(Context context, boolean isShowCancel, String text) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog);
		this.cancelable = isShowCancel;
		okButton = (TextView) findViewById(R.id.dialog_ok);
		container = (LinearLayout) findViewById(R.id.dialog_container);
		container.setVisibility(View.GONE);
		cancelButton = (TextView) findViewById(R.id.dialog_cancle);
		cancelButton.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
		titleText = (TextView) findViewById(R.id.dialog_title);
		titleText.setText(text);
		contentText = (TextView) findViewById(R.id.dialog_text);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(isShowCancel);
	}

	public void setContentText(int strId) {
		contentText.setText(this.getContext().getString(strId));
	}

	public void setContentText(String text) {
		contentText.setText(text);
	}

	/**
	 * Clears the container first, so only one custom view is kept; v is detached from any current
	 * parent because addView rejects a child that already has one. This method does not change the
	 * container's visibility.
	 */
	public void setCustomView(View v) {
		container.removeAllViews();
		if (v.getParent() != null) {
			((ViewGroup) v.getParent()).removeView(v);
		}
		container.addView(v);
	}

	/**
	 * Inflates with no root, so the new view has no parent before setCustomView adds it.
	 */
	public void setCustomLayout(int layoutId) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		setCustomView(inflater.inflate(layoutId, null));
	}

	public void setCancelButton(String text, View.OnClickListener listener) {
		cancelButton.setText(text);
		cancelListener = listener;
	}

	public void setCancelButton(int textRes, View.OnClickListener listener) {
		cancelButton.setText(this.getContext().getString(textRes));
		cancelListener = listener;
	}

	public void setOkButton(String text, View.OnClickListener listener) {
		okButton.setText(text);
		confirmListener = listener;
	}

	/**
	 * An InputListener requires the four-argument constructor, since onClick reads
	 * descriptionEdit, which the other constructors leave null.
	 */
	public void setOkButton(String text, View.OnClickListener listener,
							InputListener inputListener) {
		okButton.setText(text);
		confirmListener = listener;
		this.inputListener = inputListener;
	}

	public void setOkButton(int textRes, View.OnClickListener listener) {
		okButton.setText(this.getContext().getString(textRes));
		confirmListener = listener;
	}

	public void setCancelButtonRes(int textRes, View.OnClickListener listener) {
		setCancelButton(textRes, listener);
	}

	public void setOkButtonRes(int textRes, View.OnClickListener listener) {
		setOkButton(textRes, listener);
	}

	@Override
	public void onClick(View view) {
		// Each listener receives the clicked button view; a null listener just skips that step.
		switch (view.getId()) {
			case R.id.dialog_cancle:
				if (cancelListener != null) {
					cancelListener.onClick(view);
				}
				break;
			case R.id.dialog_ok:
				// On OK the plain listener runs first, then inputListener gets checkedValue and
				// the current description text, for example "0" and whatever was typed.
				if (confirmListener != null) {
					confirmListener.onClick(view);
				}
				if (inputListener != null) {
					inputListener.onConfirmed(checkedValue, descriptionEdit
							.getText().toString());
				}
				break;
		}
		// Runs for either button, after the listeners.
		if (cancelable) {
			this.dismiss();
		}
	}

	/**
	 * Delivers the radio answer code and the free-text description when OK is pressed.
	 */
	public interface InputListener {
		void onConfirmed(String checkedValue, String description);
	}
}
