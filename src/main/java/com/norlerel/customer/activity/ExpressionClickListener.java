package com.norlerel.customer.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.easemob.adapter.ExpressionAdapter;
import com.norlerel.customer.easemob.utils.SmileUtils;

import java.lang.reflect.Field;

/**
 * Inserts the tapped emoji or deletes backwards; any exception, such as an unknown field name, is
 * silently ignored.
 */
class ExpressionClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity chatActivity;
    final ExpressionAdapter adapter;

    ExpressionClickListener(ChatActivity chatActivity1, ExpressionAdapter expressionAdapter) {
        chatActivity = chatActivity1;
        adapter = expressionAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        String text = adapter.getItem(position);
        try
        {
            // 输入框隐藏时不处理表情输入
            if(chatActivity.messageEditText.getVisibility() == View.VISIBLE)
            {
                // Compares by reference, so this works only because the adapter item is the same
                // interned literal.
                if(text != "delete_expression")
                {
                    // The item text is the name of a static String field on SmileUtils, and that
                    // field's value is the emoji code to insert.
                    Class clazz = Class.forName("com.norlerel.customer.easemob.utils.SmileUtils");
                    Field fields = clazz.getField(text);
                    String str4 = (String)fields.get(null);
                    CharSequence charsequence = SmileUtils.getSmiledText(chatActivity, str4);
                    chatActivity.messageEditText.append(charsequence);
                } else
                if(!TextUtils.isEmpty(chatActivity.messageEditText.getText()))
                {
                    int i = chatActivity.messageEditText.getSelectionStart();
                    if(i > 0)
                    {
                        String str5 = chatActivity.messageEditText.getText().toString();
                        String str6 = str5.substring(0, i);
                        // Deletes a whole emoji code when the text from the last "[" to the cursor
                        // is a known key, and otherwise deletes one character. For example, with
                        // the cursor after "hi[a]" and "[a]" as a key, positions 2 to 5 are
                        // removed.
                        int j = str6.lastIndexOf("[");
                        if(j != -1)
                        {
                            String str7 = str6.substring(j, i).toString();
                            if(SmileUtils.containsKey(str7))
                                chatActivity.messageEditText.getEditableText().delete(j, i);
                            else
                                chatActivity.messageEditText.getEditableText().delete(i - 1, i);
                        } else
                        {
                            chatActivity.messageEditText.getEditableText().delete(i - 1, i);
                        }
                    }
                }
            }
        }
        catch(Exception exception) { }
    }
}
