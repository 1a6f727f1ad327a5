package com.norlerel.customer.tools;

/**
 * A drop-down panel of View_ExpandTabView, told when it is shown and when it is hidden.
 */
public interface Selectable {
    void onPanelShown();

    void onPanelHidden();
}
