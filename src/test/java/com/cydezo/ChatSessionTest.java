/*
 * Plays chats between seeded users through NIM. Messages are typed into the real SessionActivity
 * input, or arrive through NIMClient.standInReceiveText and standInSendMessageAs. They are checked
 * in the chat list FxChatActivity, the headline page, the long-press ChatHintDialogFragment and
 * the stored history from NIMClient.standInHistory. signInAs switches the current user, so one
 * test can play both sides of a chat. Names on chat rows come from the address book, which is
 * either loaded by hosting AddressFragment or seeded with contact.
 */
package com.cydezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.BaseConstant;
import com.base.widgets.HeaderBar;
import com.cydezo.ui.activity.AddressActivity;
import com.cydezo.ui.activity.FxChatActivity;
import com.cydezo.ui.activity.GroupActivity;
import com.cydezo.ui.activity.NewInteractionCreateTeamChMActivity;
import com.cydezo.ui.activity.SearchActivity;
import com.cydezo.ui.fragment.AddressFragment;
import com.cydezo.ui.weight.ChatHintDialogFragment;
import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Chats as a user has them: the chat screen, names on chat rows, pinned chats, deleting, groups. */
public class ChatSessionTest extends CydezoTestBase {
    /** 李华, the second seeded user */
    private static final String LI = "110101199003078881";
    /**
     * The IM account is LI with "im" put in front of it.
     */
    private static final String LI_IM = "im110101199003078881";

    /** The address book tab loads the server's address book into the local copy. */
    private void loadAddressBook() {
        AddressFragment book = (AddressFragment) ARouter.getInstance().build("/CydeZo/fragment").navigation();
        host(book);
        // Later lookups by name depend on the local copy, so the helper waits until the load has
        // finished.
        waitFor(book::isDataBaseReady);
    }

    private View chatList() {
        ARouter.getInstance().build("/CydeZo/ChatMessage").navigation(app());
        // follow picks up the FxChatActivity that the ARouter navigation started.
        return root(follow(FxChatActivity.class));
    }

    private static void send(SessionActivity chat, String text) {
        EditText field = first(root(chat), EditText.class);
        field.setText(text);
        tap(root(chat), "发送");
        // The field clears once the message has been sent, and the bubble is checked only after
        // that.
        waitFor(() -> field.length() == 0);
        assertTrue(shows(root(chat), text));
    }

    private static String last(String account, String sessionId, SessionTypeEnum type) {
        List<IMMessage> history = NIMClient.standInHistory(account, sessionId, type);
        // Gives the content of the newest message, and an empty history throws instead of giving
        // null.
        return history.get(history.size() - 1).getContent();
    }

    private static int unread() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    private static View dialog() {
        // getInstans returns the shared dialog, so this is the view of whichever dialog was opened
        // last.
        return ChatHintDialogFragment.Companion.getInstans().getView();
    }

    @Test
    public void zhangWritesToLiFromTheAddressBookAndLiAnswersInTheChatScreen() {
        loadAddressBook();
        // Group 4 is where the loaded address book lists 李华.
        AddressActivity group = start(AddressActivity.class, new Intent(app(), AddressActivity.class).putExtra("groupId", 4));
        waitFor(() -> shows(root(group), "李华"));
        tap(inRow(root(group), "李华", R.id.mIvChatContactIconChat));
        send(follow(SessionActivity.class), "明天上午交材料");

        signInAs(LI, LI_IM, "2");
        View list = chatList();
        // After switching to 李华, the row is named after the sender and counts one unread message.
        waitFor(() -> shows(list, "张明") && shows(list, "明天上午交材料") && unread() == 1);
        tap(list, "张明");
        SessionActivity chat = follow(SessionActivity.class);
        assertTrue(shows(root(chat), "明天上午交材料"));
        // Opening the chat marks its messages as read.
        assertEquals(0, unread());
        send(chat, "好的");
        // Read from ME_IM's side, the history with LI_IM ends with the reply.
        assertEquals("好的", last(ME_IM, LI_IM, SessionTypeEnum.P2P));

        // while the chat is open, what comes in shows there and stays read
        NIMClient.standInSendMessageAs(ME_IM, MessageBuilder.createTextMessage(LI_IM, SessionTypeEnum.P2P, "谢谢"));
        waitFor(() -> shows(root(chat), "谢谢"));
        // A message that arrives while the chat is open does not raise the unread count.
        assertEquals(0, unread());
    }

    @Test
    public void chatRowsAreNamedFromTheServersAddressBook() {
        loadAddressBook();
        NIMClient.standInReceiveText(WANG_IM, "周五交材料");
        NIMClient.standInReceiveText(LI_IM, "收到");
        View list = chatList();
        waitFor(() -> shows(list, "收到") && shows(list, "周五交材料"));
        assertTrue(shows(list, "李华") && shows(list, "王芳"));
    }

    @Test
    public void pinnedChatsShowTheirNamesOnTheHeadlinePage() {
        contact(4, "李华", LI_IM, "2", "13800000002");
        teamChat("支部群", "请准时");
        NIMClient.standInReceiveText(LI_IM, "周五开会");
        View list = chatList();
        waitFor(() -> shows(list, "李华") && shows(list, "支部群"));
        for (String chat : new String[]{"李华", "支部群"}) {
            longPress(list, chat);
            // Each chat is pinned from its own long-press dialog.
            click(dialog(), "置顶该聊天");
        }

        Fragment page = (Fragment) ARouter.getInstance().build("/PATH_DYNAMIC/path_dynamic_fragment_fx").navigation();
        Bundle args = new Bundle();
        args.putInt("id", BaseConstant.ZIXUNID);
        args.putInt("isHomeTouTiao", 1);
        page.setArguments(args);
        // The headline fragment gets the ZIXUNID id and the isHomeTouTiao flag of 1 as arguments,
        // and with them it shows the pinned chats.
        View headline = root(host(page));
        waitFor(() -> shows(headline, "周五开会") && shows(headline, "请准时"));
        assertTrue(shows(headline, "李华") && shows(headline, "支部群"));
    }

    @Test
    public void aChatIsDeletedAfterTheChatListWasOpenedAgain() {
        contact(3, "王芳", WANG_IM, "3", "13800000003");
        NIMClient.standInReceiveText(WANG_IM, "收到请回复");
        // A first chat list is fully created and destroyed before this one opens, so the deletion
        // runs in a second instance.
        Robolectric.buildActivity(FxChatActivity.class).setup().pause().stop().destroy();
        View list = chatList();
        waitFor(() -> shows(list, "王芳"));
        longPress(list, "王芳");
        click(dialog(), "删除该聊天");
        waitFor(() -> !shows(list, "王芳"));
    }

    @Test
    public void theLongPressDialogIsTitledWithTheChatPressedOnly() {
        contact(3, "王芳", WANG_IM, "3", "13800000003");
        teamChat("支部群", "群里通知");
        NIMClient.standInReceiveText(WANG_IM, "收到请回复");
        View list = chatList();
        waitFor(() -> shows(list, "王芳") && shows(list, "支部群"));
        longPress(list, "王芳");
        assertTrue(shows(dialog(), "王芳"));
        // The dialog is dismissed and the looper idled before the next press, so the second press
        // shows a fresh dialog.
        ChatHintDialogFragment.Companion.getInstans().dismiss();
        idle();
        longPress(list, "支部群");
        // The team's dialog must not keep the title of the chat pressed before it.
        assertFalse(shows(dialog(), "王芳"));
        click(dialog(), "置顶该聊天");
    }

    @Test
    public void searchFindsTheTeams() {
        NIMClient.standInCreateTeam(WANG_IM, "支部学习群", null, Collections.singletonList(ME_IM));
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class));
        search.<EditText>findViewById(R.id.mTvSearch).setText("学习");
        tap(root(search), "搜索");
        waitFor(() -> shows(root(search), "支部学习群"));
        // A team match must not also show the empty-result text.
        assertFalse(shows(root(search), "没有找到相关结果"));
    }

    @Test
    public void aCreatedGroupShowsInGroupsAndSearchAndItsChatReachesTheMembers() {
        contact(3, "王芳", WANG_IM, "3", "13800000003");
        contact(4, "李华", LI_IM, "2", "13800000002");
        GroupActivity groups = start(GroupActivity.class, new Intent(app(), GroupActivity.class).putExtra("hasShow", 2));
        // The header's right view starts the member picker, and the intent it starts is kept so
        // its result can be delivered back.
        tap(((HeaderBar) groups.findViewById(R.id.mHeaderBar)).getRightView());
        Intent request = nextStarted();
        NewInteractionCreateTeamChMActivity picker = start(NewInteractionCreateTeamChMActivity.class, request);
        waitFor(() -> shows(root(picker), "王芳") && shows(root(picker), "李华"));
        tap(find(root(picker), "王芳"));
        tap(find(root(picker), "李华"));
        tap(picker.findViewById(R.id.common_header_create_team));
        // The picker finishes once the team has been created.
        waitFor(picker::isFinishing);
        // Hands RESULT_OK back to the group list, so it shows the new team, named after its
        // members joined by a comma.
        shadowOf(groups).receiveResult(request, Activity.RESULT_OK, new Intent());
        waitFor(() -> shows(root(groups), "王芳,李华"));

        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class));
        search.<EditText>findViewById(R.id.mTvSearch).setText("王芳,");
        tap(root(search), "搜索");
        waitFor(() -> shows(root(search), "王芳,李华"));

        tap(root(groups), "王芳,李华");
        SessionActivity chat = follow(SessionActivity.class);
        send(chat, "今晚学习");
        // The team id is the account extra that the chat screen was opened with.
        String teamId = chat.getIntent().getStringExtra(SessionActivity.EXTRA_ACCOUNT);
        assertEquals("今晚学习", last(WANG_IM, teamId, SessionTypeEnum.Team));
        // Both members' histories for the team end with the sent message.
        assertEquals("今晚学习", last(LI_IM, teamId, SessionTypeEnum.Team));
    }
}
