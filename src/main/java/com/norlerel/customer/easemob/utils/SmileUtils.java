package com.norlerel.customer.easemob.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.norlerel.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat emojis. A message carries an emoji as its text token, e.g. "[微笑]"; each public field
 * holds one token and is named like the emoji's drawable (the emoji grid lists the field names).
 */
public class SmileUtils {
    public static final String ee_1 = "[微笑]";
    public static final String ee_2 = "[大笑]";
    public static final String ee_3 = "[眨眼]";
    public static final String ee_4 = "[害羞]";
    public static final String ee_5 = "[惊讶]";
    public static final String ee_6 = "[难过]";
    public static final String ee_7 = "[大哭]";
    public static final String ee_8 = "[生气]";
    public static final String ee_9 = "[疑问]";
    public static final String ee_10 = "[赞]";
    public static final String ee_11 = "[握手]";
    public static final String ee_12 = "[鲜花]";
    public static final String ee_13 = "[爱心]";

    /**
     * LinkedHashMap keeps the insertion order, so tokens are matched in the order they are listed
     * below.
     */
    private static final Map<String, Integer> emoticons = new LinkedHashMap<String, Integer>();

    static {
        // Each token maps to the drawable with the same name as its field. The emoji grid depends
        // on that match.
        emoticons.put(ee_1, R.drawable.ee_1);
        emoticons.put(ee_2, R.drawable.ee_2);
        emoticons.put(ee_3, R.drawable.ee_3);
        emoticons.put(ee_4, R.drawable.ee_4);
        emoticons.put(ee_5, R.drawable.ee_5);
        emoticons.put(ee_6, R.drawable.ee_6);
        emoticons.put(ee_7, R.drawable.ee_7);
        emoticons.put(ee_8, R.drawable.ee_8);
        emoticons.put(ee_9, R.drawable.ee_9);
        emoticons.put(ee_10, R.drawable.ee_10);
        emoticons.put(ee_11, R.drawable.ee_11);
        emoticons.put(ee_12, R.drawable.ee_12);
        emoticons.put(ee_13, R.drawable.ee_13);
    }

    /** The text with each emoji token shown as its image. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Spans go on a new SpannableString, so the text passed in is left unchanged.
        Spannable spannable = new SpannableString(text);
        // Searches the plain String, whose indices are the same as the spannable's.
        String plain = text.toString();
        for (Map.Entry<String, Integer> emoticon : emoticons.entrySet()) {
            // Every occurrence gets its own ImageSpan. The search restarts at end, so matches
            // never overlap.
            int start = plain.indexOf(emoticon.getKey());
            while (start != -1) {
                int end = start + emoticon.getKey().length();
                // EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not covered by the image.
                spannable.setSpan(new ImageSpan(context, emoticon.getValue()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = plain.indexOf(emoticon.getKey(), end);
            }
        }
        return spannable;
    }

    /** Whether key is an emoji token. */
    public static boolean containsKey(String key) {
        // Exact match only; text that merely contains a token returns false.
        return emoticons.containsKey(key);
    }
}
