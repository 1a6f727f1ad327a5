/*
 * Shows a list of orders as rows whose status badge, action buttons and click handlers depend on
 * each order's state code. The adapter supplies one layout and one holder class for every view
 * type. Each OrderViewHolder binds its views through ButterKnife in its constructor, and bindData
 * then switches on the state code before filling the fields common to every state. For the four
 * known states the click handlers are new objects built from the holder and the current OrderModel
 * on each bind, so a recycled row's buttons act on the order it now shows. OrderActionListener
 * declares a callback for each order action, and the adapter keeps the one given to its first
 * constructor.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.OrderModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderListAdapter extends MultiTypeAdapter<OrderModel> {

    /**
     * State codes compared against OrderModel.getOrderState() in bindData; the string switch
     * matches them exactly, so any other code falls to the default branch.
     */
    private static final String STATE_PENDING_PAY = "00";//订单状态：待付款
    private static final String STATE_PAID = "11";//订单状态：已付款
    private static final String STATE_FINISHED = "20";//订单状态：已结束
    private static final String STATE_CANCELLED = "90";//订单状态：已取消

    /**
     * Package-visible so code in the same package can reach it; it stays null when the second
     * constructor is used.
     */
    OrderActionListener listener;

    public interface OrderActionListener {
        void onAlreadyPaid();

        void onDeleteOrder(String orderId, int position);

        void onViewEvaluation(String orderId);

        void onConfirmOrder(String orderId, int position);

        void onExtendOrder(String orderId, String serviceIdLog);

        void onEvaluateOrder(String orderId, String lawyerId, int position);

        void onRequestInvoice(String orderId, String price, int position);

        void onShowLawyer(String lawyerId, String lawyerName, String lawyerHead);

        void onCancelOrder(String orderId, String orderState, int position);

        void onPayOrder(String orderId, String lawyerId, String productType, String productName, String totalFee, int position);

    }

    public OrderListAdapter(List<OrderModel> data, OrderActionListener orderActionListener) {
        super(data);
        this.listener = orderActionListener;
    }

    /**
     * Hands the layout id and holder class straight to MultiTypeAdapter and leaves listener null.
     */
    public OrderListAdapter(int layoutResourceId, Class<? extends AdapterViewHolder<? extends OrderModel>> viewHolderClass, List<OrderModel> data) {
        super(layoutResourceId, viewHolderClass, data);
    }

    /**
     * Every view type maps to this one row layout and, below, to one holder class, so the adapter
     * shows a single kind of row.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.order_list_item;
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends OrderModel>> getViewHolderClass(int viewType) {
        return OrderViewHolder.class;
    }

    public class OrderViewHolder extends AdapterViewHolder<OrderModel> {

        /**
         * Keeps a reference to the enclosing adapter so code given this holder can reach it,
         * including its listener field.
         */
        final OrderListAdapter adapter = OrderListAdapter.this;

        @Bind(R.id.order_head_layout)
        RelativeLayout orderHeadLayout;
        @Bind(R.id.order_delete_iv)
        ImageView order_delete_iv;

        @Bind(R.id.order_id_title)
        TextView order_id_title;
        @Bind(R.id.order_id_text)
        TextView order_id_text;
        @Bind(R.id.order_status_text)
        TextView order_status_text;

        @Bind(R.id.order_avata_img)
        SimpleDraweeView order_avata_img;
        @Bind(R.id.order_lawyer_name_text)
        TextView order_lawyer_name_text;

        @Bind(R.id.order_content_title)
        TextView order_content_title;
        @Bind(R.id.order_content_text)
        TextView order_content_text;

        @Bind(R.id.order_time_title)
        TextView order_time_title;
        @Bind(R.id.order_finish_text)
        TextView order_finish_text;
        @Bind(R.id.order_start_title)
        TextView order_start_title;
        @Bind(R.id.order_start_text)
        TextView order_start_text;

        @Bind(R.id.money_unit)
        TextView money_unit;
        @Bind(R.id.order_price_text)
        TextView order_price_text;
        @Bind(R.id.order_price_title)
        TextView order_price_title;

        @Bind(R.id.order_btn_1)
        TextView order_btn_1;
        @Bind(R.id.order_btn_2)
        TextView order_btn_2;
        @Bind(R.id.order_btn_3)
        TextView order_btn_3;

        /**
         * Views are looked up once per holder here, so bindData only updates views already found.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null state code makes the string switch throw NullPointerException. Each known state
         * sets the badge text and color, shows or hides the three buttons, and gives every visible
         * button a fresh listener. An unknown state changes none of these, so a reused row keeps
         * what its previous order set.
         */
        @Override
        protected void bindData(Context context, final OrderModel model) {
            /**
             * 订单状态：
             00待付款，11已付款，20订单已结束，90订单已取消
             */
            switch (model.getOrderState()) {
                case STATE_PENDING_PAY: {
                    order_status_text.setText(getContext().getString(R.string.order_need_pay));
                    order_status_text.setBackgroundColor(getContext().getResources().getColor(R.color.user_order_inprogress_text));

                    // Pending payment is the only state that shows all three buttons, labelled
                    // go_to_pay, order_docancel and order_ihaspay.
                    order_btn_1.setVisibility(View.VISIBLE);
                    order_btn_2.setVisibility(View.VISIBLE);
                    order_btn_3.setVisibility(View.VISIBLE);
                    order_btn_1.setText(getContext().getString(R.string.go_to_pay));
                    order_btn_1.setOnClickListener(new OrderPayClickListener(this, model));
                    order_btn_2.setText(getContext().getString(R.string.order_docancel));
                    order_btn_2.setOnClickListener(new OrderStateClickListener(this, model));
                    order_btn_3.setText(getContext().getString(R.string.order_ihaspay));
                    // This handler is built from the holder alone, not the order.
                    order_btn_3.setOnClickListener(new OrderAlreadyPaidClickListener(this));

                    order_delete_iv.setVisibility(View.GONE);
                }
                break;
                // Paid orders hide the third button; its text and listener from an earlier binding
                // remain but cannot be reached.
                case STATE_PAID: {//已付款
                    order_status_text.setText(getContext().getString(R.string.order_haspay));
                    order_status_text.setBackgroundColor(getContext().getResources().getColor(R.color.user_order_haspay_text));

                    order_btn_1.setVisibility(View.VISIBLE);
                    order_btn_2.setVisibility(View.VISIBLE);
                    order_btn_3.setVisibility(View.GONE);
                    order_btn_1.setText(getContext().getString(R.string.order_confirm));
                    order_btn_1.setOnClickListener(new OrderConfirmClickListener(this, model));
                    order_btn_2.setText(getContext().getString(R.string.order_docancel));
                    order_btn_2.setOnClickListener(new OrderStatusClickListener(this, model));

                    order_delete_iv.setVisibility(View.GONE);
                    break;
                }
                case STATE_FINISHED: {
                    // 订单结束
                    order_status_text.setText(getContext().getString(R.string.order_finish));
                    order_status_text.setBackgroundColor(getContext().getResources().getColor(R.color.user_order_finish_text));

                    // Finished orders show just the first button. getIsCommented() picks its
                    // action: only the exact string "0" selects the evaluate handler, and any
                    // other non-null value selects viewing the evaluation.
                    order_btn_1.setVisibility(View.VISIBLE);
                    order_btn_2.setVisibility(View.GONE);
                    order_btn_3.setVisibility(View.GONE);

                    // 0: 未评价; 其他: 已评价
                    if (model.getIsCommented().equals("0")) {
                        // 去写评价
                        order_btn_1.setText(getContext().getString(R.string.order_goevaluate));
                        order_btn_1.setOnClickListener(new OrderEvaluateClickListener(this, model));
                    } else {
                        // 查看评价
                        order_btn_1.setText(getContext().getString(R.string.order_getevaluate));
                        order_btn_1.setOnClickListener(new OrderViewEvaluationClickListener(this, model));
                    }
                    order_delete_iv.setVisibility(View.GONE);
                    break;
                }
                // Cancelled orders show only the third button, set up with a delete handler.
                case STATE_CANCELLED: {
                    order_status_text.setText(getContext().getString(R.string.order_cancel));
                    order_status_text.setBackgroundColor(getContext().getResources().getColor(R.color.user_order_cancel_text));

                    order_btn_1.setVisibility(View.GONE);
                    order_btn_2.setVisibility(View.GONE);
                    order_btn_3.setVisibility(View.VISIBLE);
                    order_btn_3.setText(getContext().getString(R.string.order_delete));
                    order_btn_3.setOnClickListener(new OrderDeleteClickListener(this, model));
                    order_delete_iv.setVisibility(View.GONE);
                    break;
                }

                default:
                    break;
            }

            // The lawyer head string is used as an image address only when it has more than six
            // characters; "abc", an empty value or null falls back to the bundled default avatar.
            if (!TextUtils.isEmpty(model.getLawyerHead()) && model.getLawyerHead().length() > 6) {
                order_avata_img.setImageURI(Uri.parse(model.getLawyerHead()));
            } else {
                order_avata_img.setImageResource(R.mipmap.lawyer_head_default);
            }
            order_lawyer_name_text.setText(model.getLawyerName());
            order_id_text.setText(model.getOrderId());

            order_content_text.setText(model.getProductName());
            // Shows the fee without its last three characters, so "150.00" becomes "150". A fee
            // shorter than three characters throws StringIndexOutOfBoundsException.
            order_price_text.setText(model.getTotalFee().substring(0, model.getTotalFee().length() - 3));
            // The delete icon and the header get handlers in every state, although every handled
            // state hides the icon.
            order_delete_iv.setOnClickListener(new OrderDeleteIconClickListener(this, model));
            orderHeadLayout.setOnClickListener(new LawyerClickListener(this, model));
        }

    }


}
