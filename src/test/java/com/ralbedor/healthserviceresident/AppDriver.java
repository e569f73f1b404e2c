/*
 * Shared harness for the tests. The constructor resets static app state left in the same process
 * by earlier tests and starts a new BackendServer, whose base URL becomes the app's server
 * address. Time moves only when the driver idles Robolectric's main looper, either by a fixed
 * amount in advance() or in 20 ms steps while waitFor polls a condition against real time, so that
 * callbacks from OkHttp threads get delivered. next() turns the intent an activity recorded into a
 * built, resumed activity and checks its toolbar layout. The static helpers read and press the
 * view tree the way a finger would: texts() flattens visible text into bracketed pieces, and
 * click() refuses views that a user could not reach.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.demo.DemoCache;
import com.ralbedor.healthserviceresident.activity.SplashActivity;
import com.ralbedor.healthserviceresident.comm.AgreementConstants;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;

import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * 测试和启动器共用：后端替身、推进主线程时钟、按 Android 的方式启动下一个界面、读界面文字
 */
public class AppDriver {
    /**
     * Public so that tests can seed accounts and read what the app sent.
     */
    public final BackendServer backend;

    public AppDriver() throws Exception {
        // 上一个测试仍在途中的请求：取消并等它们结束，让迟到的回调在本测试开始前跑完
        okhttp3.Dispatcher calls = com.hacker.okhttputil.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // cancelAll, then polls for up to 250 × 20 ms = 5 s for running calls to drain; any still
        // running after that are left alone.
        calls.cancelAll();
        for (int i = 0; i < 250 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        try {
            // Runs callbacks posted by those calls now; they may touch screens of the ended test
            // and throw, and that exception is ignored.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException lateCallbackOfAnEndedCase) {
            // 属于上一个测试的界面，已不在
        }
        // SERVER_URL is overwritten before any screen is built, so every app request goes to this
        // backend.
        backend = BackendServer.start(0);
        Contants.SERVER_URL = backend.baseUrl();
        // 应用的静态状态在同一进程的各测试之间保留：每次都从冷启动开始
        java.lang.reflect.Field first = SplashActivity.class.getDeclaredField("firstEnter");
        first.setAccessible(true);
        first.setBoolean(null, true);
        // Token and user info are cleared so that no login carries over from an earlier test.
        UserSession.getInstance().setToken(null);
        UserSession.getInstance().setUserInfo(null);
        DemoCache.clear();
        // 联系人管理是单例：上一个测试中未答复的加载会让它一直停在“加载中”
        com.ralbedor.healthserviceresident.utils.MyContactManager contacts = com.ralbedor.healthserviceresident.utils.MyContactManager.getInstance();
        // Both private flags are reset by reflection, and any pending contact callbacks are
        // cleared.
        for (String flag : new String[]{"loading", "loadedContact"}) {
            java.lang.reflect.Field f = contacts.getClass().getDeclaredField(flag);
            f.setAccessible(true);
            f.setBoolean(contacts, false);
        }
        contacts.clearContactsCallbacks();
        AgreementConstants.loggedIn = false;
        // ButterKnife 防连点：上一个测试最后一次点击若未等到恢复，点击会一直被忽略
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** 冷启动，返回启动页 */
    public SplashActivity launch() {
        // setup() runs the full create, start, resume and visible sequence.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** 以种子居民的已存登录冷启动，等到主界面 */
    public MainActivity mainScreen() throws Exception {
        // Seeds TinyDB and the IM account preference with the seeded resident's login before the
        // splash screen is created.
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        tinyDB.putString("hasNewPricy", "hasNewPricy");
        tinyDB.putString("userSysToken", "seed-user-sys-token-1001");
        tinyDB.putString("mobile", "13800000001");
        tinyDB.putString("userName", "张三");
        Preferences.saveUserAccount("im1001");
        SplashActivity splash = launch();
        // First 2 s of looper time pass the splash delay, then a real-time wait runs until the
        // session is logged in, then 1 s more passes before the main screen intent is read.
        advance(2000);
        waitFor(() -> UserSession.getInstance().isLogin());
        advance(1000);
        // The cast fails if the splash started any other screen.
        MainActivity main = (MainActivity) next(splash);
        waitFor(() -> UserSession.getInstance().getUserInfo() != null);
        // 首页模块由服务器的菜单而来：等第一页的第一个模块出现
        waitFor(() -> module(main.getWindow().getDecorView(), "健康教育") != null);
        advance(100);
        return main;
    }

    /** 推进主线程的时钟 */
    public void advance(long millis) {
        // Runs every task due within millis of simulated time, delayed posts included.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 等网络回调送到主线程，直到条件成立（最多 20 秒） */
    public void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 s of real time. Each round sleeps 20 ms so background threads can
        // post, then idles 20 ms of simulated time, so a condition that never holds fails after
        // about 1000 rounds.
        long end = System.currentTimeMillis() + 20000;
        // 先让主线程跑一轮，点击后的防连点恢复等已排队的工作不会被跳过
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // An exception thrown by the condition propagates at once and is not retried.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** 等在途的网络请求都答复了，并让它们的回调跑完 */
    public void idleNetwork() throws Exception {
        okhttp3.Dispatcher calls = com.hacker.okhttputil.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // runningCallsCount counts only calls being executed by the OkHttpUtils client, not queued
        // ones.
        waitFor(() -> calls.runningCallsCount() == 0);
        advance(100);
    }

    /** 启动 from 最后发出的界面 Intent 所指的界面，没有则为 null */
    public Activity next(Activity from) {
        // getNextStartedActivity removes the intent, so a second next() for the same start returns
        // null; an implicit intent without a component also gives null.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the recorded intent so that its extras reach the new activity.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            // The layout check runs on every screen reached through next().
            readsFromTheToolbarDown(c.get());
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 界面从工具栏读起：工具栏在内容的最上方、有高度，标题在工具栏里 */
    private static void readsFromTheToolbarDown(Activity activity) {
        // Idles first so that layout is done before positions and sizes are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.toolbar);
        View title = activity.findViewById(R.id.toolbar_title);
        // Screens without a visible toolbar are skipped.
        if (bar == null || !bar.isShown()) {
            return;
        }
        int[] top = new int[2];
        int[] content = new int[2];
        bar.getLocationInWindow(top);
        activity.findViewById(android.R.id.content).getLocationInWindow(content);
        View parent = title;
        // Walks up from the title: parent ends as the toolbar if the title is inside it, and null
        // otherwise; with no title view the title condition below is skipped.
        while (parent != null && parent != bar) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        // Fails if the toolbar's window y differs from the content's (e.g. toolbar at 56, content
        // at 0), if it has zero height, or if the title lies outside it.
        if (top[1] != content[1] || bar.getHeight() == 0 || (title != null && parent == null)) {
            throw new AssertionError(activity.getClass().getSimpleName() + ": the toolbar is not at the top or the title is outside it");
        }
    }

    /** 等 from 发出下一个界面，再启动它 */
    public Activity waitForNext(Activity from) throws Exception {
        // Polls with peek so that the intent stays queued for next().
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** “我的”页上点“扫一扫”，相机识别出 code，结果交回主界面 */
    public void scan(MainActivity main, String code) {
        // Camera permission is granted before the scan entry is tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(main.getWindow().getDecorView(), "扫一扫");
        Intent request = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        // next() builds the scanner from its intent, and onDecoded feeds it the code as if the
        // camera had read it.
        Activity scanner = next(main);
        ((com.google.zxing.view.ZXingView) scanner.findViewById(R.id.zxingview)).onDecoded(code);
        // The scanner is not linked to main, so its result is passed back by hand.
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
    }

    /**
     * Fails with a cast or null exception if the id is not an EditText under root.
     */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** 视图树里的全部文字（输入框为其提示） */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        // Each piece ends with a space, so trim drops only the last one; two labels A and B give
        // "[A] [B]".
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // An invisible or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // The hint is used only when the text is empty, and a view with neither adds nothing.
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                sb.append('[').append(t).append("] ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** 首页模块网格（每页一个列表）中名为 name 的模块 */
    public static View module(View root, String name) {
        // A RecyclerView with this id is searched page by page and not walked like other groups,
        // so if the name is missing there it returns null for that branch.
        if (root.getId() == R.id.recyclerview) {
            RecyclerView g = (RecyclerView) root;
            // Runs one round per adapter item, each scrolling by one list width, so a grid of 3
            // pages is checked at 3 scroll offsets.
            for (int page = 0; page < g.getAdapter().getItemCount(); page++) {
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (texts(g.getChildAt(i)).contains("[" + name + "]")) {
                        return g.getChildAt(i);
                    }
                }
                // 翻到下一页
                g.scrollBy(g.getWidth(), 0);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = module(((ViewGroup) root).getChildAt(i), name);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** 点击文字为 text 的视图所在的可点击视图 */
    public static void tap(View root, String text) {
        // 先让排队的布局跑完：列表刷新后，文字所在的行可能已换成别的视图
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Takes the first visible TextView, depth-first, whose whole text equals text.
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view " + text);
        }
        // Climbs to the nearest clickable ancestor; if none is clickable it stops at the topmost
        // view and clicks that one.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** 像手指一样点：看不见、0 px 宽高或滚动后仍不在窗口里的视图点不到 */
    public static void click(View v) {
        // 手指总在画面画出之后才点：先让排队的布局跑完，再把它滚进窗口（可滚动时）
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // With immediate set to true, scrolling parents are asked to bring the whole view into the
        // window at once.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (!tappable(v)) {
            // The message names the view by its resource entry, or by toString when it has no id,
            // gives its size, and adds hidden or outside the window; a zero size adds no word.
            throw new AssertionError("not tappable: " + (v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()))
                    + " " + v.getWidth() + "x" + v.getHeight() + (!v.isShown() ? " hidden" : v.getWidth() == 0 || v.getHeight() == 0 ? "" : " outside the window"));
        }
        v.performClick();
    }

    /** 手指点得到：显示着、有宽高、至少一部分在窗口里 */
    private static boolean tappable(View v) {
        // getGlobalVisibleRect returns false when no part of the view lies inside the window.
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** 点列表的一行（行需已布局、看得见） */
    public static void clickRow(android.widget.AdapterView<?> list, int position) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Children are indexed from the first visible position: position 7 with first visible 5 is
        // child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null || !tappable(row)) {
            throw new AssertionError("row " + position + " not tappable");
        }
        // Goes through the list's item click listener, not the row's own click.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, so a longer label that merely contains text does
        // not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
