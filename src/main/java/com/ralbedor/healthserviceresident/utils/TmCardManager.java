/*
 * Keeps a user's treatment cards in a local greenDAO database, grouped by hospital name, and
 * reports each create, update or delete through a listener. The single shared instance needs
 * init() after login before any other call, because tmCardDao stays null until then. init opens a
 * database file named after the mobile number stored in TinyDB, so each user gets a separate file.
 * Every operation ends in finished(), whether it succeeds or not, and finished() also clears the
 * pending contentParam.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralbedor.healthserviceresident.comm.HandleResult;
import com.ralbedor.healthserviceresident.listener.tcm.UpdateTmCardRepositoryListener;
import com.ralbedor.healthserviceresident.po.DaoMaster;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.po.tmcard.TmCardDao;
import com.ralbedor.healthserviceresident.vo.appointment.CommitPersonContentParam;

import java.util.List;

/**
 * 卡包（就诊卡）模块：登录后按当前用户初始化；就诊卡按医院存在本机数据库（greenDAO）
 */
public class TmCardManager {
    private static final TmCardManager instance = new TmCardManager();
    private Context context;
    private TmCardDao tmCardDao;
    /** 下一次增删改要一并提交的就诊人数据 */
    private CommitPersonContentParam contentParam;

    public static TmCardManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        String user = new TinyDB(this.context).getString("mobile");
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this.context, user + "-tmcard-db");
        // greenDAO's DevOpenHelper drops and recreates the tables when the schema version rises,
        // so stored cards do not survive a schema change.
        tmCardDao = new DaoMaster(helper.getWritableDb()).newSession().getTmCardDao();
    }

    public void setContentParam(CommitPersonContentParam contentParam) {
        this.contentParam = contentParam;
    }

    /** 该医院的全部就诊卡 */
    public List<TmCard> getAllCardsByHospital(String hospitalName) {
        return tmCardDao.queryBuilder().where(TmCardDao.Properties.HospitalName.eq(hospitalName)).list();
    }

    public void createTmCard(String hospitalName, TmCard card, UpdateTmCardRepositoryListener listener) {
        // A card counts as a duplicate when its type, treatment card number and ID card number all
        // match a card already stored for this hospital. TextUtils.equals treats two nulls as
        // equal.
        for (TmCard other : getAllCardsByHospital(hospitalName)) {
            if (other.getType() == card.getType() && TextUtils.equals(other.getTreatmentCard(), card.getTreatmentCard())
                    && TextUtils.equals(other.getIdCard(), card.getIdCard())) {
                finished(listener, false, "该就诊卡已添加");
                return;
            }
        }
        if (TextUtils.isEmpty(card.getTreatmentId())) {
            // A card without a treatmentId gets the current time in milliseconds; later update and
            // delete calls find the row by this value.
            card.setTreatmentId(String.valueOf(System.currentTimeMillis()));
        }
        // Clearing the id makes insert assign a fresh key instead of reusing one from the caller's
        // object.
        card.setId(null);
        card.setHospitalName(hospitalName);
        // This runs before the insert, so the new card is not yet in the table when other defaults
        // are switched off.
        keepOneDefault(hospitalName, card);
        tmCardDao.insert(card);
        finished(listener, true, null);
    }

    public void updateTmCard(String hospitalName, TmCard card, UpdateTmCardRepositoryListener listener) {
        // Rows are matched by hospital and treatmentId, not by primary key; the stored id is then
        // copied over so that update() writes to that row.
        TmCard stored = find(hospitalName, card.getTreatmentId());
        if (stored == null) {
            finished(listener, false, "就诊卡不存在");
            return;
        }
        card.setId(stored.getId());
        card.setHospitalName(hospitalName);
        keepOneDefault(hospitalName, card);
        tmCardDao.update(card);
        finished(listener, true, null);
    }

    public void deleteTmCard(String hospitalName, TmCard card, UpdateTmCardRepositoryListener listener) {
        TmCard stored = find(hospitalName, card.getTreatmentId());
        if (stored == null) {
            finished(listener, false, "就诊卡不存在");
            return;
        }
        tmCardDao.delete(stored);
        finished(listener, true, null);
    }

    private TmCard find(String hospitalName, String treatmentId) {
        List<TmCard> found = tmCardDao.queryBuilder()
                .where(TmCardDao.Properties.HospitalName.eq(hospitalName), TmCardDao.Properties.TreatmentId.eq(String.valueOf(treatmentId)))
                .list();
        // If several rows share the id, the first row returned is used.
        return found.isEmpty() ? null : found.get(0);
    }

    /** 一家医院只有一张默认卡：设为默认时取消其他卡的默认 */
    private void keepOneDefault(String hospitalName, TmCard card) {
        if (!card.isDefualt()) {
            return;
        }
        for (TmCard other : getAllCardsByHospital(hospitalName)) {
            // The card itself is skipped by matching treatmentId, so updating a card that is
            // already the default leaves it unchanged. Every other default card is written back
            // right away, one update per card.
            if (other.isDefualt() && !TextUtils.equals(other.getTreatmentId(), card.getTreatmentId())) {
                other.setDefualt(false);
                tmCardDao.update(other);
            }
        }
    }

    private void finished(UpdateTmCardRepositoryListener listener, boolean success, String message) {
        // Cleared on every outcome, so a contentParam set for one operation never carries over
        // into the next.
        contentParam = null;
        if (listener != null) {
            listener.updateTmCardFinished(new HandleResult(success, message));
        }
    }
}
