/*
 * Binds each InspectionSimpleResultVO to a row of the visit detail list and sends taps on the
 * row's detail view to a report screen chosen by report type. The type string picks the marker
 * colour and is also shown as the marker text. "JC" rows open InspectReportActivity, "JY" rows
 * open InspectionReportActivity, and rows of any other type react to no tap.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

import android.content.Context;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.appointment.query.InspectionSimpleResultVO;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryExaminationReportsParam;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryInspectionDetailsParam;

import java.util.List;

class VisitRecordDetailAdapter extends CommonAdapter<InspectionSimpleResultVO> {
    /**
     * Used as the Context for starting the report screens. The detail activity passes itself both
     * here and as the context.
     */
    private final VisitRecordDetailActivity activity;

    public VisitRecordDetailAdapter(VisitRecordDetailActivity activity, Context context, int layoutId, List<InspectionSimpleResultVO> suggestShowList) {
        super(context, layoutId, suggestShowList);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, InspectionSimpleResultVO item, int position) {
        // "JC" gets green, "JY" blue and "中药" yellow. Any other type leaves the background as it
        // is.
        if("JC".equals(item.getReportType())){
            holder.setBackgroundRes(R.id.tv_type,R.drawable.green_circle);
        }else if("JY".equals(item.getReportType())){
            holder.setBackgroundRes(R.id.tv_type,R.drawable.blue_circle);
        }else if("中药".equals(item.getReportType())){
            holder.setBackgroundRes(R.id.tv_type,R.drawable.yellow_circle);
        }
        holder.setText(R.id.tv_time,item.getReportDateTime());
        holder.setText(R.id.tv_project,item.getReportName());
        holder.setText(R.id.tv_type,item.getReportType());
        // The listener is set again on every bind, so the lambda always captures the item
        // currently shown in the row.
        holder.getView(R.id.tv_detail).setOnClickListener(v -> {
            if("JC".equals(item.getReportType())){
                QueryExaminationReportsParam param=new QueryExaminationReportsParam();
                // For "JC" rows the query uses the row's jzlsh and organisation code.
                param.setJzlsh(item.getJzlsh());
                param.setUnifiedOrgCode(item.getYljgdm());
                InspectReportActivity.start(activity,param);
            }else if("JY".equals(item.getReportType())){
                QueryInspectionDetailsParam param=new QueryInspectionDetailsParam();
                // For "JY" rows the report name becomes jcxm and the row's jzlsh is passed as
                // bgdh.
                param.setJcxm(item.getReportName());
                param.setUnifiedOrgCode(item.getYljgdm());
                param.setBgdh(item.getJzlsh());
                InspectionReportActivity.start(activity,param);
            }

        });
    }

}
