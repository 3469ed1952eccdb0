/*
 * Exercises the address book against its local database copy, in which AddressBookBean rows are
 * groups and AddressBookInfo rows are contacts, each persisted with save(). Tests seed contacts
 * through the contact helper of CydezoTestBase, start or host a screen, wait for rows to show, tap
 * by text, and then check the next started intent or the last toast. Chat taps lead to the NIM
 * SessionActivity with the contact's IM account as EXTRA_ACCOUNT. A contact whose account is ME_IM
 * is refused a chat, as is one with an empty account.
 */
package com.cydezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.dao.AddressBookBean;
import com.base.dao.AddressBookInfo;
import com.cydezo.ui.activity.AddressActivity;
import com.cydezo.ui.activity.GroupActivity;
import com.cydezo.ui.activity.PersonalDetailsActivity;
import com.cydezo.ui.activity.SearchActivity;
import com.cydezo.ui.activity.YellowPhoneActivity;
import com.cydezo.ui.fragment.AddressFragment;
import com.netease.nim.uikit.business.session.SessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The address book: the organisation tree, a group's contacts, the contact card and the search. */
public class AddressBookTest extends CydezoTestBase {

    @Test
    public void homeAddressBookRouteShowsTheTreeAndOpensItsEntries() {
        // The route resolves to a Fragment, which is cast to AddressFragment to reach
        // isDataBaseReady.
        Fragment tab = (Fragment) ARouter.getInstance().build("/CydeZo/fragment").navigation();
        AddressFragment book = (AddressFragment) tab;
        host(book);
        View root = book.getView();
        // The wait covers both the top-level rows and the end of the database load, because taps
        // made before the load ends behave differently.
        waitFor(() -> shows(root, "县委组织部") && shows(root, "城关镇") && book.isDataBaseReady());
        // Child groups stay hidden until their parent row is tapped to expand it.
        assertFalse(shows(root, "组织科"));

        tap(root, "县委组织部");
        waitFor(() -> shows(root, "组织科"));
        tap(root, "组织科");
        Intent group = nextStarted();
        assertEquals(AddressActivity.class.getName(), group.getComponent().getClassName());
        // The child group opens AddressActivity with its groupId, here 2.
        assertEquals(2, group.getIntExtra("groupId", 0));

        tap(root, "搜索");
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root, "群组");
        Intent groups = nextStarted();
        assertEquals(GroupActivity.class.getName(), groups.getComponent().getClassName());
        // The group list is opened with a hasShow extra of 4.
        assertEquals(4, groups.getIntExtra("hasShow", 0));
        tap(root, "黄页");
        Intent yellow = nextStarted();
        assertEquals(YellowPhoneActivity.class.getName(), yellow.getComponent().getClassName());
        assertTrue(yellow.getStringExtra("url").endsWith("lqsw_website/yellowPage.do"));

        // while a pull to refresh rewrites the local copy, groups cannot be opened
        View town = find(root, "城关镇");
        // Climbs from the label up to the nearest ancestor that has a click listener, because that
        // row, not the text view, handles the tap.
        while (!town.hasOnClickListeners()) {
            town = (View) town.getParent();
        }
        pass(600);
        ((SmartRefreshLayout) book.getView().findViewById(R.id.mRefreshLayout)).autoRefresh();
        town.performClick();
        // A tap made while the refresh runs shows this toast instead of opening the group.
        assertEquals("正在加载，请稍后点击", toast());
    }

    @Test
    public void groupContactsListTheLivingContactsAndOpenTheChat() {
        contact(7, "王芳", WANG_IM, "3", "13800000003");
        contact(7, "张明", ME_IM, "1", "13800000001");
        AddressBookInfo gone = contact(7, "赵刚", "im-zhao", "2", "13800000010");
        // A contact marked "y" as deleted must not be listed, although it stays in the same group.
        gone.setDelete("y");
        gone.save();
        AddressActivity group = start(AddressActivity.class, new Intent(app(), AddressActivity.class).putExtra("groupId", 7));
        View root = root(group);
        waitFor(() -> shows(root, "王芳") && shows(root, "张明"));
        assertFalse(shows(root, "赵刚"));

        // inRow finds the chat icon inside the named contact's row.
        tap(inRow(root, "王芳", R.id.mIvChatContactIconChat));
        assertEquals(WANG_IM, nextStarted().getStringExtra(SessionActivity.EXTRA_ACCOUNT));
        tap(inRow(root, "张明", R.id.mIvChatContactIconChat));
        // The signed-in user's own row is refused with this toast.
        assertEquals("您不能与自己进行聊天", toast());

        tap(root, "王芳");
        Intent card = nextStarted();
        assertEquals(PersonalDetailsActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the whole contact as a serializable extra.
        assertEquals("王芳", ((AddressBookInfo) card.getSerializableExtra("contactInfo")).getContactName());
    }

    @Test
    public void contactCardShowsTheContactAndRefusesChatsWithoutAnotherImAccount() {
        AddressBookBean groupRow = new AddressBookBean();
        groupRow.setGroupId(8);
        groupRow.setName("组织科");
        // The group row with id 8 lets the card show the group name for a contact in group 8.
        groupRow.save();
        AddressBookInfo wang = contact(8, "王芳", WANG_IM, "3", "13800000003");
        wang.setEmail("wang@example.com");
        PersonalDetailsActivity card = start(PersonalDetailsActivity.class,
                new Intent(app(), PersonalDetailsActivity.class).putExtra("contactInfo", wang));
        View root = root(card);
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("王芳", "组织科", "13800000003", "wang@example.com")));
        // The telephone row of the chat layout stays hidden on the contact card.
        assertEquals(View.GONE, card.findViewById(R.id.mLlChatTelephone).getVisibility());

        tap(root, "发消息");
        assertEquals(WANG_IM, nextStarted().getStringExtra(SessionActivity.EXTRA_ACCOUNT));
        tap(root, "打电话");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the contact's mobile number as a tel: URI.
        assertEquals("tel:13800000003", dial.getDataString());

        AddressBookInfo me = contact(8, "张明", ME_IM, "1", "13800000001");
        PersonalDetailsActivity own = start(PersonalDetailsActivity.class,
                new Intent(app(), PersonalDetailsActivity.class).putExtra("contactInfo", me));
        tap(root(own), "发消息");
        assertEquals("您不能与自己进行聊天", toast());
        AddressBookInfo noIm = contact(8, "赵刚", "", "2", "13800000010");
        PersonalDetailsActivity other = start(PersonalDetailsActivity.class,
                new Intent(app(), PersonalDetailsActivity.class).putExtra("contactInfo", noIm));
        tap(root(other), "发消息");
        // An empty IM account gets a different toast from a chat with oneself.
        assertEquals("未检测到云信ID", toast());
    }

    @Test
    public void searchFindsContactsByNameAndCancelsWhenEmpty() {
        contact(2, "王芳", WANG_IM, "3", "13800000003");
        contact(1, "赵刚", "im-zhao", "2", "13800000010");
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class));
        View root = root(search);
        search.<android.widget.EditText>findViewById(R.id.mTvSearch).setText("王");
        tap(root, "搜索");
        waitFor(() -> shows(root, "王芳"));
        assertFalse(shows(root, "赵刚"));
        tap(root, "王芳");
        Intent card = nextStarted();
        assertEquals(PersonalDetailsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(WANG_IM, ((AddressBookInfo) card.getSerializableExtra("contactInfo")).getAccId());

        search.<android.widget.EditText>findViewById(R.id.mTvSearch).setText("孙");
        tap(root, "搜索");
        // A name that matches nothing shows the empty-result text.
        assertTrue(shows(root, "没有找到相关结果"));
        search.<android.widget.EditText>findViewById(R.id.mTvSearch).setText("");
        tap(root, "取消");
        // Cancel with an empty box finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchFromTheBookShowsEachRowsOwnPhoneAndTheWholeCard() {
        // Creates a team owned by WANG_IM that includes ME_IM, named after the two members' names
        // joined by a comma.
        NIMClient.standInCreateTeam(WANG_IM, "王芳,李华", null, Collections.singletonList(ME_IM));
        AddressFragment book = (AddressFragment) (Fragment) ARouter.getInstance().build("/CydeZo/fragment").navigation();
        host(book);
        waitFor(book::isDataBaseReady);
        tap(book.getView(), "搜索");
        // Follows the intent that the book's search tap started, so the search runs over the data
        // the fragment loaded.
        SearchActivity search = start(SearchActivity.class, nextStarted());
        View root = root(search);
        EditText box = search.findViewById(R.id.mTvSearch);
        box.setText("李");
        tap(root, "搜索");
        // "李" matches both the contact, shown with its phone number, and the team whose name
        // contains it.
        waitFor(() -> shows(root, "李华") && shows(root, "13800000002") && shows(root, "王芳,李华"));
        // the group rows take over the contact row's view: it keeps no number
        box.setText("王芳,");
        tap(root, "搜索");
        // "王芳," matches only the team, so the contact row and its number are gone.
        waitFor(() -> shows(root, "王芳,李华") && !shows(root, "李华"));
        assertFalse(shows(root, "13800000002"));

        box.setText("赵");
        tap(root, "搜索");
        waitFor(() -> shows(root, "赵刚"));
        tap(root, "赵刚");
        PersonalDetailsActivity card = start(PersonalDetailsActivity.class, nextStarted());
        // The card shows the landline as well as the mobile number, both taken from the loaded
        // address book.
        assertTrue(texts(root(card)).containsAll(Arrays.asList("赵刚", "13800000010", "0551-1000010")));
    }
}
