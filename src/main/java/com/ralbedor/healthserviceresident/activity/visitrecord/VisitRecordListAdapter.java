/*
 * Binds each OutPatientRecordVO to a visit row. An opEmMark of "3" gives a yellow marker labelled
 * 急诊, and any other value, including null, gives a green marker labelled 门诊. The row then shows
 * the time and department, and its detail view opens VisitRecordDetailActivity for that record.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

import android.content.Context;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.appointment.query.OutPatientRecordVO;

import java.util.List;

class VisitRecordListAdapter extends CommonAdapter<OutPatientRecordVO> {
    /**
     * Used as the Context for starting VisitRecordDetailActivity from a row.
     */
    private final VisitRecordListActivity activity;

    public VisitRecordListAdapter(VisitRecordListActivity activity, Context context, int layoutId, List<OutPatientRecordVO> suggestShowList) {
        super(context, layoutId, suggestShowList);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, OutPatientRecordVO item, int position) {
        if("3".equals(item.getOpEmMark())){
            holder.setBackgroundRes(R.id.view_circle,R.drawable.yellow_circle);
            holder.setText(R.id.tv_type,"急诊");
        }else {
            holder.setBackgroundRes(R.id.view_circle,R.drawable.green_circle);
            holder.setText(R.id.tv_type,"门诊");
        }
        holder.setText(R.id.tv_time,item.getSeeDocDt());
        holder.setText(R.id.tv_deptName,item.getDptName());
        // The listener is reset on each bind, so a recycled row opens the record it currently
        // shows.
        holder.getView(R.id.tv_detail).setOnClickListener(v -> VisitRecordDetailActivity.start(activity,item));
    }

}
