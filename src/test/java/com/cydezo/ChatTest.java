/*
 * Tests the instant-messaging screens: the hub reached from the township grid, the recent-chats
 * list with its long-press menu, the chat-message screen opened by route, the system messages, and
 * the group list with its team-creation picker. Each test seeds contacts, teams or incoming
 * messages through NIMClient and the local address book first. It then drives the screens with
 * taps and waits until the expected text shows. Opened chat sessions are checked through
 * sessions(), which drains every intent started so far. As a result, each check sees only the
 * sessions opened since the previous call.
 */
package com.cydezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.widgets.HeaderBar;
import com.caltelix.ui.fragment.myself.MyselfTab2;
import com.cydezo.ui.activity.ChatActivity;
import com.cydezo.ui.activity.FxChatActivity;
import com.cydezo.ui.activity.GroupActivity;
import com.cydezo.ui.activity.MessageActivity;
import com.cydezo.ui.activity.NewInteractionCreateTeamChMActivity;
import com.cydezo.ui.activity.PostAddressActivity;
import com.cydezo.ui.fragment.ChatFragment;
import com.cydezo.ui.weight.ChatHintDialogFragment;
import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** IM: the hub, recent chats, system messages and group chats. */
public class ChatTest extends CydezoTestBase {

    /** The chat screens opened since the last call, oldest first. */
    private String sessions() {
        // nextStarted() is called until it returns null, so no started intent is left over for
        // later checks.
        List<String> opened = new java.util.ArrayList<>();
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            // Each entry is inserted at the front, which reverses the order nextStarted() hands
            // intents back. Tapping 王芳 and then 支部群 gives "[P2P:<WANG_IM>, Team:<team id>]", as
            // asserted below.
            opened.add(0, i.getSerializableExtra(SessionActivity.EXTRA_TYPE) + ":" + i.getStringExtra(SessionActivity.EXTRA_ACCOUNT));
        }
        return opened.toString();
    }

    @Test
    public void hubFromTheTownshipGridShowsItsTabsAndRefreshesOnNewMessages() {
        // The fragment is hosted in a screen, and the search covers that screen's whole window
        // rather than just the fragment's view.
        View grid = host(new MyselfTab2()).getWindow().getDecorView();
        click(grid, "互动交流");
        ChatActivity hub = follow(ChatActivity.class);
        View root = root(hub);
        // The hub counts as loaded only once all four labels are on screen: the title and the
        // three tab names.
        waitFor(() -> texts(root).containsAll(Arrays.asList("互动交流", "聊天", "通讯录", "论坛")));

        // A text arriving from 王芳's account after the hub is open must appear without reopening
        // the screen.
        NIMClient.standInReceiveText(WANG_IM, "明天上午开会");
        waitFor(() -> shows(root, "明天上午开会"));

        tap(((HeaderBar) hub.findViewById(R.id.mHeaderBar)).getRightView());
        // The header's right-hand view leads to the system-message screen.
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recentChatsOpenTheSessionAndPinOrDeleteFromTheLongPress() {
        // The contact gives 王芳's IM account a name, so her chat row shows "王芳" rather than the
        // bare account id.
        contact(2, "王芳", WANG_IM, "3", "13800000003");
        Team team = teamChat("支部群", "群里通知");
        NIMClient.standInReceiveText(WANG_IM, "收到请回复");
        ChatFragment chats = new ChatFragment();
        host(chats);
        View root = chats.getView();
        // The list is ready only when both chats and 王芳's latest text are shown.
        waitFor(() -> shows(root, "王芳") && shows(root, "支部群") && shows(root, "收到请回复"));

        tap(root, "王芳");
        tap(root, "支部群");
        assertEquals("[P2P:" + WANG_IM + ", Team:" + team.getId() + "]", sessions());

        longPress(root, "王芳");
        // The dialog instance is read back from the companion's getInstans() after the long press,
        // since the long press is what creates it.
        View dialog = ChatHintDialogFragment.Companion.getInstans().getView();
        assertTrue(shows(dialog, "王芳"));
        click(dialog, "置顶该聊天");
        // pinned() gives -1 when no recent contact matches, so a value of 1 proves the pin reached
        // 王芳's recent contact.
        assertEquals(1L, pinned());

        longPress(root, "王芳");
        click(ChatHintDialogFragment.Companion.getInstans().getView(), "删除该聊天");
        // Deleting removes 王芳's row only; the team chat must stay listed.
        waitFor(() -> !shows(root, "王芳"));
        assertTrue(shows(root, "支部群"));

        tap(root, "通讯录");
        assertEquals(PostAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The pin tag of the chat with 王芳, as the IM stand-in keeps it. */
    private static long pinned() {
        // A one-element array lets the anonymous callback write the result; -1 stays if no contact
        // matches.
        long[] tag = {-1};
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> list, Throwable e) {
                        for (RecentContact c : list) {
                            if (c.getContactId().equals(WANG_IM)) tag[0] = c.getTag();
                        }
                    }
                });
        // The query's callback runs only once the main looper is idled, so the tag is read after
        // this.
        idle();
        return tag[0];
    }

    @Test
    public void messageScreenOfTheOtherModulesListsTheChats() {
        // The team has no message yet, so the list starts out empty and shows 暂无数据.
        Team team = NIMClient.standInCreateTeam(WANG_IM, "党建群", null, Collections.singletonList(ME_IM));
        ARouter.getInstance().build("/CydeZo/ChatMessage").navigation(app());
        FxChatActivity screen = follow(FxChatActivity.class);
        View root = root(screen);
        waitFor(() -> shows(root, "暂无数据"));

        // The message is sent into the team as 王芳, and that message is what makes the team appear
        // in the list.
        NIMClient.standInSendMessageAs(WANG_IM, MessageBuilder.createTextMessage(team.getId(), SessionTypeEnum.Team, "今晚学习"));
        waitFor(() -> shows(root, "党建群") && shows(root, "今晚学习"));
        tap(root, "党建群");
        assertEquals("[Team:" + team.getId() + "]", sessions());
    }

    @Test
    public void systemMessagesAreListed() {
        MessageActivity messages = start(MessageActivity.class, new Intent(app(), MessageActivity.class));
        // No messages are seeded in this test; the screen's own load must bring both the heading
        // and the entries.
        waitFor(() -> shows(root(messages), "系统消息") && shows(root(messages), "学习提醒"));
        assertTrue(shows(root(messages), "欢迎使用"));
    }

    @Test
    public void groupsListTheTeamsAndCreateOneFromThePickedMembers() {
        contact(2, "王芳", WANG_IM, "3", "13800000003");
        contact(1, "赵刚", "im-zhao", "2", "13800000010");
        Team team = NIMClient.standInCreateTeam(WANG_IM, "组织科群", null, Collections.singletonList(ME_IM));
        // The extra "hasShow" = 2 is passed as the group screen expects it.
        GroupActivity groups = start(GroupActivity.class, new Intent(app(), GroupActivity.class).putExtra("hasShow", 2));
        waitFor(() -> shows(root(groups), "组织科群"));
        tap(root(groups), "组织科群");
        assertEquals("[Team:" + team.getId() + "]", sessions());

        tap(((HeaderBar) groups.findViewById(R.id.mHeaderBar)).getRightView());
        NewInteractionCreateTeamChMActivity picker = follow(NewInteractionCreateTeamChMActivity.class);
        View root = root(picker);
        waitFor(() -> shows(root, "王芳") && shows(root, "赵刚"));
        // Creating with nobody picked is refused with a toast, and the picker stays open.
        tap(picker.findViewById(R.id.common_header_create_team));
        assertEquals("请选择至少一个群成员", toast());

        tap(find(root, "王芳"));
        tap(picker.findViewById(R.id.common_header_create_team));
        // After one member is picked, creation finishes the picker with RESULT_OK and a toast
        // beginning 创建成功.
        waitFor(picker::isFinishing);
        assertTrue(toast().startsWith("创建成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
