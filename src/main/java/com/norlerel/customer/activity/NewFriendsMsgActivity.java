/*
 * Lists stored invite messages and clears the unread count of the new-friends entry. initData
 * reads the messages from InviteMessgeDao and shows them in the layout's ListView through
 * InviteMessageAdapter. It then takes the contact map from the HXSDKHelper singleton, cast to
 * DemoHXSDKHelper, and sets the unread count of its "item_new_friends" user to zero.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.InviteMessageAdapter;
import com.norlerel.customer.easemob.DemoHXSDKHelper;
import com.norlerel.customer.easemob.applib.controller.HXSDKHelper;
import com.norlerel.customer.easemob.db.InviteMessgeDao;
import com.norlerel.customer.easemob.domain.InviteMessage;
import com.norlerel.customer.easemob.domain.User;

import java.util.List;
import java.util.Map;

public class NewFriendsMsgActivity extends BaseActivity implements BaseActivity.BarBackListener {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_new_friends);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(R.string.Application_and_notify);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        listView = (ListView) findViewById(R.id.list);
        // 设置adapter
        InviteMessgeDao dao = new InviteMessgeDao(this);
        List<InviteMessage> msgs = dao.getMessagesList();
        InviteMessageAdapter adapter = new InviteMessageAdapter(this, 1, msgs);
        listView.setAdapter(adapter);
        // 把此消息置为已读

        Map<String, User> userlist = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
        // The contact map must hold an entry under "item_new_friends", because get returns null
        // for a missing key and the next line dereferences the result.
        User user = userlist.get("item_new_friends");
        user.setUnreadMsgCount(0);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
