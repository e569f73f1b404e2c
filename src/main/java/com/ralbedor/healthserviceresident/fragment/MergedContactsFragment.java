/*
 * Shows the doctor teams as one scrollable list, with each active team followed by its doctors,
 * grouped under pinyin letters and paired with a side index bar. Team data arrives through the
 * MyContactManager callback registered in onActivityCreated. updateContactList filters the active
 * teams, gives each a sort letter, sorts them, and flattens teams and doctors into the static
 * list_contact that the adapter was built from. A header row precedes the list, so adapter
 * positions are shifted by the wrapper's header count whenever clicks and sidebar jumps are mapped
 * back to list_contact.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.ContactDetailDataActivity;
import com.ralbedor.healthserviceresident.activity.DoctorGroupDetailActivity;
import com.ralbedor.healthserviceresident.activity.group.MyTeamListActivity;
import com.ralbedor.healthserviceresident.adapter.contact.ContactAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.HeaderAndFooterWrapper;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.utils.pinyin.DoctorTeamPinyinComparator;
import com.ralbedor.healthserviceresident.utils.statusbar.SystemBarHelper;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;
import com.ralbedor.healthserviceresident.widget.SideBar;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MergedContactsFragment extends MainTabFragment implements MyContactManager.ContactsCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Static, so the flattened teams and doctors outlive any single fragment instance; updates
     * clear and refill this same list in place rather than assigning a new one, and then notify
     * the adapter that was created over it.
     */
    private static List<Object> list_contact = new ArrayList<>();
    private CharacterParser characterParser;
    private DoctorTeamPinyinComparator pinyinComparator;

    @BindView(R.id.dialog)
    TextView tv_dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.recyclerview_contacts)
    RecyclerView mRecyclerView;

    private ContactAdapter contactAdapter = null;
    /**
     * Wraps contactAdapter to add the header row; its getHeadersCount is subtracted or added
     * wherever adapter positions meet list_contact indices.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper = null;
    /**
     * Created lazily and kept in this field so the same instance can be unregistered in onDestroy.
     */
    private UserInfoObservable.UserInfoObserver userInfoObserver;

    public MergedContactsFragment() {
    }

    /**
     * Arguments travel in a Bundle so they are restored with the fragment; onCreate reads them
     * back into mParam1 and mParam2.
     */
    public static MergedContactsFragment newInstance(String param1, String param2) {
        MergedContactsFragment fragment = new MergedContactsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the status bar colour, here also called from onActivityCreated; does nothing while no
     * activity is attached.
     */
    @Override
    public void onCurrent() {
        super.onCurrent();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SystemBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity,R.color.status_bar_bg));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
        // Registers for team data, which contactsDataBack turns into a rebuilt list; paired with
        // removeContactsCallback in onDestroy.
        MyContactManager.getInstance().addContactsCallback(this);
        registerUserInfoObserver();
    }

    /**
     * Views are bound first because initAdapter dereferences sideBar and mRecyclerView; arrows are
     * set on teams already in the static list before the adapter is created over it.
     */
    @Override
    protected void onInit() {
        ButterKnife.bind(this, getView());
        //给所有的医师团添加 显示右尖括号的标志
        showTeamGroupArrow();
        initAdapter();
    }

    /**
     * Only touches teams already held in list_contact, such as those kept from an earlier
     * instance; a null or empty list is left alone.
     */
    private void showTeamGroupArrow() {
        if (list_contact != null && !list_contact.isEmpty()) {
            for (Object object : list_contact) {
                if (object instanceof DoctorTeam) {
                    ((DoctorTeam) object).setShowArrow(true);
                }
            }
        }
    }

    private void initAdapter() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new DoctorTeamPinyinComparator();
        sideBar.setTextView(tv_dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to the list_contact index of the first team with that
                // sort letter; -1 means no such team, so no scroll happens.
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adds the header count because adapter positions include the header row; for
                    // example team index 3 with one header scrolls to position 4, and
                    // scrollToPositionWithOffset with 0 then pins that row at the top instead of
                    // merely making it visible.
                    mRecyclerView.scrollToPosition(position + mHeaderAndFooterWrapper.getHeadersCount());
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position + mHeaderAndFooterWrapper.getHeadersCount(), 0);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new ContactAdapter(getActivity(), list_contact);
        contactAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position counts the header row, so it is subtracted to index
                // list_contact; teams open group detail by their service group, doctors open
                // contact detail by IM id, other items do nothing.
                int pos = position - mHeaderAndFooterWrapper.getHeadersCount();
                Object contact = list_contact.get(pos);
                if (contact != null) {
                    if (contact instanceof DoctorTeam) {
                        DoctorTeam doctorTeam = (DoctorTeam) contact;
                        DoctorGroupDetailActivity.start(getActivity(), doctorTeam.getServiceGroup());
                    } else if (contact instanceof DoctorsBean) {
                        DoctorsBean doctorsBean = (DoctorsBean) contact;
                        ContactDetailDataActivity.start(getActivity(), doctorsBean.getImId());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper must exist before AddHeadView adds to it and before the listeners above read
        // it at event time.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(contactAdapter);

        AddHeadView();
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * Inflates with the RecyclerView as parent for layout params but without attaching, since the
     * wrapper supplies the view as its header item.
     */
    private void AddHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_contacts_head,
                mRecyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTeamListActivity.start(getActivity(), 131074);
            }
        });
        mHeaderAndFooterWrapper.addHeaderView(view);
    }

    /**
     * A null list leaves the current contents untouched; a non-null list with no active teams
     * empties list_contact, leaving only the header shown.
     */
    private void updateContactList(List<DoctorTeam> data) {
        if (data != null) {
            List<DoctorTeam> validData = getValidDoctorTeams(data);
            list_contact.clear();
            if (!validData.isEmpty()) {
                // Sorting depends on the sort letters set by getValidDoctorTeams, so filtering
                // must come first.
                Collections.sort(validData, pinyinComparator);// 根据a-z进行排序源数据
                processDoctorTeams(validData);
            }
            // Both are notified: contactAdapter for its items and the wrapper, which is the
            // adapter actually set on the RecyclerView.
            contactAdapter.notifyDataSetChanged();
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Flattens sorted teams into list_contact as each team followed by its non-null doctors. Only
     * the first team in each run of equal sort letters gets showLetter, so letters A, A, B flag
     * the first and third teams.
     */
    private void processDoctorTeams(List<DoctorTeam> validData) {
        // Seed compared with the first team's letter; every change of letter from the previous
        // team marks a new section start.
        String letterString = "^^^((!";
        for (DoctorTeam item : validData) {
            if (!letterString.equals(item.getSortLetter())) {
                letterString = item.getSortLetter();
                item.setShowLetter(true);
            }
            list_contact.add(item);
            List<DoctorsBean> doctors = item.getDoctors();
            for (DoctorsBean doctor : doctors) {
                if (doctor != null) {
                    list_contact.add(doctor);
                }
            }
        }
    }

    /**
     * 把有效的数据（团队状态为起用的数据添加到新的list中）
     */
    private List<DoctorTeam> getValidDoctorTeams(List<DoctorTeam> data) {
        // Keeps non-null teams whose service group exists and is active; each kept team gets its
        // arrow flag and a sort letter derived from the pinyin of the group name.
        List<DoctorTeam> validData = new ArrayList<>();
        if (data != null) {
            for (DoctorTeam doctorTeam : data) {
                if (doctorTeam != null && doctorTeam.getServiceGroup() != null) {
                    if (doctorTeam.getServiceGroup().isActivited()) {
                        // A nameless group gets a placeholder name so pinyin conversion has text
                        // and the team still receives a sort letter.
                        if (doctorTeam.getServiceGroup().getName() == null) {
                            doctorTeam.getServiceGroup().setName("无名");
                        }
                        doctorTeam.setShowArrow(true);
                        String pinyin = characterParser.getSelling(doctorTeam.getServiceGroup().getName());
                        String sortString = characterParser.getAlpha(pinyin);
                        doctorTeam.setSortLetter(sortString);
                        validData.add(doctorTeam);
                    }

                }
            }
        }
        return validData;
    }

    /**
     * Linear scan for the first team whose uppercased sort letter equals section, returning a
     * list_contact index without the header offset; doctors and teams lacking a sort letter are
     * skipped. Since teams are sorted, the first match is the section start.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list_contact.size(); i++) {
            Object obj = list_contact.get(i);
            if (obj instanceof DoctorTeam) {
                DoctorTeam doctorTeam = (DoctorTeam) obj;
                String sortStr = doctorTeam.getSortLetter();
                if (sortStr != null) {
                    char firstChar = sortStr.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Removes both listeners that onActivityCreated registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyContactManager.getInstance().removeContactsCallback(this);
        unregisterUserInfoObserver();
    }

    /**
     * Receives fresh team data from MyContactManager; the tag is not used.
     */
    @Override
    public void contactsDataBack(int tag, List<DoctorTeam> data) {
        updateContactList(data);
    }


    /**
     * ***************************************** 注册用户信息更新监听 ***********************************
     */

    private void registerUserInfoObserver() {
        // Reuses an existing observer so repeated registration does not create a second instance.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (contactAdapter != null) {
                        contactAdapter.notifyDataSetChanged();
                    }
                }
            };
        }
        // On user info changes only contactAdapter is refreshed, so its rows are rebound with the
        // updated information.
        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }
}
