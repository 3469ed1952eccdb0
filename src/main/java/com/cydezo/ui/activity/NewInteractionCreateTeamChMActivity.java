/*
 * Lets the user pick contacts from the locally stored address book and create a group chat with
 * them. initView reads the intent extras and wires up the views. initData then loads contacts from
 * the LitePal table, gives each one a letter, sorts them by pinyin, drops neighbouring duplicates
 * and binds a SortAdapter. The search box narrows the list by name or pinyin, and the side bar
 * jumps to a letter while allowing for the select-all header. The header button sends the selected
 * staff ids and a short name to the presenter, and createTeamSuccess returns RESULT_OK and closes
 * the screen.
 */
package com.cydezo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.dao.AddressBookInfo;
import com.base.ui.activity.BaseMvpActivity;
import com.base.utils.ClickHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.cydezo.R;
import com.cydezo.data.protocol.ContactInfo;
import com.cydezo.injection.component.DaggerChatComponent;
import com.cydezo.injection.module.ChatModule;
import com.cydezo.presenter.CreateTeamPresenter;
import com.cydezo.presenter.view.CreateTeamView;
import com.cydezo.ui.adapter.SortAdapter;
import com.cydezo.ui.weight.CharacterParser;
import com.cydezo.ui.weight.ClearEditText;
import com.cydezo.ui.weight.MsgListItem;
import com.cydezo.ui.weight.PinyinComparator;
import com.cydezo.ui.weight.SideBar;
import com.cydezo.ui.weight.SortModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.litepal.crud.DataSupport;

/**
 * 创建(添加)群聊成员选择
 */
public class NewInteractionCreateTeamChMActivity extends BaseMvpActivity<CreateTeamPresenter>
        implements View.OnClickListener, CreateTeamView {
    /**
     * Set to this activity in initView; used for inflating the header row and for toasts.
     */
    private Context context;
    /**
     * 联系人列表
     */
    private ListView sortListView;
    /**
     * 头部
     */
    private TextView tvTitle;
    private Button btnBack;
    /**
     * 右上角 创建群
     */
    private TextView btnSubmit;
    /**
     * 右侧26个字母索引
     */
    private SideBar sideBar;
    /**
     * 显示右侧字母
     */
    private TextView dialog;
    /**
     * Null until initData runs; the side-bar listener checks for that, while filterData and create
     * need initData to have run first.
     */
    private SortAdapter adapter;
    private ClearEditText mClearEditText;
    public static final String KEY_CID = "cid";
    public static final String KEY_NAME = "name";
    public static final String KEY_SELECTED = "selected";
    private String mIniSelectedCids;
    /**
     * 名字转拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private CheckBox checkAll;
    /**
     * Select-all row added as the list's header; it is hidden while a search query is active and
     * shown again when the query is cleared.
     */
    private View choseAllView;
    private String todo = "";
    private String teamId = "";
    private MsgListItem selectedItem = null;
    /**
     * 总的联系人列表
     */
    private List<ContactInfo> contactInfos = new ArrayList<>();
    private File file = null;
    private String accId = "";

    @Override
    public int getLayoutId() {
        return R.layout.new_interaction_create_team_chose_munber;
    }

    @Override
    public void initView() {
        context = this;
        todo = getIntent().getStringExtra("toDo");
        selectedItem = (MsgListItem) getIntent().getSerializableExtra("message");
        teamId = getIntent().getStringExtra("teamId");
        mIniSelectedCids = getIntent().getStringExtra(KEY_SELECTED);
        // Must run before initData, which binds the adapter to sortListView and hands it checkAll.
        initViews();
    }

    @Override
    protected void injectComponent() {
        DaggerChatComponent.builder().activityComponent(mActivityComponent)
                .chatModule(new ChatModule())
                .build().inject(this);
        // Gives the injected presenter a reference back to this view so it can report results such
        // as createTeamSuccess.
        mPresenter.mView = this;
    }

    @Override
    public void initListener() {

    }

    private void initViews() {
        tvTitle = findViewById(R.id.common_header_name);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("选择人员");
        btnBack = findViewById(R.id.common_header_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewInteractionCreateTeamChMActivity.this.finish();
            }


        });
        btnSubmit = findViewById(R.id.common_header_create_team);
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText("创建");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only calls create when ClickHelper reports that the tap is not a quick repeat,
                // so rapid taps do not each start a request.
                if (ClickHelper.INSTANCE.isNotFastClick()) {
                    create();
                }
            }
        });
        // Inflated with no parent because it becomes a list header; its catalog view is hidden,
        // and its check box is passed to the adapter in initData.
        choseAllView = LayoutInflater.from(context).inflate(R.layout.new_interaction_create_team_chose_item, null);
        choseAllView.findViewById(R.id.catalog).setVisibility(View.GONE);
        checkAll = ((CheckBox) choseAllView.findViewById(R.id.title));
        checkAll.setText("全部");
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (adapter == null) return;
                // Gets the adapter index of the first contact under that letter, or -1 if there is
                // none. The header count is added because ListView positions include the
                // select-all row, so index 4 becomes position 5.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position + sortListView.getHeaderViewsCount());
                }

            }
        });
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                int index = position - sortListView.getHeaderViewsCount();
                // Position 0 is the select-all header and gives index -1, so clicks on it are
                // ignored here.
                if (index < 0) {
                    return;
                }
                Toast.makeText(getApplication(),
                        ((SortModel) adapter.getItem(index)).getName(),
                        Toast.LENGTH_SHORT).show();
            }
        });
        sortListView.addHeaderView(choseAllView);
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filters again on every keystroke, using the whole text in the box.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * 数据过滤，为ListView显示的数据赋值
     */
    private List<ContactInfo> filledData(List<ContactInfo> data) {
        List<ContactInfo> mSortList = new ArrayList<ContactInfo>();

        // For each contact, picks the staff name, else the nickname, else the account, converts it
        // to pinyin and keeps the uppercased first letter. For example, pinyin "zhang" gives "Z",
        // and a digit gives "#". The same ContactInfo objects are updated and returned in a new
        // list.
        for (int i = 0; i < data.size(); i++) {
            ContactInfo sortModel = data.get(i);
            String pinyin = "";
            if (SortAdapter.isNotEmpty(data.get(i).getStaffName())) {
                pinyin = characterParser.getSelling(data.get(i).getStaffName());
            } else if (SortAdapter.isNotEmpty(data.get(i).getNickName())) {
                pinyin = characterParser.getSelling(data.get(i).getNickName());
            } else {
                pinyin = characterParser.getSelling(data.get(i).getAccount());
            }
            // Null or empty pinyin gives an empty string here, which fails the [A-Z] test below
            // and falls through to "#".
            String sortString = (pinyin == null || pinyin.isEmpty()) ? "" : pinyin.substring(0, 1).toUpperCase();
            if (pinyin != null && sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<ContactInfo> filterDateList = new ArrayList<ContactInfo>();
        // An empty query shows the full list and resets the header padding to 0.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = contactInfos;
            choseAllView.setVisibility(View.VISIBLE);
            choseAllView.setPadding(0, 0, 0, 0);
        } else {
            choseAllView.setVisibility(View.GONE);
            // Moves the hidden header up by its own height, and only once it has been laid out;
            // with a height of 0 the padding would change nothing.
            if (choseAllView.getHeight() > 0) {
                choseAllView.setPadding(0, -choseAllView.getHeight(), 0, 0);
            }
            filterDateList.clear();
            for (ContactInfo sortModel : contactInfos) {
                String name = "";
                if (SortAdapter.isNotEmpty(sortModel.getStaffName())) {
                    name = sortModel.getStaffName();
                } else if (SortAdapter.isNotEmpty(sortModel.getNickName())) {
                    name = sortModel.getNickName();
                } else {
                    name = sortModel.getAccount();
                }
                // Matches if the chosen name contains the query, ignoring case, or if its pinyin
                // starts with the lowercased query; for example, "zh" matches a name whose pinyin
                // is "zhangsan".
                if (name.toLowerCase().contains(filterStr.toLowerCase()) || characterParser.getSelling(name).startsWith(filterStr.toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(contactInfos, pinyinComparator);

        adapter.updateListView(filterDateList);
    }

    @Override
    public void initData() {
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        getDataFromDB();
        // Letters must be assigned before the list is sorted and shown by section.
        contactInfos = filledData(contactInfos);

        // 根据a-z进行排序源数据
        Collections.sort(contactInfos, pinyinComparator);
        // Removes an entry only when its staff name equals the next entry's, so it relies on the
        // sort placing equal names next to each other. The i-- makes the element that moved into
        // slot i get compared again, so [A, A, A] ends as [A]. Entries with a null staff name are
        // never removed.
        for (int i = 0; i < contactInfos.size() - 1; i++) {//去除重复人员
            String staffName = contactInfos.get(i).getStaffName();
            if (staffName != null && staffName.equals(contactInfos.get(i + 1).getStaffName())) {
                contactInfos.remove(i);
                i--;
            }
        }
        adapter = new SortAdapter(this, contactInfos, checkAll, null, 1);
        sortListView.setAdapter(adapter);
    }

    private void getDataFromDB() {
        // Unless the "hasShow" extra is nonzero, nothing is loaded and the list stays empty.
        if (getIntent().getIntExtra("hasShow", 0) == 0) {
            return;
        }
        // Contacts whose account id appears in this extra are left out; if the extra is missing,
        // no one is excluded.
        ArrayList<String> accIdList = getIntent().getStringArrayListExtra("accIdList");
        if (accIdList == null) {
            accIdList = new ArrayList<>();
        }

        List<AddressBookInfo> lst = DataSupport.findAll(AddressBookInfo.class);
        for (AddressBookInfo info : lst) {
            //去除删除的人员
            if (!info.isDelete().equals("n")) {
                continue;
            }
            if (info.getUserId().equals("0")) {
                continue;
            }
            if (!accIdList.contains(info.getAccId())) {
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setAccId(info.getAccId());
                contactInfo.setAccount(info.getMobileNumber());
                contactInfo.setHeadImage(info.getUserHead());
                contactInfo.setStaffName(info.getContactName());
                contactInfo.setUserId(info.getUserId());
                //用于创建群传StaffId
                contactInfo.setStaffId(info.getUserId());
                contactInfos.add(contactInfo);
            }

        }
    }

    @Override
    public void onClick(View view) {

    }

    private void add() {
        if (adapter.getSelectUids().size() > 0) {
            ArrayList<String> userIdList = new ArrayList<>();
            for (int i = 0; i < adapter.getSelectUids().size(); i++) {
                userIdList.add(((ContactInfo) adapter.getSelectUids().get(i)).getStaffId());
            }
            Intent intent = new Intent();
            intent.putExtra("teamIdList", userIdList.toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(context, "请选择要添加的成员", Toast.LENGTH_SHORT).show();
        }
    }

    private void create() {
        if (adapter.getSelectUids().size() > 0) {
            // Every selected staff id goes into the JSON array, but only the first five picks (i =
            // 0 to 4) build the comma-separated name; seven picks give seven ids and five names.
            JSONArray jsonArray = new JSONArray();
            StringBuilder sbName = new StringBuilder();
            for (int i = 0; i < adapter.getSelectUids().size(); i++) {
                ContactInfo selected = (ContactInfo) adapter.getSelectUids().get(i);
                jsonArray.put(selected.getStaffId());
                if (i >= 5) {
                    continue;
                }
                if (sbName.length() > 0) {
                    sbName.append(",");
                }
                // Falls back to the account when the staff name is empty.
                sbName.append(StringUtil.isEmpty(selected.getStaffName()) ? selected.getAccount() : selected.getStaffName());
            }
            // The loading indicator is shown before the request starts; on success,
            // createTeamSuccess closes the screen.
            showLoading();
            mPresenter.createTeam(sbName.toString(), jsonArray.toString(), "y");
        } else {
            Toast.makeText(context, "请选择至少一个群成员", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void createTeamSuccess(@NotNull String nickName) {
        // Shows the text the presenter passes in, then returns RESULT_OK to the starting activity
        // with no extras and closes this screen.
        Toast.makeText(context, nickName, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
