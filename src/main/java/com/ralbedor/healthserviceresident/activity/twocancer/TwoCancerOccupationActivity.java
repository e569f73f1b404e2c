/*
 * Lets the user pick one occupation from a list handed in by startForResult. Tapping a row puts
 * that CodeAndNameBean in the result under OCCUPATION_CHOOSE_FLAG with RESULT_OK and finishes.
 * Leaving with back sets no result, so the caller sees RESULT_CANCELED.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.twocancer.MchisDictionaryBean;

import java.util.ArrayList;

/**
 * 两癌筛查：选择职业，选中的职业随结果返回
 */
public class TwoCancerOccupationActivity extends BaseCompatActivity {
    /**
     * The key the caller reads in onActivityResult to get the chosen bean.
     */
    public static final String OCCUPATION_CHOOSE_FLAG = "occupation";
    /**
     * A private key, so only startForResult fills the list; starting this screen any other way
     * leaves the list null.
     */
    private static final String OCCUPATIONS = "occupations";

    /**
     * The list goes in as a Serializable extra, and requestCode comes back unchanged in
     * onActivityResult.
     */
    public static void startForResult(Activity activity, ArrayList<MchisDictionaryBean.CodeAndNameBean> occupations, int requestCode) {
        Intent intent = new Intent(activity, TwoCancerOccupationActivity.class);
        intent.putExtra(OCCUPATIONS, occupations);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择职业");
        final ArrayList<MchisDictionaryBean.CodeAndNameBean> occupations =
                (ArrayList<MchisDictionaryBean.CodeAndNameBean>) getIntent().getSerializableExtra(OCCUPATIONS);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<MchisDictionaryBean.CodeAndNameBean> adapter = new CommonAdapter<MchisDictionaryBean.CodeAndNameBean>(this,
                android.R.layout.simple_list_item_1, occupations) {
            @Override
            protected void convert(ViewHolder holder, MchisDictionaryBean.CodeAndNameBean item, int position) {
                // Only the name is shown; the code travels inside the returned bean.
                holder.setText(android.R.id.text1, item.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent data = new Intent();
                // position indexes the same list the adapter displays, so the returned bean is the
                // row that was tapped.
                data.putExtra(OCCUPATION_CHOOSE_FLAG, occupations.get(position));
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
