/*
 * Handles a tap in the question-type list. A logged-out user is sent to the login screen. A
 * logged-in user opens either reservation information or the cooperation screen, depending on the
 * tapped item's classId.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.CustomerApplication;

class QuestionTypeSelectClickListener implements AdapterView.OnItemClickListener {

    final QuestionTypeSelectActivity activity;

    QuestionTypeSelectClickListener(QuestionTypeSelectActivity questionTypeSelectActivity) {
        this.activity = questionTypeSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Login is checked through the static loggedIn flag. When it is false, the tapped row is
        // ignored and the login screen opens without extras.
        if(CustomerApplication.loggedIn){
            // Class id "0" opens reservation information with the username as "userId". Any other
            // id opens the cooperation screen with "classid" and "title" via
            // startActivityForResult with request code 0. A null classId throws here.
            if(QuestionTypeSelectActivity.items.get(position).getClassId().equals("0")){
                Intent reserve = new Intent(activity, ReserveInformationActivity.class).
                        putExtra("userId", CustomerApplication.getUsername());
                activity.startActivity(reserve);
            }else{
                Intent changeIntent = new Intent();
                changeIntent.putExtra("classid", QuestionTypeSelectActivity.items.get(position).getClassId());
                changeIntent.putExtra("title", QuestionTypeSelectActivity.items.get(position).getTitle());
                changeIntent.setClass(activity, CooperationActivity.class);
                activity.startActivityForResult(changeIntent, 0);
            }
        }else{
            Intent questionLoginIntent = new Intent();
            questionLoginIntent.setClass(activity, AppLoginActivity.class);
            activity.startActivity(questionLoginIntent);
        }
    }
}
