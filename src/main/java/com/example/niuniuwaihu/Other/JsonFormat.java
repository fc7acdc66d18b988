/*
 * Pretty-prints a JSON string and logs long text in pieces. format walks the characters once and
 * breaks lines after opening brackets and commas and before closing brackets, taking six spaces of
 * indent per nesting level from getIndent. Quoted strings are copied through untouched, and
 * isDoubleSerialBackslash tells a closing quote from an escaped one. i splits a message into
 * chunks sized from the tag length and writes each one with Log.i.
 */
package com.example.niuniuwaihu.Other;

import android.util.Log;

public class JsonFormat {


    /**
     * One indent step of six spaces, also put in front of the final chunk in i.
     */
    private final static String indent = "      ";

    /**
     * 格式化json数据
     */
    public static String format(String jsonStr) {
        // Example: {"a":[1,2]} becomes "{", then "a":[ at one indent, then 1, and 2 each at two
        // indents, then ] at one indent and } at none. Colons, existing whitespace and other
        // characters are copied as they are. Any exception, such as the one from a null input, is
        // printed, and the input is returned unchanged.
        try {
            int level = 0;
            StringBuilder jsonForMatStr = new StringBuilder();
            char[] jsonChar = jsonStr.toCharArray();
            for (int i = 0; i < jsonChar.length; ++i) {
                switch (jsonChar[i]) {
                    case '{':
                    case '[':
                        jsonForMatStr.append(jsonChar[i]).append('\n').append(getIndent(++level));
                        break;
                    case '}':
                    case ']':
                        // With more closers than openers, level goes below zero, and getIndent then
                        // adds no indent.
                        jsonForMatStr.append('\n').append(getIndent(--level)).append(jsonChar[i]);
                        break;
                    case ',':
                        jsonForMatStr.append(',').append('\n').append(getIndent(level));
                        break;
                    case '"':
                        jsonForMatStr.append(jsonChar[i]);
                        // Copies the string body; with no closing quote it copies to the end of
                        // the input, and the outer loop then ends.
                        do {
                            ++i;
                            if (i < jsonChar.length) {
                                // A quote closes the string only after an even number of
                                // backslashes. In a\"b it follows one and stays inside; in a\\" it
                                // follows two and closes.
                                if (jsonChar[i] == '"' && isDoubleSerialBackslash(jsonChar, i - 1)) {
                                    jsonForMatStr.append(jsonChar[i]);
                                    break;
                                }
                                jsonForMatStr.append(jsonChar[i]);
                            }
                        } while (i < jsonChar.length);
                        break;
                    default:
                        jsonForMatStr.append(jsonChar[i]);
                        break;
                }
            }
            return jsonForMatStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }


    /**
     * 判断当前 “\” 是否是双数，单数的话，该引号会视为普通字符串
     */
    private static boolean isDoubleSerialBackslash(char[] jsonChar, int index) {
        // Counts backslashes walking left from index and stops at the array start or at the first
        // other character.
        int count = 0;
        while (true) {
            if (index <= -1) {
                return count % 2 == 0;
            }
            if (jsonChar[index] != '\\') {
                return count % 2 == 0;
            }
            count++;
            index--;
        }
    }

    private static String getIndent(final int level) {
        StringBuilder levelStr = new StringBuilder();
        for (int levelI = 0; levelI < level; levelI++) {
            levelStr.append(indent);
        }
        return levelStr.toString();
    }

    /**
     * 长Log传递
     *
     * @param msg  参数
     */
    public static void i(String tag, String msg) {
        // Example: with tag "T" the chunk size is 2000, so a 4500-character message logs as 2000,
        // 2000, then the last 500 with the six-space indent in front.
        int max_str_length = 2001 - tag.length();
        while (msg.length() > max_str_length) {
            Log.i(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        msg = indent + msg;
        Log.i(tag, msg);
    }
}
