/*
 * Lets the user review a list of recipients passed in as JSON, tick or untick each one, and return
 * the ticked ones. onCreate binds the views, sets up the title bar and listeners, then reads the
 * intent; updateView turns each Person into a SortModel with a pinyin initial, sorts both lists,
 * and shows the SortModels in a list indexed by the side bar. Check state is held twice, on the
 * SortModels the adapter shows and on the Person objects; the select-all toggle and UPDATE_CHECK
 * messages on the Handler keep the two in step. Tapping the selection row opens
 * ContactSelectorActivity with the checked ids, merges the persons it returns, and rebuilds the
 * list. Confirm returns the checked persons as JSON under RESULT_DATA.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinPersonComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.adapter.PersonSelectedAdapter;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonSelectActivity extends XXXBaseActivity implements Handler.Callback {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.select_person_ly)
    RelativeLayout selectPersonLy;
    @Bind(R.id.selected_person_tv)
    TextView selectedPersonTv;
    @Bind(R.id.select_all_ck)
    ImageView selectAllCk;
    @Bind(R.id.friend_lv)
    ListView friendLv;
    @Bind(R.id.tv_dialog)
    TextView tvDialog;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;

    private Context context;
    private long unioId;
    private List<Person> personList = new ArrayList<Person>();


    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private List<SortModel> sourceDataList = new ArrayList<SortModel>();
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private PinyinPersonComparator pinyinPersonComparator;
    private PersonSelectedAdapter adapter;
    private int fromType;
    public static final int UPDATE_CHECK = 1;
    /**
     * Created in onCreate before doInit, because updateView hands it to the adapter, and the
     * adapter can post UPDATE_CHECK messages back through it.
     */
    private Handler handler;
    /**
     * Starts true and is recomputed by isSelectALL each time updateAllCheck runs; it also drives
     * the next select-all click.
     */
    private boolean isCheckAll = true;
    private int totalcount = 0;
    private static final int REQUEST_CODE_PERSON_SELECT = 100;
    public final static String RESULT_DATA = "RESULT_DATA";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the view lookups in the binder find
        // nothing.
        setContentView(R.layout.activity_person_selected);
        ButterKnife.bind(this);
        context = this;
        handler = new Handler(this);
        doInit();
    }

    private void doInit() {
        initView();
        bindEvent();
        initData();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("接收人");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(this);
        // The confirm button returns only persons whose check flag is set, serialized as a JSON
        // array under RESULT_DATA.
        viewCommonTitleBar.setRightTextButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_DATA, JSON.toJSONString(getSelectPerson()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        pinyinPersonComparator = new PinyinPersonComparator();

    }

    private void initData() {
        // getExtras must be non-null here; "recivers" is expected to be a JSON array of Person,
        // and a null parse result means updateView shows nothing.
        unioId = getIntent().getExtras().getLong("unionId");
        fromType = getIntent().getExtras().getInt("type");
        String personJson = getIntent().getExtras().getString("recivers");
        personList = JSON.parseArray(personJson, Person.class);
        updateView();
    }

    private void updateView() {
        // With a null or empty list nothing is redrawn, so an earlier adapter and count stay on
        // screen.
        if (personList != null && personList.size() > 0) {
            // The count is personList.size(), the total number of recipients, whether checked or
            // not.
            selectedPersonTv.setText(getString(R.string.xn_group_selected_person_number, personList.size()));
            sourceDataList.clear();
            sourceDataList = filledListData();
            // Both lists are sorted by pinyin; the select-all loop and handleMessage use one index
            // for both, so they rely on these two sorts producing the same order.
            Collections.sort(sourceDataList, pinyinComparator);
            Collections.sort(personList, pinyinPersonComparator);
            KLog.json("sourceDataList", JSON.toJSONString(sourceDataList));
            KLog.json("personList", JSON.toJSONString(personList));
            // A new adapter is built each time so it holds the newly assigned sourceDataList.
            adapter = new PersonSelectedAdapter(context, sourceDataList, handler);
            friendLv.setAdapter(adapter);
            updateAllCheck();
        }
    }

    private void updateAllCheck() {
        isSelectALL();
        if (isCheckAll) {
            selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
        } else {
            selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
        }
    }

    @Override
    protected void bindEvent() {
        // Sends the unionIds of the currently checked rows as the preselected members; the result
        // comes back in onActivityResult with REQUEST_CODE_PERSON_SELECT.
        selectPersonLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = getMembers();
                Intent intent = new Intent(context, ContactSelectorActivity.class);
                intent.putExtra("unionId", SharedPreferenceUtils.getValue(context, "unionId", 0l));
                intent.putExtra("type", 9);
                intent.putExtra("memberAccounts", JSON.toJSONString(ids));
                startActivityForResult(intent, REQUEST_CODE_PERSON_SELECT);
            }
        });
        selectAllCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag from its last value, not from the current rows, then pushes it to
                // every row in both lists.
                if (isCheckAll) {
                    isCheckAll = false;
                    selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
                } else {
                    isCheckAll = true;
                    selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
                }

                for (int i = 0; i < sourceDataList.size(); i++) {
                    sourceDataList.get(i).setIsCheck(isCheckAll);
                    personList.get(i).setCheck(isCheckAll);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    friendLv.setSelection(position);
                }

            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledListData() {
        // Builds one SortModel per Person in the same order, copying name, check flag, avatar and
        // unionId, and writes the sort letter back onto the Person too.
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(personList.get(i).getName());
            sortModel.setIsCheck(personList.get(i).isCheck());
            sortModel.setAvatar(personList.get(i).getAvatar());
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(personList.get(i).getName());
            // Takes the first letter of the pinyin; an empty name gives "#". For example, "zhang"
            // gives "Z".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
                personList.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                // Any initial outside A to Z goes under "#"; for example a name whose pinyin
                // starts with "8" gives "8", which fails the match and becomes "#".
                sortModel.setSortLetters("#");
                personList.get(i).setSortLetters("#");
            }
            sortModel.setUnionId(personList.get(i).getUnionId());
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE_CHECK:
                // msg.arg1 is taken as the row position and used to index personList, and the
                // SortModel's new check flag is copied onto that Person before the select-all icon
                // is refreshed.
                SortModel sortModel = (SortModel) msg.obj;
                personList.get(msg.arg1).setCheck(sortModel.isCheck());
                updateAllCheck();
                break;
        }
        // Returning false lets the Handler go on to its own handleMessage after this callback.
        return false;
    }

    /**
     * 获取成员列表
     */
    private List<String> getMembers() {
        List<String> members = new ArrayList<String>();
        // Collects ids from the displayed SortModels rather than from personList; ids are sent as
        // strings.
        for (SortModel sortModel : sourceDataList) {
            if (sortModel.isCheck()) {
                members.add(String.valueOf(sortModel.getUnionId()));
            }
        }
        return members;
    }

    /**
     * 获取选中的人员列表
     */
    private List<Person> getSelectPerson() {
        List<Person> persons = new ArrayList<Person>();
        for (Person person : personList) {
            if (person.isCheck()) {
                persons.add(person);
            }
        }
        return persons;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PERSON_SELECT) {
            // Each returned person that personList already contains, by Person.equals, is removed
            // and then appended again, so the returned copy replaces it; new persons are simply
            // appended, and updateView re-sorts everything.
            List<Person> selectAllIdList = JSON.parseArray(data.getExtras().getString(RESULT_DATA), Person.class);
            for (Person person : selectAllIdList) {
                if (personList.contains(person)) {
                    personList.remove(person);
                }
                personList.add(person);
            }
            updateView();
        }
    }

    /**
     * Stops at the first unchecked row and sets the flag false; if all rows are checked it ends
     * true. For example, rows checked true, false, true give false after the second row. On an
     * empty list the flag keeps its previous value.
     */
    private void isSelectALL() {
        for (SortModel sortModel : sourceDataList) {
            if (!sortModel.isCheck()) {
                isCheckAll = false;
                return;
            } else {
                isCheckAll = true;
            }
        }
    }
}
