// Stand-in for the NetEase NIM UIKit session screens (P2P and team chat) written for this project.
package com.netease.nim.uikit.business.session;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

/**
 * One chat (extras EXTRA_ACCOUNT: the other account or the team id, EXTRA_TYPE: its
 * SessionTypeEnum): the session's history, a text field and 发送, over MsgService. While the
 * screen is in front, the session is kept read. Views are built in code (the library has no res).
 */
public class SessionActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    private String sessionId;
    private SessionTypeEnum sessionType;
    private boolean inFront;
    private LinearLayout history;
    private ScrollView scroll;

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                if (m.getSessionType() == sessionType && sessionId.equals(m.getSessionId())) show(m);
            }
            if (inFront) NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        history = new LinearLayout(this);
        history.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(this);
        scroll.addView(history);
        final EditText text = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send(text));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        // Loads only the newest 100 messages, once, with no way to page back to older ones. Each
        // row shows only getContent() as text, so pictures and custom attachments get no view of
        // their own. The real UIKit session screen loads older history on demand and draws each
        // message type in its own layout.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, sessionType, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                if (messages != null) for (IMMessage m : messages) show(m);
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    private void send(final EditText text) {
        if (text.getText().toString().trim().isEmpty()) return;
        final IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text.getText().toString());
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == NimHub.CODE_SUCCESS) {
                    show(message);
                    text.setText("");
                } else {
                    Toast.makeText(SessionActivity.this, "发送失败(" + code + ")", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void show(IMMessage message) {
        TextView row = new TextView(this);
        row.setText(message.getContent());
        row.setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        row.setPadding(24, 12, 24, 12);
        history.addView(row, new LinearLayout.LayoutParams(-1, -2));
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        inFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }
}
