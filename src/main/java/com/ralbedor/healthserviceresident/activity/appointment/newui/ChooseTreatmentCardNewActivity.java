/*
 * Lets the user pick one treatment card for a hospital and returns it to the caller. Cards come
 * from TmCardManager, filtered by the hospital name passed in. The add button and each row's edit
 * button open EditTreatmentCardNewActivity, and every return from it triggers refresh so the list
 * shows the saved cards. Tapping a row sets RESULT_OK with that TmCard under "data" and closes the
 * screen.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.TmCardManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择就诊人：该医院的就诊卡，点一张带回；可添加或编辑就诊卡
 */
public class ChooseTreatmentCardNewActivity extends BaseCompatActivity {
    /**
     * One request code serves both adding and editing, and either return reloads the list.
     */
    private static final int EDIT_CARD = 1;

    /**
     * Shared with the adapter; refresh refills it in place so the adapter keeps the same list.
     */
    private final List<TmCard> cards = new ArrayList<>();
    private String hospitalName;
    private CommonAdapter<TmCard> adapter;

    public static void startForResult(Activity activity, String hospitalName, int requestCode) {
        Intent intent = new Intent(activity, ChooseTreatmentCardNewActivity.class);
        intent.putExtra("data", hospitalName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_treatment_card_new);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择就诊人");
        hospitalName = getIntent().getStringExtra("data");
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<TmCard>(this, R.layout.listitem_treatment_card, cards) {
            @Override
            protected void convert(ViewHolder holder, TmCard card, int position) {
                // The default card gets "（默认）" after its name, and the ID card number is shown
                // through IdcardUtils.makeIDCard.
                holder.setText(R.id.tv_name, card.getName() + (card.isDefualt() ? "（默认）" : ""));
                holder.setText(R.id.tv_id_card, IdcardUtils.makeIDCard(card.getIdCard()));
                holder.setText(R.id.tv_card_no, card.getTreatmentCard());
                // Passes this row's card so the editor opens on it; the add button passes null
                // instead.
                holder.setOnClickListener(R.id.tv_edit, v ->
                        EditTreatmentCardNewActivity.startForResult(ChooseTreatmentCardNewActivity.this, card, EDIT_CARD, hospitalName));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                setResult(RESULT_OK, new Intent().putExtra("data", cards.get(position)));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(v ->
                EditTreatmentCardNewActivity.startForResult(this, null, EDIT_CARD, hospitalName));
        // Runs after the adapter is assigned, because refresh calls notifyDataSetChanged on it.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so a cancelled edit also refreshes.
        if (requestCode == EDIT_CARD) {
            refresh();
        }
    }

    private void refresh() {
        // Clears before adding so cards from an earlier load are not listed twice.
        cards.clear();
        cards.addAll(TmCardManager.getInstance().getAllCardsByHospital(hospitalName));
        adapter.notifyDataSetChanged();
        // The empty view shows only when the hospital has no cards.
        findViewById(R.id.empty_view).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
