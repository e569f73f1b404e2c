/*
 * Mixes doctor-team rows and doctor rows in one list typed as Object; the two delegates added in
 * the constructor decide between them how each item is drawn.
 */
package com.ralbedor.healthserviceresident.adapter.contact;

import android.content.Context;

import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;

import java.util.List;

/**
 * 通讯录：医生团队行与医生行混排
 */
public class ContactAdapter extends MultiItemTypeAdapter<Object> {

    public ContactAdapter(Context context, List<Object> datas) {
        super(context, datas);
        addItemViewDelegate(new ContactGroupItemDelagate());
        addItemViewDelegate(new ContactItemDelagate());
    }
}
