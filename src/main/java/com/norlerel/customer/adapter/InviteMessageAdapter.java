/*
 * Fills the invitation list. Each row shows the sender, a reason or status text, and agree and
 * refuse buttons while the request is pending. Sender names and avatars come from the local user
 * table, with a server lookup when the sender is missing. Agree and refuse clicks reach
 * acceptInvitation or refuseInvitation, which show a progress dialog and run a task on a new
 * thread; that task's handlers update the row and save the new status through messageDao.
 */
package com.norlerel.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.easemob.db.InviteMessgeDao;
import com.norlerel.customer.easemob.domain.InviteMessage;
import com.norlerel.customer.model.UserModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;
import com.easemob.util.NetUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class InviteMessageAdapter extends ArrayAdapter<InviteMessage> {

  /**
   * Package-private so the success handlers can save status changes through it.
   */
  InviteMessgeDao messageDao;
  /**
   * Used for resources, inflation and dialogs; the background tasks cast it to Activity to reach
   * the UI thread, so it must be one.
   */
  Context context;
  private RequestQueue requestQueue;
  private String personalInfoUrl;
  private String tolawyerId;
  String headUrl;
  String nickName;
  String email;

  /**
   * Takes the request queue from the application once; messageDao is built from the same context.
   */
  public InviteMessageAdapter(Context cxt, int textViewResourceId, List<InviteMessage> objects) {
    super(cxt, textViewResourceId, objects);
    context = cxt;
    messageDao = new InviteMessgeDao(cxt);
    requestQueue = CustomerApplication.requestQueue;
  }

  /**
   * Binds one row. A new row view is inflated and its children are cached in a ViewHolder kept as
   * the tag, while a recycled view reuses that holder. A null item returns the row unchanged, and
   * the status decides which state views show and whether they respond to clicks.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = View.inflate(context, R.layout.row_invite_msg, null);
      holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
      holder.messageView = (TextView) convertView.findViewById(R.id.message);
      holder.nameView = (TextView) convertView.findViewById(R.id.name);
      holder.stateView = (TextView) convertView.findViewById(R.id.user_state);
      holder.secondaryStateView = (TextView) convertView.findViewById(R.id.user_state1);
      holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.ll_group);
      holder.groupNameView = (TextView) convertView.findViewById(R.id.tv_groupName);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    final String strAgree = context.getResources().getString(R.string.Has_agreed_to_your_friend_request);
    final String strBeRefused = context.getResources().getString(R.string.Has_refused_your_friend_request);
    final String stragree = context.getResources().getString(R.string.agree);
    final String strrefuse = context.getResources().getString(R.string.refuse);
    final String strInviter = context.getResources().getString(R.string.Request_to_add_you_as_a_friend);
    final String strGroup = context.getResources().getString(R.string.Apply_to_the_group_of);
    final String strAgreed = context.getResources().getString(R.string.Has_agreed_to);
    final String strRefuse = context.getResources().getString(R.string.Has_refused_to);
    // 获取item
    final InviteMessage msg = getItem(position);
    if (msg != null) {
      if (msg.getGroupId() != null) { // 显示群聊提示
        holder.groupLayout.setVisibility(View.VISIBLE);
        holder.groupNameView.setText(msg.getGroupName());
      } else {
        holder.groupLayout.setVisibility(View.GONE);
      }
      // A non-empty reason is shown here; pending rows without one get a default text further
      // down.
      if (!TextUtils.isEmpty(msg.getReason())) {
        holder.messageView.setText(msg.getReason());
      }

      // Looks up the sender by id in the local LitePal user table, during each bind on the UI
      // thread.
      List<UserModel> user =
          DataSupport.where("user_id = ?", msg.getFrom()).find(UserModel.class);
      // For a sender not stored locally, it requests the profile from the server and hands the
      // name and avatar views to the callback.
      if (user.size() == 0) {
        loadLawyerInfo(msg.getFrom(), holder.nameView, holder.avatar);
      } else {
        // Falls back to the sender id when the stored nickname is empty; an empty head URL leaves
        // the avatar as it was.
        if (!TextUtils.isEmpty(user.get(0).getNick_name())) {
          holder.nameView.setText(user.get(0).getNick_name());
        } else {
          holder.nameView.setText(msg.getFrom());
        }
        if (!TextUtils.isEmpty(user.get(0).getUser_head())) {
          holder.avatar.setImageURI(Uri.parse(user.get(0).getUser_head()));
        }
      }

      // For BEAGREED and BEREFUSED, both state views become invisible but keep their layout space,
      // and the message text is overwritten.
      if (msg.getStatus() == InviteMessage.InviteMesageStatus.BEAGREED) {
        holder.stateView.setVisibility(View.INVISIBLE);
        holder.secondaryStateView.setVisibility(View.INVISIBLE);
        holder.messageView.setText(strAgree);
        Logger.log(strAgree);
      } else if (msg.getStatus() == InviteMessage.InviteMesageStatus.BEREFUSED) {
        holder.stateView.setVisibility(View.INVISIBLE);
        holder.secondaryStateView.setVisibility(View.INVISIBLE);
        holder.messageView.setText(strBeRefused);
        Logger.log(strBeRefused);
      } else if (msg.getStatus() == InviteMessage.InviteMesageStatus.BEINVITEED
          || msg.getStatus() == InviteMessage.InviteMesageStatus.BEAPPLYED) { // 如果是别人发出的好友请求或者入群申请
        // Pending rows re-enable both views as agree and refuse buttons, because a recycled row
        // may have been disabled by an AGREED or REFUSED bind.
        holder.stateView.setVisibility(View.VISIBLE);
        holder.stateView.setEnabled(true);
        holder.stateView.setText(stragree);
        holder.secondaryStateView.setVisibility(View.VISIBLE);
        holder.secondaryStateView.setEnabled(true);
        holder.secondaryStateView.setText(strrefuse);
        if (msg.getStatus() == InviteMessage.InviteMesageStatus.BEINVITEED) {// 好友请求
          if (TextUtils.isEmpty(msg.getReason())) {
            // 如果没写理由
            holder.messageView.setText(strInviter);
          }
        } else {// 入群申请
          if (TextUtils.isEmpty(msg.getReason())) {
            // For example, a group named Team gives the apply text followed directly by Team, with
            // no space added.
            holder.messageView.setText(strGroup + msg.getGroupName());
          }
        }
        // 设置点击事件
        holder.stateView.setOnClickListener(new AgreeClickListener(this,holder,msg));
        holder.secondaryStateView.setOnClickListener(new RefuseClickListener(this,holder,msg));
      } else if (msg.getStatus() == InviteMessage.InviteMesageStatus.AGREED) {
        Logger.log("agreed");
        // This is the final state: the agree view leaves the layout and the refuse view becomes a
        // disabled label with no background, showing the agreed text.
        holder.stateView.setVisibility(View.GONE);
        holder.secondaryStateView.setVisibility(View.VISIBLE);
        holder.secondaryStateView.setTextColor(
            getContext().getResources().getColor(R.color.user_order_finish_text));
        holder.secondaryStateView.setText(strAgreed);
        holder.secondaryStateView.setBackgroundDrawable(null);
        holder.secondaryStateView.setEnabled(false);
      } else if (msg.getStatus() == InviteMessage.InviteMesageStatus.REFUSED) {
        Logger.log("refused");
        // Uses the same layout as AGREED, but with the refused text and a different color
        // resource.
        holder.stateView.setVisibility(View.GONE);
        holder.secondaryStateView.setVisibility(View.VISIBLE);
        holder.secondaryStateView.setTextColor(
            getContext().getResources().getColor(R.color.user_order_money_text));
        holder.secondaryStateView.setText(strRefuse);
        holder.secondaryStateView.setBackgroundDrawable(null);
        holder.secondaryStateView.setEnabled(false);
      }
    }

    return convertView;
  }

  /**
   * 同意好友请求或者群申请
   */
  void acceptInvitation(TextView stateView, TextView secondaryStateView, InviteMessage msg) {
    // Touching outside cannot close the dialog; the task's success or failure handler dismisses
    // it.
    final ProgressDialog pd = new ProgressDialog(context);
    final String strAgree = context.getResources().getString(R.string.Are_agree_with);
    final String strAgreed = context.getResources().getString(R.string.Has_agreed_to);
    final String strFailure = context.getResources().getString(R.string.Agree_with_failure);
    pd.setMessage(strAgree);
    pd.setCanceledOnTouchOutside(false);
    pd.show();

    // Argument order matters: the secondary view gets the agreed text and is disabled, and the
    // first state view is the one hidden.
    new Thread(new AcceptInvitationTask(this,msg,pd,secondaryStateView,strAgreed,stateView,strFailure)).start();
  }

  /**
   * 拒绝好友请求或者群申请
   */
  final void refuseInvitation(TextView stateView, TextView secondaryStateView,InviteMessage msg) {
    // Mirrors acceptInvitation with the refuse texts and the same dialog behaviour.
    final ProgressDialog pd = new ProgressDialog(context);
    final String strRefusing = context.getResources().getString(R.string.refuse_with);
    final String strRefused = context.getResources().getString(R.string.Has_refused_to);
    final String strFailure = context.getResources().getString(R.string.refuse_failure);
    pd.setMessage(strRefusing);
    pd.setCanceledOnTouchOutside(false);
    pd.show();

    // Uses the same argument order as the accept path: the secondary view shows the refused text
    // and the first state view is hidden.
    new Thread(new RefuseInvitationTask(this,msg,pd,secondaryStateView,strRefused,stateView,strFailure)).start();

  }

  /**
   * When offline, it only shows a toast and leaves the views as they are; otherwise it sends the
   * action, lawyer id and current application token, with a callback that holds the views.
   */
  void loadLawyerInfo(final String lawyerId, TextView nameView,
      SimpleDraweeView avatarView) {
    if (!NetUtils.hasNetwork(context)) {
      ToastUtil.show(context, context.getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
    } else {
      Map<String, String> params = new HashMap<>();
      personalInfoUrl = "http://203.0.113.10/interface/getPersonalInfo.php";
      params.put("action", "getLawyerPersonalInfo");
      params.put("lawyerId", lawyerId);
      params.put("token", CustomerApplication.token);
      HttpUtil.request(requestQueue, personalInfoUrl, params,
          new UserInfoCallback(this, lawyerId, nameView, avatarView));
    }
  }

  /**
   * Asks the server to swap the current application token; offline it only shows a toast, and the
   * response goes to TokenRefreshCallback.
   */
  public void refreshToken() {
    if (!NetUtils.hasNetwork(context)) {
      ToastUtil.show(context, context.getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
    } else {
      Map<String, String> params = new HashMap<>();
      params.put("action", "swapToken");
      params.put("token", CustomerApplication.token);
      HttpUtil.request(requestQueue, "http://203.0.113.10/interface/token.php", params,
          new TokenRefreshCallback(this));
    }
  }

  /**
   * Caches a row's child views so getView avoids repeated lookups; the private constructor keeps
   * creation inside the adapter.
   */
  static class ViewHolder {
    SimpleDraweeView avatar;
    TextView nameView;
    TextView messageView;
    TextView stateView;
    TextView secondaryStateView;
    LinearLayout groupLayout;
    TextView groupNameView;

    private ViewHolder() {}
  }

}
