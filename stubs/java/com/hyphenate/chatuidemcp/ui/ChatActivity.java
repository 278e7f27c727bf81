// Stand-in for the Hyphenate chat SDK's chat screen: shows which conversation it was opened for.
package com.hyphenate.chatuidemcp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the chatType and userId extras as plain lines of text, with no conversation, messages or
 * input, unlike the chat screen it stands in for.
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        addLine(root, "chatType: " + getIntent().getIntExtra("chatType", 0));
        addLine(root, "userId: " + getIntent().getStringExtra("userId"));
        addLine(root, "This screen stands in for the chat service.");
        setContentView(root);
    }

    private void addLine(LinearLayout root, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        root.addView(tv);
    }
}
