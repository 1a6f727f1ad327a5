/*
 * Grid click handler for the emoji picker. It inserts the picked emoji into the message box, or
 * deletes backwards when the delete item is picked. Deletion removes a whole bracketed emoji token
 * when the text just before the cursor is a known key, otherwise one character.
 */
package com.norlerel.customer.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.easemob.adapter.ExpressionAdapter;
import com.norlerel.customer.easemob.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity chatActivity;
    final ExpressionAdapter adapter;

    ExpressionClickListener(ChatActivity activity, ExpressionAdapter expressionAdapter) {
        chatActivity = activity;
        adapter = expressionAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Each item is either the name of a public static field of SmileUtils or the delete
        // marker.
        String text = adapter.getItem(position);
        try
        {
            // 输入框隐藏时不处理表情输入
            if(chatActivity.messageEditText.getVisibility() == View.VISIBLE)
            {
                if(text != "delete_expression")
                {
                    // The item name is looked up by reflection on SmileUtils. The static field's
                    // value, read with a null receiver, is turned into image text. An unknown name
                    // throws and is silently ignored by the catch below.
                    Class clazz = Class.forName("com.norlerel.customer.easemob.utils.SmileUtils");
                    Field field = clazz.getField(text);
                    String emoji = (String)field.get(null);
                    CharSequence smiledText = SmileUtils.getSmiledText(chatActivity, emoji);
                    chatActivity.messageEditText.append(smiledText);
                } else
                if(!TextUtils.isEmpty(chatActivity.messageEditText.getText()))
                {
                    // With the cursor at 0 there is nothing before it, so nothing is deleted.
                    int selectionStart = chatActivity.messageEditText.getSelectionStart();
                    if(selectionStart > 0)
                    {
                        String input = chatActivity.messageEditText.getText().toString();
                        String textBefore = input.substring(0, selectionStart);
                        // Example: text "ab[k]" with the cursor at 5 gives bracketIndex 2 and
                        // token "[k]". If that is a key, delete(2,5) leaves "ab"; otherwise
                        // delete(4,5) leaves "ab[k".
                        int bracketIndex = textBefore.lastIndexOf("[");
                        if(bracketIndex != -1)
                        {
                            String token = textBefore.substring(bracketIndex, selectionStart);
                            if(SmileUtils.containsKey(token))
                                chatActivity.messageEditText.getEditableText().delete(bracketIndex, selectionStart);
                            else
                                chatActivity.messageEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                        } else
                        {
                            // Without any '[' before the cursor, only the one character to its
                            // left is removed.
                            chatActivity.messageEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }
            }
        }
        catch(Exception exception) { }
    }
}
