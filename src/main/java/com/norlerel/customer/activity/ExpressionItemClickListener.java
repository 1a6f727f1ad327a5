/*
 * Handles taps in ImChatActivity's emoji grid and edits inputEditText only while that field is
 * visible. An ordinary item is looked up by reflection and appended as smiley text. The delete
 * item removes the emoji token or the single character just before the cursor. Exceptions from the
 * lookup or the edits are caught and dropped, so the text stays as it was.
 */
package com.norlerel.customer.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.easemob.adapter.ExpressionAdapter;
import com.norlerel.customer.easemob.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final ImChatActivity activity;
    final ExpressionAdapter adapter;

    ExpressionItemClickListener(ImChatActivity imChatActivity, ExpressionAdapter expressionAdapter) {
        activity = imChatActivity;
        adapter = expressionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = adapter.getItem(position);
        try {
            if (activity.inputEditText.getVisibility() == View.VISIBLE) {
                if (item != "delete_expression") {
                    // The item is the name of a SmileUtils constant holding the emoji text
                    Field field = Class.forName("com.norlerel.customer.easemob.utils.SmileUtils").getField(item);
                    // field.get(null) reads a static field, and getSmiledText converts its value
                    // before it is appended at the end of the text, not at the cursor.
                    activity.inputEditText.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
                } else if (!TextUtils.isEmpty(activity.inputEditText.getText()))
                {
                    int selectionStart = activity.inputEditText.getSelectionStart();
                    // With the cursor at position zero there is nothing before it, so nothing is
                    // deleted.
                    if (selectionStart > 0)
                    {
                        String textBefore = activity.inputEditText.getText().toString().substring(0, selectionStart);
                        // For example, with text "hi[abc]" and the cursor at 7, the last "[" is at
                        // 2, so "[abc]" is removed whole if SmileUtils.containsKey accepts it;
                        // otherwise only the "]" at index 6 goes.
                        int bracketIndex = textBefore.lastIndexOf("[");
                        if (bracketIndex != -1)
                        {
                            // Delete a whole emoji token if one ends at the cursor, else one character
                            String token = textBefore.substring(bracketIndex, selectionStart);
                            if (SmileUtils.containsKey(token)) {
                                activity.inputEditText.getEditableText().delete(bracketIndex, selectionStart);
                            } else {
                                activity.inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                        else
                        {
                            // With no "[" before the cursor, no emoji token can end there, so one
                            // character is removed.
                            activity.inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }
}
