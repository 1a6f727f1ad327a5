/*
 * Lays out one equal-width toggle button per title and keeps a matching panel for each. A tap on a
 * tab shows that tab's panel in one shared PopupWindow below the row; tapping the open tab only
 * closes it. Whatever closes the popup, onDismiss unchecks the tab and tells the panel it is
 * hidden, so tab state and shownPanel stay in step.
 */
package com.norlerel.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.norlerel.customer.tools.Selectable;

import java.util.ArrayList;

/**
 * Row of filter tabs; a tab opens its panel below the row, the same tab or collapse() closes it.
 * Each panel implements Selectable and is told when it is shown and hidden.
 */
public class View_ExpandTabView extends LinearLayout implements View.OnClickListener, PopupWindow.OnDismissListener {
    private final ArrayList<ToggleButton> tabs = new ArrayList<>();
    private final ArrayList<View> panels = new ArrayList<>();
    private final PopupWindow popup;
    /**
     * Position of the tab whose panel is open, or -1 when none is.
     */
    private int shownPanel = -1;
    /**
     * Set again each time a panel opens, so the panel's next choice is taken.
     */
    private boolean itemClickable = true;

    public View_ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(this);
    }

    /**
     * views must hold a panel for every title, at the same position, and each panel must implement
     * Selectable.
     */
    public void setTabs(ArrayList<String> titles, ArrayList<View> views) {
        removeAllViews();
        tabs.clear();
        panels.clear();
        panels.addAll(views);
        for (int i = 0; i < titles.size(); i++) {
            ToggleButton tab = new ToggleButton(getContext());
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabs.add(tab);
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            setTitle(titles.get(i), i);
        }
    }

    /**
     * The same text is set for both toggle states so checking a tab does not change its label.
     */
    public void setTitle(String title, int position) {
        ToggleButton tab = tabs.get(position);
        tab.setTextOn(title);
        tab.setTextOff(title);
        tab.setText(title);
    }

    public String getTitle(int position) {
        return tabs.get(position).getText().toString();
    }

    public boolean getItemClickable() {
        return itemClickable;
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    /**
     * Closes the open panel, if any.
     */
    public void collapse() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Worked out before collapse(), because dismissing runs onDismiss, which resets shownPanel
        // to -1.
        boolean reopen = position != shownPanel;
        collapse();
        if (reopen) {
            shownPanel = position;
            itemClickable = true;
            // The button's own click has already flipped its state; this forces the newly opened
            // tab to show as checked.
            tabs.get(position).setChecked(true);
            popup.setContentView(panels.get(position));
            ((Selectable) panels.get(position)).onPanelShown();
            popup.showAsDropDown(this);
        }
    }

    @Override
    public void onDismiss() {
        // Guards against a dismiss when no panel is recorded as shown.
        if (shownPanel >= 0) {
            tabs.get(shownPanel).setChecked(false);
            ((Selectable) panels.get(shownPanel)).onPanelHidden();
            shownPanel = -1;
        }
    }
}
