/*
 * Receives custom notifications from the NIM SDK, keeps the ones from two known sender accounts in
 * a per-account greenDAO database, and tells registered observers about them. Notifications that
 * arrive before any account is known are cached, and init replays them once it opens
 * "<account>-db". After parsing, a notification becomes either a MyNotification row tagged 0
 * (system) or 1 (health), or a sync command that reloads contacts or user info. Stored rows are
 * first queued, then flushed by a handler 500 ms later, sorted by time, inserted and passed to
 * observers. Most data methods call checkState first, so the database opens lazily from the saved
 * user account. Separate system and health event lists let screens refresh unread counts and the
 * latest item.
 */
package com.ralbedor.healthserviceresident.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.po.DaoMaster;
import com.ralbedor.healthserviceresident.po.MyNotification;
import com.ralbedor.healthserviceresident.po.MyNotificationDao;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.vo.BaseMessage;
import com.ralbedor.healthserviceresident.vo.CustMessage;
import com.ralbedor.healthserviceresident.vo.SyncParams;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class MyNotificationManager {

    public static final boolean ENCRYPTED = false;

    public static final String EXTRA_KEY_MY_NOTIFICATION = "extra_key_my_notification";
    public static final String EXTRA_KEY_MY_NOTIFICATION_ID = "extra_key_my_notification_id";

    private static MyNotificationManager instance = new MyNotificationManager();

    public static final boolean enableHealthNotification = true;
    // 修改暗码
    private String password = "DB_PASSWORD_PLACEHOLDER";

    private MyNotificationDao notificationDao = null;

    private Database database = null;

    private long unreadNotificationCount = 0;

    private long unreadHealthNoticeCount = 0;

    /**
     * Observers receive each notification after it has been inserted, so it already carries its
     * row id.
     */
    private List<Observer<MyNotification>> myNotificationObservers = new ArrayList<>();

    /**
     * System-tab listeners. The publishSys methods call them, as does updataSysReadProperty.
     */
    private List<MyNotificationEvent> sysEventList = new ArrayList<>();

    /**
     * Health-tab listeners, driven by the publishHealth methods and updataHealthReadProperty.
     */
    private List<MyNotificationEvent> healthEvnentList = new ArrayList<>();

    private List<MyNotificationChangeListener> changeListeners = new ArrayList<>();

    private static final int CACHE_COUNT = 200;

    /**
     * Stays null until a notification arrives with no database and no saved account. processCache
     * resets it to null after replaying it.
     */
    private List<CustomNotification> notificationsCache = null;

    private String account = null;

    private Gson gson = new Gson();

    /**
     * Also used as the handler message code for every delayed flush, whatever the notification's
     * tag.
     */
    public static final int HEALTH_NOTIFY_ID = 100;

    public static final int SYSTEM_NOTIFY_ID = 101;

    /**
     * Notifications waiting for the next handler flush. It is filled by delayProcessMyNotification
     * and emptied by processReceiveMyNotifictions.
     */
    private List<MyNotification> receiveMyNotifications = new ArrayList<>();

    private MyNotificationManager() {
    }

    public static MyNotificationManager getInstance() {
        return instance;
    }

    /**
     * Opens or creates a writable database per account, for example account "u100" gives
     * "u100-db". It then replays any notifications cached before login. Calling it again replaces
     * the DAO and database with ones for the new account.
     */
    public void init(Context context, String account) {
        this.account = account;
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, account + "-db");
        database = devOpenHelper.getWritableDb();
        notificationDao = new DaoMaster(database).newSession().getMyNotificationDao();
        processCache();
    }

    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {

        @Override
        public void onEvent(CustomNotification notification) {
            Log.i("test-notification",
                    "CustomNotification=" + notification.getContent() + ", time=" + notification.getTime());
            if (notificationDao == null) {
                String currentAccount = Preferences.getUserAccount();
                if (!TextUtils.isEmpty(currentAccount)) {
                    init(MyApplication.newInstance(), currentAccount);
                    processMyCustomNotification(notification);
                } else {
                    // Not logged in yet: keep the notification until init() runs
                    if (notificationsCache == null) {
                        notificationsCache = new ArrayList<CustomNotification>();
                    }
                    notificationsCache.add(notification);
                }
            } else {
                processMyCustomNotification(notification);
            }
        }
    };

    /**
     * Replays cached notifications in arrival order. The list is set to null afterwards, so a
     * later arrival before login creates a fresh one.
     */
    private void processCache() {
        if (this.notificationsCache != null) {
            for (CustomNotification notification : this.notificationsCache) {
                processMyCustomNotification(notification);
            }
            this.notificationsCache.clear();
            this.notificationsCache = null;
        }
    }

    /**
     * Opens the database from the saved account when init has not run yet. With no saved account
     * it leaves the DAO null.
     */
    private void checkState() {
        if (this.notificationDao == null) {
            String currentAccount = Preferences.getUserAccount();
            if (!TextUtils.isEmpty(currentAccount)) {
                init(MyApplication.newInstance(), currentAccount);
            }
        }
    }

    public long insert(MyNotification notification) {
        checkState();
        // Returns the row id greenDAO assigns. processReceiveMyNotifictions writes that id back
        // onto the notification.
        return this.notificationDao.insert(notification);
    }

    public void delete(MyNotification notification) {
        checkState();
        this.notificationDao.delete(notification);
        // Change listeners are told after the row is removed, by its id.
        notifyDeleteChangeListener(notification.getId());
    }

    public void deleteByKey(Long id) {
        checkState();
        this.notificationDao.deleteByKey(id);
        notifyDeleteChangeListener(id);
    }

    public void update(MyNotification notification) {
        checkState();
        this.notificationDao.update(notification);
    }

    public void addChangeListener(MyNotificationChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(MyNotificationChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void notifyDeleteChangeListener(Long id) {
        if (!changeListeners.isEmpty()) {
            for (MyNotificationChangeListener listener : changeListeners) {
                listener.onDelete(id);
            }
        }
    }

    /**
     * Marks rows read with one raw SQL UPDATE. For example, ids [3, 7] give "... in (3, 7)". It
     * uses the database field directly without checkState, so init must already have run. It
     * publishes no event itself, which is why the Sys and Health wrappers exist.
     */
    public void updataReadProperty(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append("update MY_NOTIFICATION set " + MyNotificationDao.Properties.Read.columnName + "=1 where " +
                MyNotificationDao.Properties.Id.columnName + " in (");
        for (int i = 0; i < ids.size(); ++i) {
            long id = ids.get(i);
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(id);
        }
        sb.append(")");
        database.execSQL(sb.toString());
    }

    public void updataSysReadProperty(List<Long> ids) {
        updataReadProperty(ids);
        publishSysUnreadEvent();
    }

    public void updataHealthReadProperty(List<Long> ids) {
        updataReadProperty(ids);
        publishHealthUnreadEvent();
    }

    /**
     * Returns one page of rows with the given tag, newest first by id. For example, offset 20 and
     * count 10 gives the 21st to 30th newest rows. A negative offset is clamped to 0.
     */
    public List<MyNotification> queryMyNotifications(int tag, int offset, int count) {
        checkState();
        if (offset < 0) {
            offset = 0;
        }
        QueryBuilder<MyNotification> queryBuilder = this.notificationDao.queryBuilder().where(MyNotificationDao.Properties.Tag.eq(tag)).offset(offset).orderDesc(MyNotificationDao.Properties.Id);
        if (count > 0) {
            queryBuilder.limit(count);
        } else {
            // SQLite treats a negative limit as no upper bound
            queryBuilder.limit(-1);
        }
        return queryBuilder.list();
    }

    public List<MyNotification> queryNotifications(int offset, int count) {
        // Tag 0 holds notifications from the system sender.
        return queryMyNotifications(0, offset, count);
    }

    public List<MyNotification> queryHealthNotice(int offset, int count) {
        // Tag 1 holds notifications from the health sender.
        return queryMyNotifications(1, offset, count);
    }

    public long queryMyNotificationCount(int tag) {
        checkState();
        return this.notificationDao.queryBuilder().where(MyNotificationDao.Properties.Tag.eq(tag)).count();
    }

    public long queryNotificationCount() {
        return queryMyNotificationCount(0);
    }

    public long queryHealthNoticeCount() {
        return queryMyNotificationCount(1);
    }

    public long queryUnreadMyNotificationCount(int tag) {
        checkState();
        return this.notificationDao.queryBuilder().where(MyNotificationDao.Properties.Tag.eq(tag), MyNotificationDao.Properties.Read.eq(false)).count();
    }

    /**
     * Counts unread rows of every tag together.
     */
    public long queryUnreadMyNotificationCount() {
        checkState();
        return this.notificationDao.queryBuilder().where(MyNotificationDao.Properties.Read.eq(false)).count();
    }

    public long queryUnreadNotificationCount() {
        return queryUnreadMyNotificationCount(0);
    }

    public long queryUnreadHealthNoticeCount() {
        return queryUnreadMyNotificationCount(1);
    }

    public MyNotification queryLastestMyNotification(int tag) {
        checkState();
        // Highest id with the tag, or null when there is none. limit(1) keeps unique() from seeing
        // more than one row.
        return this.notificationDao.queryBuilder().where(MyNotificationDao.Properties.Tag.eq(tag)).orderDesc(MyNotificationDao.Properties.Id).limit(1).unique();
    }

    public MyNotification queryLastestNotification() {
        return queryLastestMyNotification(0);
    }

    public MyNotification queryLastestHealthNotice() {
        return queryLastestMyNotification(1);
    }

    public void registerNotificationObserver(boolean register) {
        // true subscribes the NIM custom-notification observer and false unsubscribes it. It
        // should be called in matching pairs.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    public void registerMyNotificationObserver(Observer<MyNotification> observer, boolean register) {
        if (register) {
            myNotificationObservers.add(observer);
        } else {
            myNotificationObservers.remove(observer);
        }
    }

    private void notifyMyNotification(MyNotification notification) {
        for (Observer<MyNotification> observer : myNotificationObservers) {
            observer.onEvent(notification);
        }
    }

    /**
     * Orders the pending batch oldest first by notification time.
     */
    private Comparator myNotificationComparator = new Comparator<MyNotification>() {
        @Override
        public int compare(MyNotification left, MyNotification right) {
            return (int) (left.getTime() - right.getTime());
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that first loads this class. Any
     * message it receives flushes the whole pending batch.
     */
    private Handler receiveMyNotificationHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            processReceiveMyNotifictions();
        }
    };

    /**
     * Sorts by time so that ids are assigned in time order. Each row is inserted, gets its id and
     * is passed to observers, then the batch is cleared. A later delayed message that finds the
     * batch empty does nothing.
     */
    private void processReceiveMyNotifictions() {
        if (!receiveMyNotifications.isEmpty()) {
            Collections.sort(receiveMyNotifications, myNotificationComparator);
            for (MyNotification notification : receiveMyNotifications) {
                long result = insert(notification);

                notification.setId(result);

                notifyMyNotification(notification);
            }
            receiveMyNotifications.clear();
        }
    }

    /**
     * Only the two sender accounts below are handled, and notifications from any other sender are
     * dropped. The raw JSON content is stored unchanged as the notification body.
     */
    private void processMyCustomNotification(CustomNotification notification) {
        if ("madnala_jkxj".equals(notification.getFromAccount())) {
            if (enableHealthNotification) {
                CustMessage custMessage = checkNotification(notification);
                if (custMessage != null) {
                    MyNotification notice = new MyNotification();
                    notice.setContent(notification.getContent());
                    notice.setFromAccount(notification.getFromAccount());
                    notice.setSessionId(notification.getSessionId());
                    notice.setTime(notification.getTime());
                    notice.setSessionType(notification.getSessionType());
                    notice.setTag(1);
                    notice.setRead(false);
                    delayProcessMyNotification(notice);
                }
            }
        } else if ("mandala_sys".equals(notification.getFromAccount())) {
            CustMessage custMessage = checkNotification(notification);
            if (custMessage != null) {
                // Sync messages from the system sender run a reload and are never stored or shown.
                if ("notify_transmission_sync".equals(custMessage.getType())) {
                    processSyncMessage(notification.getContent());
                } else {
                    MyNotification notice = new MyNotification();
                    notice.setContent(notification.getContent());
                    notice.setFromAccount(notification.getFromAccount());
                    notice.setSessionId(notification.getSessionId());
                    notice.setTime(notification.getTime());
                    notice.setSessionType(notification.getSessionType());
                    notice.setTag(0);
                    notice.setRead(false);
                    delayProcessMyNotification(notice);
                }
            }
        }
    }

    /**
     * Returns null when the body is not valid JSON or lacks a type or text. An empty body makes
     * gson return null, and the resulting exception is caught here too.
     */
    private CustMessage checkNotification(CustomNotification customNotification) {
        CustMessage custMessage = null;
        try {
            String body = customNotification.getContent();
            custMessage = gson.fromJson(body, CustMessage.class);
            if (custMessage.getType() == null || custMessage.getText() == null) {
                custMessage = null;
            }
        } catch (Exception e) {
            custMessage = null;
        }
        return custMessage;
    }

    /**
     * Only "sync_contacts" and "sync_user_info" do anything. Any other sync type, or a parse error
     * such as missing params, is ignored silently.
     */
    private void processSyncMessage(String content) {
        try {
            BaseMessage<SyncParams> baseMessage = gson.fromJson(content, new TypeToken<BaseMessage<SyncParams>>() {
            }.getType());
            if ("sync_contacts".equals(baseMessage.getParams().getSyncType())) {
                MyContactManager.getInstance().loadRemoteContacts();
            } else if ("sync_user_info".equals(baseMessage.getParams().getSyncType())) {
                LoginManager.getInstance().makeUserInfo();
            }
        } catch (Exception e) {
        }
    }

    public void addSysNotificationEvent(MyNotificationEvent event) {
        this.sysEventList.add(event);
    }

    public void removeSysNotificationEvent(MyNotificationEvent event) {
        this.sysEventList.remove(event);
    }

    public void publishSysUnreadEvent() {
        for (MyNotificationEvent event : this.sysEventList) {
            event.onUnreadCountChange();
        }
    }

    /**
     * A null argument makes it look up the newest system row before notifying listeners.
     */
    public void publishLastSysNotificationEvent(MyNotification lastestMyNotification) {
        if (lastestMyNotification == null) {
            lastestMyNotification = queryLastestNotification();
        }
        for (MyNotificationEvent event : this.sysEventList) {
            event.onLastestMyNotificationChange(lastestMyNotification);
        }
    }

    public void addHealthNotificationEvent(MyNotificationEvent event) {
        this.healthEvnentList.add(event);
    }

    public void removeHealthNotificationEvent(MyNotificationEvent event) {
        this.healthEvnentList.remove(event);
    }

    public void publishHealthUnreadEvent() {
        for (MyNotificationEvent event : this.healthEvnentList) {
            event.onUnreadCountChange();
        }
    }

    /**
     * A null argument makes it look up the newest health row instead.
     */
    public void publishLastHealthNotificationEvent(MyNotification lastestMyNotification) {
        if (lastestMyNotification == null) {
            lastestMyNotification = queryLastestHealthNotice();
        }
        for (MyNotificationEvent event : this.healthEvnentList) {
            event.onLastestMyNotificationChange(lastestMyNotification);
        }
    }

    private void delayProcessMyNotification(MyNotification notification) {
        this.receiveMyNotifications.add(notification);
        // Each call posts a message, but the first to fire flushes everything queued so far. For
        // example, arrivals at 0 ms and 200 ms are both inserted at 500 ms, and the message at 700
        // ms finds nothing.
        receiveMyNotificationHandler.sendEmptyMessageDelayed(HEALTH_NOTIFY_ID, 500);
    }
}
