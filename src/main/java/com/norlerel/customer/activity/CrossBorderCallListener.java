package com.norlerel.customer.activity;

/**
 * The OK button of the dialog a tapped supplier opens: the same call as the consult button's.
 */
class CrossBorderCallListener extends ConsultCallClickListener {

    /**
     * Takes the supplier listener's activity, so that activity's dialog is the one dismissed.
     */
    CrossBorderCallListener(CrossBorderSupplierItemClickListener listener) {
        super(listener.activity);
    }
}
