/*
 * Copies the views of MainActivity's inflated layout into its @Bind fields and sets click
 * listeners on the seven views that MainActivity's @OnClick lists. unbind later clears the same
 * twenty fields. bind looks up each id through the given Finder from source, casts it to the
 * field's declared type and stores it on target. It can therefore only run once the layout is set,
 * which MainActivity does by calling ButterKnife.bind right after setContentView. The quoted
 * description strings only feed the error raised when a view is missing or has the wrong type.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.view.MyRadioButton;
import com.norlerel.customer.view.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails the bind at
   * that view instead of leaving a null field. Fields assigned before the failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_back_btn, "field 'barBackBtn'");
    // castView casts to the type of the target field, here ImageView; a view of another class
    // under this id makes the bind fail.
    target.barBackBtn = finder.castView(view, R.id.bar_back_btn, "field 'barBackBtn'");
    view = finder.findRequiredView(source, R.id.bar_lefttext_btn, "field 'barLefttextBtn'");
    target.barLefttextBtn = finder.castView(view, R.id.bar_lefttext_btn, "field 'barLefttextBtn'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_titleimg, "field 'barTitleimg'");
    target.barTitleimg = finder.castView(view, R.id.bar_titleimg, "field 'barTitleimg'");
    view = finder.findRequiredView(source, R.id.bar_titlemark, "field 'barTitlemark'");
    target.barTitlemark = finder.castView(view, R.id.bar_titlemark, "field 'barTitlemark'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The description also names method 'onClick' because this view gets a listener as well as a
    // field.
    view = finder.findRequiredView(source, R.id.bar_img_btn, "field 'barImgBtn' and method 'onClick'");
    target.barImgBtn = finder.castView(view, R.id.bar_img_btn, "field 'barImgBtn'");
    // The listener is set on the raw view after the field is filled, and is built from this binder
    // and the target.
    view.setOnClickListener(new MainBarImgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bar_text_btn, "field 'barTextBtn' and method 'onClick'");
    target.barTextBtn = finder.castView(view, R.id.bar_text_btn, "field 'barTextBtn'");
    view.setOnClickListener(new MainBarTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_red_point, "field 'titleRedPoint'");
    target.titleRedPoint = finder.castView(view, R.id.title_red_point, "field 'titleRedPoint'");
    view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // viewpager is cast to the custom NoScrollViewPager, so the layout must declare that class
    // under this id.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.main_contain, "field 'mainContain'");
    target.mainContain = finder.castView(view, R.id.main_contain, "field 'mainContain'");
    view = finder.findRequiredView(source, R.id.menu_home, "field 'menuHome' and method 'onClick'");
    target.menuHome = finder.castView(view, R.id.menu_home, "field 'menuHome'");
    // selectInitialTab in MainActivity calls performClick on the menu tabs, which fires listeners
    // like this one.
    view.setOnClickListener(new MainMenuHomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.menu_message, "field 'menuMessage' and method 'onClick'");
    target.menuMessage = finder.castView(view, R.id.menu_message, "field 'menuMessage'");
    view.setOnClickListener(new MainMenuMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.menu_order, "field 'menuOrder' and method 'onClick'");
    target.menuOrder = finder.castView(view, R.id.menu_order, "field 'menuOrder'");
    view.setOnClickListener(new MainMenuOrderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.menu_lawyer, "field 'menuLawyer' and method 'onClick'");
    target.menuLawyer = finder.castView(view, R.id.menu_lawyer, "field 'menuLawyer'");
    view.setOnClickListener(new MainMenuLawyerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.menu_mime, "field 'menuMime' and method 'onClick'");
    target.menuMime = finder.castView(view, R.id.menu_mime, "field 'menuMime'");
    view.setOnClickListener(new MainMenuMimeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    target.unreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    view = finder.findRequiredView(source, R.id.user_red_point, "field 'userRedPoint'");
    target.userRedPoint = finder.castView(view, R.id.user_red_point, "field 'userRedPoint'");
    view = finder.findRequiredView(source, R.id.btn_container_conversation, "field 'btnContainerConversation'");
    target.btnContainerConversation = finder.castView(view, R.id.btn_container_conversation, "field 'btnContainerConversation'");
  }

  /**
   * Nulls exactly the twenty fields set in bind, so the activity holds no view references
   * afterwards. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.barBackBtn = null;
    target.barLefttextBtn = null;
    target.barTitle = null;
    target.barTitleimg = null;
    target.barTitlemark = null;
    target.titleLayout = null;
    target.barImgBtn = null;
    target.barTextBtn = null;
    target.titleRedPoint = null;
    target.commonTitleBar = null;
    target.viewpager = null;
    target.mainContain = null;
    target.menuHome = null;
    target.menuMessage = null;
    target.menuOrder = null;
    target.menuLawyer = null;
    target.menuMime = null;
    target.unreadMsgNumber = null;
    target.userRedPoint = null;
    target.btnContainerConversation = null;
  }
}
