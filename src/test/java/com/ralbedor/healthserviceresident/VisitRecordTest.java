/*
 * Checks the visit-record screens: the visit list of a hospital, the detail of one visit with its
 * reports, a lab result page, an examination report, and the empty view for a hospital with no
 * visits. Rows are found by their text among a list's children, and every test starts from the
 * visit list loaded in setUp.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.visitrecord.InspectReportActivity;
import com.ralbedor.healthserviceresident.activity.visitrecord.InspectionReportActivity;
import com.ralbedor.healthserviceresident.activity.visitrecord.VisitRecordDetailActivity;
import com.ralbedor.healthserviceresident.activity.visitrecord.VisitRecordListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 就诊记录：医院的就诊列表、一次就诊的报告、检验和检查结果
 */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordTest {
    private AppDriver app;
    private VisitRecordListActivity visits;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "就诊记录"));
        visits = (VisitRecordListActivity) app.next(main);
        // The department text shows the visit list has loaded before any test reads or taps it.
        app.waitFor(() -> screen(visits).contains("心内科"));
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /**
     * Looks only at the list's direct children, which for a RecyclerView are the rows laid out at
     * that moment; a missing text fails the test with an AssertionError that names it.
     */
    private static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (AppDriver.texts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private VisitRecordDetailActivity openVisit() throws Exception {
        RecyclerView list = visits.findViewById(R.id.recyclerview_visit_record);
        AppDriver.click(row(list, "心内科").findViewById(R.id.tv_detail));
        VisitRecordDetailActivity detail = (VisitRecordDetailActivity) app.next(visits);
        // Waiting for 胸部CT makes sure the visit's report list is loaded; both detail tests pick a
        // report from it.
        app.waitFor(() -> screen(detail).contains("胸部CT"));
        return detail;
    }

    @Test
    public void visitListsItsReportsAndLabResults() throws Exception {
        assertTrue(screen(visits).contains("中心人民医院"));
        VisitRecordDetailActivity detail = openVisit();
        assertTrue(screen(detail).contains("MZ20261201001") && screen(detail).contains("血常规"));

        RecyclerView reports = detail.findViewById(R.id.recyclerview_visit_record);
        AppDriver.click(row(reports, "血常规").findViewById(R.id.tv_detail));
        // The backend filters inspection details by organization code, report number and report
        // name, so this page holds only the 血常规 results.
        InspectionReportActivity lab = (InspectionReportActivity) app.next(detail);
        app.waitFor(() -> screen(lab).contains("白细胞计数"));
        assertTrue(screen(lab).contains("血红蛋白"));
        // 同次就诊的肝功能结果不在血常规里
        assertFalse(screen(lab).contains("谷丙转氨酶"));
    }

    @Test
    public void examinationReportShowsItsConclusion() throws Exception {
        VisitRecordDetailActivity detail = openVisit();
        RecyclerView reports = detail.findViewById(R.id.recyclerview_visit_record);
        AppDriver.click(row(reports, "胸部CT").findViewById(R.id.tv_detail));
        InspectReportActivity exam = (InspectReportActivity) app.next(detail);
        app.waitFor(() -> screen(exam).contains("未见明显异常"));
        assertTrue(screen(exam), screen(exam).contains("2026-12-01"));
    }

    @Test
    public void hospitalWithoutVisitsShowsTheEmptyView() throws Exception {
        AppDriver.click(visits.findViewById(R.id.ll_hospital));
        app.advance(100);
        // The hospital chooser is a PopupWindow, so its list is found by walking the popup's
        // content view with findRecycler.
        PopupWindow hospitals = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = findRecycler(hospitals.getContentView());
        AppDriver.click(row(list, "东区社区卫生服务中心"));
        // The backend returns only visits whose yljgdm matches the chosen hospital; with none, the
        // screen shows empty_view_linear and hides the list as INVISIBLE (not GONE), which the
        // next line checks exactly.
        app.waitFor(() -> visits.findViewById(R.id.empty_view_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, visits.findViewById(R.id.recyclerview_visit_record).getVisibility());
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, the view itself
     * included, or null when there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
