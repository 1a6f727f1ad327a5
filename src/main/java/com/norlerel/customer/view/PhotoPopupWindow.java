/*
 * Popup that offers take-photo, pick-photo and cancel, spans the full width and sits on a
 * half-transparent black background (alpha 128 of 255). One listener from the caller serves all
 * three buttons, so it must tell them apart by view id. PopupTouchDismissListener dismisses the
 * popup when a tap lands above the panel.
 */
package com.norlerel.customer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlerel.customer.R;

public class PhotoPopupWindow extends PopupWindow {

    private TextView takePhotoButton;
    private TextView pickPhotoButton;
    private TextView cancelButton;
    /**
     * Package-private so PopupTouchDismissListener can find pop_layout inside it.
     */
    View contentView;

    /**
     * The layout is inflated with a null root below, which the InflateParams lint check would
     * flag.
     */
    @SuppressLint("InflateParams")
    public PhotoPopupWindow(Context context, View.OnClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.picpopup_layout, null);
        takePhotoButton=(TextView)contentView.findViewById(R.id.takePhotoBtn);
        pickPhotoButton=(TextView)contentView.findViewById(R.id.pickPhotoBtn);
        cancelButton=(TextView)contentView.findViewById(R.id.cancelBtn);
        // 设置按钮监听
        cancelButton.setOnClickListener(listener);
        pickPhotoButton.setOnClickListener(listener);
        takePhotoButton.setOnClickListener(listener);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.argb(128, 0, 0, 0));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Registered on the content view, so it receives touches over the whole inflated layout.
        contentView.setOnTouchListener(new PopupTouchDismissListener(this));
    }
}
