/*
 * Notification list adapter: it passes the messages to the multi-type base and registers seven row
 * delegates. Each delegate decides through isForViewType which messages it draws, and several of
 * them match on the message type string.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import android.content.Context;

import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.List;
import java.util.Map;

public class NotificationAdapter extends MultiItemTypeAdapter<NotificationMessage<Map<String, Object>>> {
    public NotificationAdapter(Context context, List<NotificationMessage<Map<String, Object>>> datas) {
        super(context, datas);
        addItemViewDelegate(new NotificationAgencyReservation());
        addItemViewDelegate(new NotificationVisitItemDelegate());
        addItemViewDelegate(new NotificationOnlyTitle());
        addItemViewDelegate(new NotificationBPAbnormal());
        addItemViewDelegate(new NotificationBSAbnormal());
        addItemViewDelegate(new NotificationDoctorSignAdFamilyInvitation());
        addItemViewDelegate(new NotificationNorItemDelegate());
    }
}
