/*
 * Opens the vaccine query from the main screen and checks that vaccination records are listed,
 * both for a child and for the account holder. setUp waits for the people list, and open() taps a
 * name in one of its two lists and turns the pager straight to the record page.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.vaccines.VaccinesInfoActivity;
import com.ralbedor.healthserviceresident.activity.vaccines.VaccinesUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * 疫苗查询：本人和孩子的档案、接种记录
 */
@RunWith(RobolectricTestRunner.class)
public class VaccineTest {
    private AppDriver app;
    private VaccinesUserInfoActivity people;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "疫苗查询"));
        people = (VaccinesUserInfoActivity) app.next(main);
        // Waiting for 張小宝's row makes sure the people list has loaded before open() looks for a
        // name in it.
        app.waitFor(() -> screen(people).contains("[张小宝]"));
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** 打开某人的接种信息，翻到接种记录页 */
    private VaccinesInfoActivity open(int listId, String name) throws Exception {
        // listId picks the children's list or the user's own list, so the name is searched for
        // only inside that list.
        View list = people.findViewById(listId);
        AppDriver.tap(list, name);
        VaccinesInfoActivity info = (VaccinesInfoActivity) app.next(people);
        // 直接翻到这一页（滑动翻页要靠绘制推进，测试里不绘制）
        ((ViewPager) info.findViewById(R.id.pager)).setCurrentItem(1, false);
        app.advance(100);
        return info;
    }

    @Test
    public void childsVaccinationsAreListed() throws Exception {
        VaccinesInfoActivity info = open(R.id.recyclerview_children, "张小宝");
        app.waitFor(() -> screen(info).contains("[乙肝疫苗]"));
        // No wait is needed here because the wait above has already seen the record list loaded.
        assertTrue(screen(info).contains("[卡介苗]"));
    }

    @Test
    public void ownVaccinationsAreListed() throws Exception {
        VaccinesInfoActivity info = open(R.id.recyclerview_user, "张三");
        app.waitFor(() -> screen(info).contains("[流感疫苗]"));
    }
}
