/*
 * Shows a person's profile, taken from a serializable ChildAndSelfInfo argument, as six reusable
 * label/value rows. The getChildCode value decides between a child layout that includes parent
 * names and an adult layout that shows five rows and hides the sixth. The data is read once in
 * onCreate and written to the views in onCreateView.
 */
package com.ralbedor.healthserviceresident.fragment.vaccines;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.vaccines.ChildAndSelfInfo;

/**
 * 用户信息
 */
public class VaccinesUserInfoFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String USERINFO = "userInfo";
    /**
     * Is set only when arguments exist, and onCreateView dereferences it directly, so the fragment
     * must be made through newInstance with a non-null value.
     */
    private ChildAndSelfInfo childAndSelfInfo;


    /**
     * No-argument constructor for framework recreation, with the data supplied only through the
     * arguments bundle.
     */
    public VaccinesUserInfoFragment() {
    }

    /**
     * Storing the profile in the arguments bundle lets it survive fragment recreation.
     */
    public static VaccinesUserInfoFragment newInstance(ChildAndSelfInfo childAndSelfInfo) {
        VaccinesUserInfoFragment fragment = new VaccinesUserInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(USERINFO, childAndSelfInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the type that newInstance stored under the same key.
            childAndSelfInfo = (ChildAndSelfInfo) getArguments().getSerializable(USERINFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vaccines_user_info, container, false);
        // All six included row layouts use the same tv_info1 and tv_info2 ids, so each pair is
        // looked up inside its own container.
        View view_item1 = rootView.findViewById(R.id.layout_item1);
        TextView tv_info1 = view_item1.findViewById(R.id.tv_info1);
        TextView tv_info2 = view_item1.findViewById(R.id.tv_info2);

        View view_item2 = rootView.findViewById(R.id.layout_item2);
        TextView tv_info12 = view_item2.findViewById(R.id.tv_info1);
        TextView tv_info22 = view_item2.findViewById(R.id.tv_info2);

        View view_item3 = rootView.findViewById(R.id.layout_item3);
        TextView tv_info13 = view_item3.findViewById(R.id.tv_info1);
        TextView tv_info23 = view_item3.findViewById(R.id.tv_info2);

        View view_item4 = rootView.findViewById(R.id.layout_item4);
        TextView tv_info14 = view_item4.findViewById(R.id.tv_info1);
        TextView tv_info24 = view_item4.findViewById(R.id.tv_info2);

        View view_item5 = rootView.findViewById(R.id.layout_item5);
        TextView tv_info15 = view_item5.findViewById(R.id.tv_info1);
        TextView tv_info25 = view_item5.findViewById(R.id.tv_info2);

        View view_item6 = rootView.findViewById(R.id.layout_item6);
        TextView tv_info16 = view_item6.findViewById(R.id.tv_info1);
        TextView tv_info26 = view_item6.findViewById(R.id.tv_info2);

        // A non-null child code selects the child profile, and otherwise the adult getters are
        // used, even when the adult fields are empty.
        if (childAndSelfInfo.getChildCode() != null) {
            tv_info1.setText("姓名");
            tv_info2.setText(childAndSelfInfo.getChildName());
            tv_info12.setText("性别");
            tv_info22.setText(childAndSelfInfo.getChildSex());
            tv_info13.setText("出生日期");
            tv_info23.setText(childAndSelfInfo.getChildBirthday());
            tv_info14.setText("母亲姓名");
            tv_info24.setText(childAndSelfInfo.getMotherName());
            tv_info15.setText("父亲姓名");
            tv_info25.setText(childAndSelfInfo.getFatherName());
            tv_info16.setText("管理单位");
            tv_info26.setText(childAndSelfInfo.getCreateName());
        } else {
            tv_info1.setText("姓名");
            tv_info2.setText(childAndSelfInfo.getAdultName());
            tv_info12.setText("性别");
            tv_info22.setText(childAndSelfInfo.getAdultSex());
            tv_info13.setText("出生日期");
            tv_info23.setText(childAndSelfInfo.getAdultBirthday());
            tv_info14.setText("手机号码");
            tv_info24.setText(childAndSelfInfo.getAdultMobile());
            tv_info15.setText("建档单位");
            tv_info25.setText(childAndSelfInfo.getAdultCreateSiteName());
            // Only the sixth row's two text views are hidden, not its container view.
            tv_info16.setVisibility(View.GONE);
            tv_info26.setVisibility(View.GONE);

        }
        return rootView;
    }


}
