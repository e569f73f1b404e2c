/*
 * Collects the extra screening details for one appointment and then saves them and books the
 * order. The launcher passes in the person, the order parameters and, optionally, a stored record,
 * and onCreate uses them to prefill the form. getMchisDictionary then loads the code lists
 * asynchronously and turns the stored codes into display labels. While the user edits, picker
 * callbacks, onActivityResult and onResume (fed through the static addressList) write codes into
 * saveMchisSimpleParams. Submitting runs checkNotNull, which validates and fills any remaining
 * gaps, then saveMchis, and on success submitOrder with the returned id.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerAddressActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerOccupationActivity;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.GetAddressCodeBean;
import com.ralbedor.healthserviceresident.vo.twocancer.GetMchisDataSimpleBean;
import com.ralbedor.healthserviceresident.vo.twocancer.MchisDictionaryBean;
import com.ralbedor.healthserviceresident.vo.twocancer.MchisOrderInfo;
import com.ralbedor.healthserviceresident.vo.twocancer.SaveMchisSimpleParams;
import com.ralbedor.healthserviceresident.vo.twocancer.SaveMshisBean;
import com.ralbedor.healthserviceresident.vo.twocancer.SubmitOrderParams;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.popwindow.DatePicker;
import com.ralbedor.healthserviceresident.widget.popwindow.SingleTextViewPicker;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Screen state is split between the visible views, which hold display labels, and
 * saveMchisSimpleParams, which holds the codes that are sent. Each picker updates both, and
 * checkNotNull reconciles the two before the save.
 */
public class TwoCancerInformationSupplementActivity extends BaseCompatActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.et_occupation)
    TextView etOccupation;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.et_degree_of_education)
    TextView etDegreeOfEducation;
    @BindView(R.id.ll_degree_of_education)
    LinearLayout llDegreeOfEducation;
    @BindView(R.id.et_acount_address)
    TextView etAcountAddress;
    @BindView(R.id.ll_acount_address)
    LinearLayout llAcountAddress;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.et_acount_type)
    TextView etAcountType;
    @BindView(R.id.ll_acount_type)
    LinearLayout llAcountType;
    @BindView(R.id.et_first_menstrual_time)
    TextView etFirstMenstrualTime;
    @BindView(R.id.ll_first_menstrual_time)
    LinearLayout llFirstMenstrualTime;
    @BindView(R.id.et_period)
    TextView etPeriod;
    @BindView(R.id.ll_period)
    LinearLayout llPeriod;
    @BindView(R.id.et_height)
    ClearEditText etHeight;
    @BindView(R.id.et_weight)
    ClearEditText etWeight;
    @BindView(R.id.et_medical_type)
    TextView etMedicalType;
    @BindView(R.id.ll_medical_type)
    LinearLayout llMedicalType;
    @BindView(R.id.et_menstrual_cycle)
    ClearEditText etMenstrualCycle;
    @BindView(R.id.ll_menstrual_cycle)
    LinearLayout llMenstrualCycle;
    @BindView(R.id.et_nation)
    TextView etNation;
    @BindView(R.id.ll_nation)
    LinearLayout llNation;
    @BindView(R.id.et_registered_address)
    TextView etRegisteredAddress;
    @BindView(R.id.ll_registered_address)
    LinearLayout llRegisteredAddress;
    @BindView(R.id.et_nationality)
    TextView etNationality;
    @BindView(R.id.ll_nationality)
    LinearLayout llNationality;
    @BindView(R.id.et_employment)
    TextView etEmployment;
    @BindView(R.id.ll_employment)
    LinearLayout llEmployment;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.et_identity)
    TextView etIdentity;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.et_mensesAge)
    ClearEditText etMensesAge;
    @BindView(R.id.ll_mensesAge)
    LinearLayout llMensesAge;
    @BindView(R.id.et_menopause)
    TextView etMenopause;
    @BindView(R.id.ll_menopause)
    LinearLayout llMenopause;
    @BindView(R.id.ll_menopauseAge)
    LinearLayout llMenopauseAge;
    @BindView(R.id.et_menopauseAge)
    ClearEditText etMenopauseAge;
    @BindView(R.id.et_delivery)
    TextView etDelivery;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_deliveryAge)
    LinearLayout llDeliveryAge;
    @BindView(R.id.et_deliveryAge)
    ClearEditText etDeliveryAge;
    @BindView(R.id.et_lactation)
    TextView etLactation;
    @BindView(R.id.ll_lactation)
    LinearLayout llLactation;
    @BindView(R.id.ll_breastfeedingTime)
    LinearLayout llBreastfeedingTime;
    @BindView(R.id.et_breastfeedingTime)
    ClearEditText etBreastfeedingTime;

    /**
     * Person being booked, read from the launch intent. When it is present, onCreate copies its
     * identity and contact data into saveMchisSimpleParams.
     */
    private TwoCancerPerson twoCancerPerson;
    private String vaccineName;
    /**
     * Intent extra keys. start and onCreate must use the same constants, or the values come back
     * null.
     */
    private static String ORGNAME = "orgName";
    private static String VACCINENAME = "vaccineName";
    private String orgName;
    private String dateAndTime;
    private SubmitOrderParams submitOrderParams;
    private static String SUBMITORDERPARAMS = "submitOrderParams";
    private static String TWOCANCERPERSON = "twoCancerPerson";
    private static String DATEANDTIME = "dateAndTime";
    /**
     * Starts as an empty bean and is replaced by the server response in getMchisDictionary. Every
     * picker list except the fixed yes/no ones comes from it.
     */
    MchisDictionaryBean mchisDictionaryBean = new MchisDictionaryBean();
    public static final int CHANGE_ADDRESS = 0x102;
    public static final int CHANGE_EDUCATION = 0x103;
    public static final int CHANGE_OCCUPATION = 0x104;
    /**
     * Static so that the static addAddress and removeLast can append and drop address levels
     * without a reference to the activity instance. Element 0 is the top level. onResume consumes
     * it and clears it, and it is also cleared before each address pick and in onDestroy.
     */
    private static ArrayList<GetAddressCodeBean> addressList = new ArrayList<GetAddressCodeBean>();

    /**
     * Tells onResume which field the address picks belong to. True means the five-part registered
     * address; false means the account address together with its addrCode.
     */
    private boolean selectRegisteredAddress = false;
    /**
     * Request body for saveMchis. It lives for the whole activity, so values from an earlier
     * failed submit stay in place unless they are overwritten.
     */
    SaveMchisSimpleParams saveMchisSimpleParams = new SaveMchisSimpleParams();
    private static  String GETMCHISDATA = "getMchisDataSimpleBean";
    /**
     * Previously stored record used for prefilling and for backfilling in checkNotNull. It is null
     * when the launcher passes none, and each use checks for that.
     */
    GetMchisDataSimpleBean getMchisDataSimpleBean = null;


    /**
     * Packs all launch arguments into the intent under the key constants above. The order
     * parameters, the person and the stored record travel as Serializable extras and are read back
     * with getSerializableExtra.
     */
    public static void start(Context context, SubmitOrderParams submitOrderParams, TwoCancerPerson twoCancerPerson,
                             String dateAndTime, String orgName, String vaccineName, GetMchisDataSimpleBean getMchisDataSimpleBean) {
        Intent intent = new Intent(context, TwoCancerInformationSupplementActivity.class);
        intent.putExtra(SUBMITORDERPARAMS, submitOrderParams);
        intent.putExtra(TWOCANCERPERSON, twoCancerPerson);
        intent.putExtra(DATEANDTIME, dateAndTime);
        intent.putExtra(ORGNAME, orgName);
        intent.putExtra(VACCINENAME, vaccineName);
        intent.putExtra(GETMCHISDATA , getMchisDataSimpleBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_information_supplement);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("筛查信息补充");
        // Every extra is read before any view is filled, because the prefill below depends on
        // twoCancerPerson and getMchisDataSimpleBean.
        submitOrderParams = (SubmitOrderParams) getIntent().getSerializableExtra(SUBMITORDERPARAMS);
        dateAndTime = getIntent().getStringExtra(DATEANDTIME);
        orgName = getIntent().getStringExtra(ORGNAME);
        vaccineName = getIntent().getStringExtra(VACCINENAME);
        twoCancerPerson = (TwoCancerPerson) getIntent().getSerializableExtra(TWOCANCERPERSON);
        getMchisDataSimpleBean = (GetMchisDataSimpleBean) getIntent().getSerializableExtra(GETMCHISDATA);
        ivHead.setImageResource(R.drawable.nv_head);
        // The three conditional age/duration rows start hidden. The prefill below and the pickers
        // later reveal them only when the related answer calls for them.
        llMenopauseAge.setVisibility(View.GONE);
        llDeliveryAge.setVisibility(View.GONE);
        llBreastfeedingTime.setVisibility(View.GONE);

        if (null != twoCancerPerson) {
            tvName.setText(twoCancerPerson.getName());
            tvAge.setText(twoCancerPerson.getAge() + "岁");
            // The screen shows the mobile number after passing it through
            // IdcardUtils.makeMobilePasswordFor4, while the unmodified number is stored as tel.
            tvPhone.setText(IdcardUtils.makeMobilePasswordFor4(twoCancerPerson.getMobile()));
            saveMchisSimpleParams.setName(twoCancerPerson.getName());
            saveMchisSimpleParams.setCardNo(twoCancerPerson.getIdentityId());
            // Both the birthday and the idcard field are taken from the identity number. The
            // birthday is derived by IdcardUtils.getBirthByIdCard2, not entered by the user.
            saveMchisSimpleParams.setBirthday(IdcardUtils.getBirthByIdCard2(twoCancerPerson.getIdentityId()));
            saveMchisSimpleParams.setIdcard(twoCancerPerson.getIdentityId());
            saveMchisSimpleParams.setCardType("01");
            saveMchisSimpleParams.setTel(twoCancerPerson.getMobile());
            // Converting with + "" turns the age into a string, for example 45 becomes "45".
            saveMchisSimpleParams.setAge(twoCancerPerson.getAge()+"");
        }

        if (null != getMchisDataSimpleBean) {
            // Slashes are removed from the stored account address for display, so "A/B/C" is shown
            // as "ABC".
            etAcountAddress.setText(getMchisDataSimpleBean.getDomicileAddr().replace("/",""));
            etAddress.setText(getMchisDataSimpleBean.getTeamNo());
            etHeight.setText(getMchisDataSimpleBean.getHeight());
            etWeight.setText(getMchisDataSimpleBean.getWeight());
            // The registered address is shown as the five stored levels joined with no separator.
            // checkNotNull later backfills the same five parts into the request if no new pick
            // replaced them.
            etRegisteredAddress.setText(getMchisDataSimpleBean.getProv()+getMchisDataSimpleBean.getCity()+getMchisDataSimpleBean.getCounty()+
                    getMchisDataSimpleBean.getTown()+getMchisDataSimpleBean.getVillage());
            etMenstrualCycle.setText(getMchisDataSimpleBean.getCyc());
            // Any stored value other than "1" is shown with the second identity label. This
            // matches the codes "1" and "2" used by the identity picker in onClick.
            etIdentity.setText(getMchisDataSimpleBean.getCheckIdentity().equals("1")?"城市":"农村");
            etMensesAge.setText(getMchisDataSimpleBean.getMensesAge());
            // Uses the same codes as the menopause picker: "1", "2" and "3". Only "2" reveals the
            // age row. The other two codes blank the stored age, so checkNotNull cannot backfill a
            // stale age for an answer that has no age.
            if("1".equals(getMchisDataSimpleBean.getMenopause())){
                etMenopause.setText("否");
                getMchisDataSimpleBean.setMenopauseAge("");
            }else if("2".equals(getMchisDataSimpleBean.getMenopause())){
                etMenopause.setText("是");
                llMenopauseAge.setVisibility(View.VISIBLE);
            }else if("3".equals(getMchisDataSimpleBean.getMenopause())){
                etMenopause.setText("不确定");
                getMchisDataSimpleBean.setMenopauseAge("");
            }
            // Fills the age field after the branch above, so the field shows the stored age only
            // when the menopause code is "2".
            etMenopauseAge.setText(getMchisDataSimpleBean.getMenopauseAge());
            etDelivery.setText(getMchisDataSimpleBean.getDelivery().equals("1")?"是":"否");

            // When delivery is "1" the age row is revealed; any other value blanks the stored age.
            // This follows the same rule as menopause so the later backfill stays consistent.
            if(getMchisDataSimpleBean.getDelivery().equals("1")){
                llDeliveryAge.setVisibility(View.VISIBLE);
            } else {
                getMchisDataSimpleBean.setDeliveryAge("");
            }
            etDeliveryAge.setText(getMchisDataSimpleBean.getDeliveryAge());
            etLactation.setText(getMchisDataSimpleBean.getLactation().equals("1")?"是":"否");
            // Lactation follows the same pattern: code "1" shows the duration row, and anything
            // else clears the stored duration.
            if(getMchisDataSimpleBean.getLactation().equals("1")){
                llBreastfeedingTime.setVisibility(View.VISIBLE);
            } else {
                getMchisDataSimpleBean.setBreastfeedingTime("");
            }
            etBreastfeedingTime.setText(getMchisDataSimpleBean.getBreastfeedingTime());
        }


        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        tvDeal.setVisibility(View.INVISIBLE);

        // Runs last because its callback reads getMchisDataSimpleBean and writes into views that
        // are already bound.
        getMchisDictionary();
    }

    /**
     * One handler for every tappable row plus the submit button. Dictionary-backed rows pass a
     * list and a type key to showProjectItemsPopWindow, and the type decides which request field
     * gets the chosen code.
     */
    @OnClick({R.id.ll_identity,R.id.ll_degree_of_education, R.id.ll_acount_address, R.id.ll_occupation, R.id.ll_acount_type, R.id.ll_first_menstrual_time, R.id.ll_medical_type, R.id.ll_period, R.id.ll_employment, R.id.ll_nation, R.id.btn_submit, R.id.ll_registered_address, R.id.ll_nationality,R.id.ll_menopause,R.id.ll_delivery,R.id.ll_lactation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // No network call is made unless validation passes. checkNotNull also fills
                // saveMchisSimpleParams, so it must run before saveMchis.
                if(checkNotNull()){
                    saveMchis();
                }
                break;
            case R.id.ll_registered_address:
                // The flag is set and the shared list is emptied before the address picker opens.
                // onResume can then tell which field to fill and starts with no leftover levels.
                selectRegisteredAddress = true;
                addressList.clear();
                TwoCancerAddressActivity.start(this,null);
                break;
            case R.id.ll_acount_address:
                selectRegisteredAddress = false;
                addressList.clear();
                TwoCancerAddressActivity.start(this,null);
                break;
            case R.id.ll_occupation:
                // Passes a new ArrayList copy of the occupation list. The choice comes back
                // through onActivityResult under CHANGE_OCCUPATION.
                TwoCancerOccupationActivity.startForResult(this, new ArrayList<>(mchisDictionaryBean.getzYFLDMBs()),
                        CHANGE_OCCUPATION);
                break;
            case R.id.ll_degree_of_education:
                showProjectItemsPopWindow(mchisDictionaryBean.getwHCDDMBs(), etDegreeOfEducation,"education");
                break;
            case R.id.ll_acount_type:
                showProjectItemsPopWindow(mchisDictionaryBean.gethKLBDMBs(), etAcountType,"domicileMode");
                break;
            case R.id.ll_first_menstrual_time:
                showDatePickerPopWindow();
                break;
            case R.id.ll_period:
                showProjectItemsPopWindow(mchisDictionaryBean.getMenstrual(), etPeriod,"menstrual");
                break;
            case R.id.ll_lactation:
                // The lactation choices are built here rather than taken from the dictionary. Code
                // "1" pairs with the label that checkNotNull treats as yes, and code "0" with the
                // other label.
                ArrayList<MchisDictionaryBean.CodeAndNameBean> lactations = new ArrayList();
                MchisDictionaryBean.CodeAndNameBean lactation = new MchisDictionaryBean.CodeAndNameBean();
                lactation.setCode("1");
                lactation.setName("是");
                lactations.add(lactation);
                MchisDictionaryBean.CodeAndNameBean lactation2 = new MchisDictionaryBean.CodeAndNameBean();
                lactation2.setCode("0");
                lactation2.setName("否");
                lactations.add(lactation2);
                showProjectItemsPopWindow(lactations, etLactation,"lactation");
                break;
            case R.id.ll_medical_type:
                showProjectItemsPopWindow(mchisDictionaryBean.getyLBXLBDMBs(), etMedicalType,"hosType");
                break;
            case R.id.ll_employment:
                showProjectItemsPopWindow(mchisDictionaryBean.getlAJBXXJYZTs(), etEmployment,"employment");
                break;
            case R.id.ll_nation:
                showProjectItemsPopWindow(mchisDictionaryBean.getmZFLDMBs(), etNation,"nation");
                break;
            case R.id.ll_nationality:
                showProjectItemsPopWindow(mchisDictionaryBean.getgJDMBs(), etNationality,"nationality");
                break;
            case R.id.ll_identity:
                // The fixed identity list uses codes "1" and "2", matching how onCreate maps a
                // stored checkIdentity to a label.
                ArrayList<MchisDictionaryBean.CodeAndNameBean> identity = new ArrayList();
                MchisDictionaryBean.CodeAndNameBean identity1 = new MchisDictionaryBean.CodeAndNameBean();
                identity1.setCode("1");
                identity1.setName("城市");
                identity.add(identity1);
                MchisDictionaryBean.CodeAndNameBean identity2 = new MchisDictionaryBean.CodeAndNameBean();
                identity2.setCode("2");
                identity2.setName("农村");
                identity.add(identity2);
                showProjectItemsPopWindow(identity, etIdentity,"checkIdentity");
                break;
            case R.id.ll_menopause:
                // The menopause list has three entries, and code "2" is the only one that reveals
                // the age row in the picker callback.
                ArrayList<MchisDictionaryBean.CodeAndNameBean> menopause = new ArrayList();
                MchisDictionaryBean.CodeAndNameBean menopause1 = new MchisDictionaryBean.CodeAndNameBean();
                menopause1.setCode("1");
                menopause1.setName("否");
                menopause.add(menopause1);
                MchisDictionaryBean.CodeAndNameBean menopause2 = new MchisDictionaryBean.CodeAndNameBean();
                menopause2.setCode("2");
                menopause2.setName("是");
                menopause.add(menopause2);
                MchisDictionaryBean.CodeAndNameBean menopause3 = new MchisDictionaryBean.CodeAndNameBean();
                menopause3.setCode("3");
                menopause3.setName("不确定");
                menopause.add(menopause3);
                showProjectItemsPopWindow(menopause, etMenopause, "menopause");
                break;

            case R.id.ll_delivery:
                // The delivery list uses codes "1" and "0", mirroring the lactation list.
                ArrayList<MchisDictionaryBean.CodeAndNameBean> delivery = new ArrayList();
                MchisDictionaryBean.CodeAndNameBean delivery1 = new MchisDictionaryBean.CodeAndNameBean();
                delivery1.setCode("1");
                delivery1.setName("是");
                delivery.add(delivery1);
                MchisDictionaryBean.CodeAndNameBean delivery2 = new MchisDictionaryBean.CodeAndNameBean();
                delivery2.setCode("0");
                delivery2.setName("否");
                delivery.add(delivery2);
                showProjectItemsPopWindow(delivery, etDelivery,"delivery");
                break;


        }
    }

    /**
     * Validates the form and, only when it passes, copies the form into saveMchisSimpleParams. It
     * returns false after showing a toast and makes no request in that case.
     */
    private boolean checkNotNull(){

        // Any empty required label or entry fails the whole check. Rows whose values come from
        // pickers fail until either a prefill or a pick has set their text, for example when
        // getNamebyCode found no matching code.
        if(StringUtil.isEmpty(etAcountAddress.getText().toString())||StringUtil.isEmpty(etOccupation.getText().toString())
            ||StringUtil.isEmpty(etDegreeOfEducation.getText().toString()) ||StringUtil.isEmpty(etAddress.getText().toString())
            ||StringUtil.isEmpty(etAcountType.getText().toString()) ||StringUtil.isEmpty(etFirstMenstrualTime.getText().toString())
            ||StringUtil.isEmpty(etHeight.getText().toString()) ||StringUtil.isEmpty(etIdentity.getText().toString())
            ||StringUtil.isEmpty(etMedicalType.getText().toString()) ||StringUtil.isEmpty(etMenstrualCycle.getText().toString())
            ||StringUtil.isEmpty(etNation.getText().toString()) ||StringUtil.isEmpty(etPeriod.getText().toString())
            ||StringUtil.isEmpty(etWeight.getText().toString()) ||StringUtil.isEmpty(etRegisteredAddress.getText().toString())
                ||StringUtil.isEmpty(etNationality.getText().toString()) ||StringUtil.isEmpty(etEmployment.getText().toString())
                ||StringUtil.isEmpty(etMenopause.getText().toString()) ||StringUtil.isEmpty(etDelivery.getText().toString())
                ||StringUtil.isEmpty(etLactation.getText().toString())||StringUtil.isEmpty(etMensesAge.getText().toString())){
            ToastUtil.showLongToast("请完善信息");
            return false;
        }

        // The conditional rows are required only when the related label equals the yes label. A
        // hidden row with an empty field therefore passes.
        if("是".equals(etMenopause.getText().toString()) && StringUtil.isEmpty(etMenopauseAge.getText().toString())){
            ToastUtil.showLongToast("请完善绝经年龄信息");
            return false;
        }

        if("是".equals(etDelivery.getText().toString()) && StringUtil.isEmpty(etDeliveryAge.getText().toString())){
            ToastUtil.showLongToast("请完善初产年龄信息");
            return false;
        }

        if("是".equals(etLactation.getText().toString()) && StringUtil.isEmpty(etBreastfeedingTime.getText().toString())){
            ToastUtil.showLongToast("请完善母乳喂养持续时间");
            return false;
        }

        // Plain text entries are copied as typed. After the check above the required ones are
        // never empty, so these guards matter only for the optional fields further down.
        if(!etAcountAddress.getText().toString().equals("")){
            saveMchisSimpleParams.setDomicileAddr(etAcountAddress.getText().toString());
        }

        if(!etHeight.getText().toString().equals("")){
            saveMchisSimpleParams.setHeight(etHeight.getText().toString());
        }

        if(!etWeight.getText().toString().equals("")){
            saveMchisSimpleParams.setWeight(etWeight.getText().toString());
        }

        if(!etMenstrualCycle.getText().toString().equals("")){
            saveMchisSimpleParams.setCyc(etMenstrualCycle.getText().toString());
        }

        if(!etFirstMenstrualTime.getText().toString().equals("")){
            saveMchisSimpleParams.setLmp(etFirstMenstrualTime.getText().toString());
        }

        if(!etAddress.getText().toString().equals("")){
            saveMchisSimpleParams.setTeamNo(etAddress.getText().toString());
        }


        // The two ages are set to "" when their fields are empty, so a value left over from an
        // earlier submit is cleared. The backfill below can still supply the stored age; it was
        // blanked in onCreate or the picker when the answer has no age.
        if(!etMenopauseAge.getText().toString().equals("")){
            saveMchisSimpleParams.setMenopauseAge(etMenopauseAge.getText().toString());
        } else {
            saveMchisSimpleParams.setMenopauseAge("");
        }
        if(!etDeliveryAge.getText().toString().equals("")){
            saveMchisSimpleParams.setDeliveryAge(etDeliveryAge.getText().toString());
        } else {
            saveMchisSimpleParams.setDeliveryAge("");
        }

        if(!etMensesAge.getText().toString().equals("")){
            saveMchisSimpleParams.setMensesAge(etMensesAge.getText().toString());
        }

        if(!etBreastfeedingTime.getText().toString().equals("")){
            saveMchisSimpleParams.setBreastfeedingTime(etBreastfeedingTime.getText().toString());
        }

        // Lactation is derived from the label rather than from the picker code. The yes label
        // gives "1" and any other label gives "0", which is the same pairing the fixed list uses.
        if(!etLactation.getText().toString().equals("")){
            saveMchisSimpleParams.setLactation(etLactation.getText().toString().equals("是")?"1":"0");
        }



        // Any coded field that no picker or earlier step has set is backfilled from the stored
        // record. For example, if the user never opens the nation picker and the record holds a
        // nation code, that code is sent. A pick made during this session has already filled the
        // field, so it is kept.
        if(null != getMchisDataSimpleBean){
            // Registered-address parts are backfilled as a group, and only while no province has
            // been picked in onResume.
            if(null == saveMchisSimpleParams.getProv() || saveMchisSimpleParams.getProv().equals("")){
                saveMchisSimpleParams.setProv(getMchisDataSimpleBean.getProv());
                saveMchisSimpleParams.setCity(getMchisDataSimpleBean.getCity());
                saveMchisSimpleParams.setCounty(getMchisDataSimpleBean.getCounty());
                saveMchisSimpleParams.setTown(getMchisDataSimpleBean.getTown());
                saveMchisSimpleParams.setVillage(getMchisDataSimpleBean.getVillage());
            }
            if(null == saveMchisSimpleParams.getCheckIdentity() || saveMchisSimpleParams.getCheckIdentity().equals("")){
                saveMchisSimpleParams.setCheckIdentity(getMchisDataSimpleBean.getCheckIdentity());
            }
            if(null == saveMchisSimpleParams.getNation() || saveMchisSimpleParams.getNation().equals("")){
                saveMchisSimpleParams.setNation(getMchisDataSimpleBean.getNation());
            }
            if(null == saveMchisSimpleParams.getMenstrual() || saveMchisSimpleParams.getMenstrual().equals("")){
                saveMchisSimpleParams.setMenstrual(getMchisDataSimpleBean.getMenstrual());
            }
            if(null == saveMchisSimpleParams.getEducation() || saveMchisSimpleParams.getEducation().equals("")){
                saveMchisSimpleParams.setEducation(getMchisDataSimpleBean.getEducation());
            }
            if(null == saveMchisSimpleParams.getHosType() || saveMchisSimpleParams.getHosType().equals("")){
                saveMchisSimpleParams.setHosType(getMchisDataSimpleBean.getHosType());
            }
            if(null == saveMchisSimpleParams.getDomicileMode() || saveMchisSimpleParams.getDomicileMode().equals("")){
                saveMchisSimpleParams.setDomicileMode(getMchisDataSimpleBean.getDomicileMode());
            }
            if(null == saveMchisSimpleParams.getOccupation() || saveMchisSimpleParams.getOccupation().equals("")){
                saveMchisSimpleParams.setOccupation(getMchisDataSimpleBean.getOccupation());
            }
            if(null == saveMchisSimpleParams.getAddrCode() || saveMchisSimpleParams.getAddrCode().equals("")){
                saveMchisSimpleParams.setAddrCode(getMchisDataSimpleBean.getAddrCode());
            }
            if(null == saveMchisSimpleParams.getMenopause() || saveMchisSimpleParams.getMenopause().equals("")){
                saveMchisSimpleParams.setMenopause(getMchisDataSimpleBean.getMenopause());
            }
            if(null == saveMchisSimpleParams.getDelivery() || saveMchisSimpleParams.getDelivery().equals("")){
                saveMchisSimpleParams.setDelivery(getMchisDataSimpleBean.getDelivery());
            }
            if(null == saveMchisSimpleParams.getLactation() || saveMchisSimpleParams.getLactation().equals("")){
                saveMchisSimpleParams.setLactation(getMchisDataSimpleBean.getLactation());
            }

            if(null == saveMchisSimpleParams.getNationality() || saveMchisSimpleParams.getNationality().equals("")){
                saveMchisSimpleParams.setNationality(getMchisDataSimpleBean.getNationality());
            }

            if(null == saveMchisSimpleParams.getMenopauseAge() || saveMchisSimpleParams.getMenopauseAge().equals("")){
                saveMchisSimpleParams.setMenopauseAge(getMchisDataSimpleBean.getMenopauseAge());
            }

            if(null == saveMchisSimpleParams.getDeliveryAge() || saveMchisSimpleParams.getDeliveryAge().equals("")){
                saveMchisSimpleParams.setDeliveryAge(getMchisDataSimpleBean.getDeliveryAge());
            }

            if(null == saveMchisSimpleParams.getBreastfeedingTime() || saveMchisSimpleParams.getBreastfeedingTime().equals("")){
                saveMchisSimpleParams.setBreastfeedingTime(getMchisDataSimpleBean.getBreastfeedingTime());
            }

            if(null == saveMchisSimpleParams.getEmployment() || saveMchisSimpleParams.getEmployment().equals("")){
                saveMchisSimpleParams.setEmployment(getMchisDataSimpleBean.getEmployment());
            }
        }

        return  true;
    }

    /**
     * Only the occupation request changes anything. CHANGE_EDUCATION and any unknown request code
     * are ignored, as is any result other than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHANGE_EDUCATION:
                break;
            case CHANGE_OCCUPATION:
                MchisDictionaryBean.CodeAndNameBean mchisOccupation = (MchisDictionaryBean.CodeAndNameBean) data.getSerializableExtra(TwoCancerOccupationActivity.OCCUPATION_CHOOSE_FLAG);
                // The label goes to the view and the code goes to the request, keeping the two in
                // step the same way the list pickers do.
                if (mchisOccupation != null) {
                    etOccupation.setText(mchisOccupation.getName());
                    saveMchisSimpleParams.setOccupation(mchisOccupation.getCode());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 提交预约信息
     */

    private void submitOrder(String sysId) {
        // Second step of the submit chain, called only from the saveMchis success path with the id
        // the save returned. It relies on the progress dialog that saveMchis opened and dismisses
        // it in both callbacks.
        MchisOrderInfo mchisOrderInfo = submitOrderParams.getMchisOrder();
        // The same returned id is used for both sysId and health_no. The order address is the
        // current text of the account address field.
        mchisOrderInfo.setSysId(sysId);
        mchisOrderInfo.setHealth_no(sysId);
        mchisOrderInfo.setAddress(etAcountAddress.getText().toString());

        TwoCancerService.submitOrder(submitOrderParams)
                .execute(new JsonCallBack<ResponseEntity<SaveMshisBean>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<SaveMshisBean> response, RequestCall call) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Success and server rejection both open the result screen with the
                            // same org, time and name. Only the last argument differs: an empty
                            // string on success, the trimmed error message otherwise.
                            TwoCancerAppointResultActivity.start(TwoCancerInformationSupplementActivity.this,orgName,dateAndTime,vaccineName,"");
                        } else {
                            String errMsg = response.getErrorMsg();
                            // When the message contains a colon, only the text after the first
                            // colon is shown. For example, "E1:full" becomes "full", and "a:b:c"
                            // becomes "b".
                            if (errMsg.contains(":")) {
                                String[] arr = errMsg.split(":");
                                errMsg = arr[1];
                            }
                            TwoCancerAppointResultActivity.start(TwoCancerInformationSupplementActivity.this,orgName,dateAndTime,vaccineName,errMsg);
                        }
                    }
                });

    }

    /**
     * First step of the submit chain. It opens the progress dialog and sends the accumulated
     * parameters. A successful response with data passes the returned sysId to submitOrder, which
     * closes the dialog.
     */
    private void saveMchis(){
        showProgressDialog("处理中", null, null);
        TwoCancerService.saveMchis(saveMchisSimpleParams).execute(new JsonCallBack<ResponseEntity<SaveMshisBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<SaveMshisBean> response, RequestCall call) {
                // Success without data stops the chain with a toast. A server error closes the
                // dialog and shows the message trimmed the same way as in submitOrder.
                if (response.isOK()) {
                    if (response.getRstData() != null) {
                        String sysId= response.getRstData().getSysId();
                        submitOrder(sysId);
                    } else {
                        ToastUtil.showLongToast("获取数据有误");
                    }
                } else {
                    dismissProgressDialog();
                    String errMsg = response.getErrorMsg();
                    if (errMsg.contains(":")) {
                        String[] arr = errMsg.split(":");
                        errMsg = arr[1];
                    }
                    ToastUtil.showLongToast(errMsg);
                }
            }
        });
    }

    /**
     * Loads the code lists for every dictionary picker. When a stored record exists, it also
     * converts that record's codes into labels, which onCreate cannot do because it runs before
     * the dictionary arrives.
     */
    private void getMchisDictionary() {
        showProgressDialog("处理中", null, null);
        TwoCancerService.getMchisDictionary().execute(new JsonCallBack<ResponseEntity<MchisDictionaryBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<MchisDictionaryBean> response, RequestCall call) {
                dismissProgressDialog();
                if (response.isOK()) {
                    // Replaces the empty placeholder bean, so pickers opened after this point list
                    // the server's entries.
                    mchisDictionaryBean = response.getRstData();
                    if (null != getMchisDataSimpleBean) {
                    etOccupation.setText(getNamebyCode(mchisDictionaryBean.getzYFLDMBs(),getMchisDataSimpleBean.getOccupation()));
                    etDegreeOfEducation.setText(getNamebyCode(mchisDictionaryBean.getwHCDDMBs(),getMchisDataSimpleBean.getEducation()));
                    etAcountType.setText(getNamebyCode(mchisDictionaryBean.gethKLBDMBs(),getMchisDataSimpleBean.getDomicileMode()));
                    etMedicalType.setText(getNamebyCode(mchisDictionaryBean.getyLBXLBDMBs(),getMchisDataSimpleBean.getHosType()));

                    // An empty stored nation is shown with a default label. The request code is
                    // then taken from the dictionary entry with that exact name; if no entry
                    // matches, the request nation stays unset until checkNotNull backfills it.
                    if("".equals(getMchisDataSimpleBean.getNation())){
                        etNation.setText("汉族");
                        mchisDictionaryBean.getmZFLDMBs().forEach(minZu -> {
                            if("汉族".equals(minZu.getName())){
                                saveMchisSimpleParams.setNation(minZu.getCode());
                            }
                        });
                    }else {
                        etNation.setText(getNamebyCode(mchisDictionaryBean.getmZFLDMBs(),getMchisDataSimpleBean.getNation()));
                    }

                    etPeriod.setText(getNamebyCode(mchisDictionaryBean.getMenstrual(),getMchisDataSimpleBean.getMenstrual()));
                    // Nationality uses the same default-by-name rule as nation above.
                    if("".equals(getMchisDataSimpleBean.getNationality())){
                        etNationality.setText("中国");
                        mchisDictionaryBean.getgJDMBs().forEach(item -> {
                            if("中国".equals(item.getName())){
                                saveMchisSimpleParams.setNationality(item.getCode());
                            }
                        });
                    }else {
                        etNationality.setText(getNamebyCode(mchisDictionaryBean.getgJDMBs(),getMchisDataSimpleBean.getNationality()));
                    }

                    etEmployment.setText(getNamebyCode(mchisDictionaryBean.getlAJBXXJYZTs(),getMchisDataSimpleBean.getEmployment()));
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });


    }
    /**
     * 选择更改内容
     *
     * @param mchisCodeAndName
     * @param textView
     */

    private void showProjectItemsPopWindow(final List<MchisDictionaryBean.CodeAndNameBean> mchisCodeAndName, final TextView textView,String type) {
        // Names are added in list order, so the position the picker reports indexes straight back
        // into mchisCodeAndName to find the code.
        ArrayList<String> infoList = new ArrayList<>();
        for (MchisDictionaryBean.CodeAndNameBean mchisInfo : mchisCodeAndName) {
            infoList.add(mchisInfo.getName());
        }
        final SingleTextViewPicker singleTextViewPicker = new SingleTextViewPicker(this, infoList, "");
        singleTextViewPicker.setMbuttonClickInterface(new SingleTextViewPicker.buttonClickInterface() {
            @Override
            public void submitClick(String positionObj, int position) {
                singleTextViewPicker.dismiss();
                // The chosen label is always written to the view. The type key then decides which
                // request field gets the code; an unknown key changes only the label.
                textView.setText(positionObj);
                if("nation".equals(type)){//民族
                    saveMchisSimpleParams.setNation(mchisCodeAndName.get(position).getCode());
                }
                if("menstrual".equals(type)){//月经状态
                    saveMchisSimpleParams.setMenstrual(mchisCodeAndName.get(position).getCode());
                }
                if("education".equals(type)){//文化程度
                    saveMchisSimpleParams.setEducation(mchisCodeAndName.get(position).getCode());
                }
                if("hosType".equals(type)){//医疗保险类别
                    saveMchisSimpleParams.setHosType(mchisCodeAndName.get(position).getCode());
                }
                if("checkIdentity".equals(type)){//户籍
                    saveMchisSimpleParams.setCheckIdentity(mchisCodeAndName.get(position).getCode());
                }
                if("domicileMode".equals(type)){//户口类别
                    saveMchisSimpleParams.setDomicileMode(mchisCodeAndName.get(position).getCode());
                }
                if("menopause".equals(type)){//绝经
                    saveMchisSimpleParams.setMenopause(mchisCodeAndName.get(position).getCode());
                    // Only code "2" reveals the menopause age row. Any other choice hides it and
                    // blanks the entry and the stored age, so checkNotNull can neither require nor
                    // backfill a value that no longer applies.
                    if("2".equals(mchisCodeAndName.get(position).getCode())){
                        llMenopauseAge.setVisibility(View.VISIBLE);
                    }else {
                        llMenopauseAge.setVisibility(View.GONE);
                        etMenopauseAge.setText("");
                        if (null != getMchisDataSimpleBean) getMchisDataSimpleBean.setMenopauseAge("");
                    }
                }
                if("delivery".equals(type)){//初产
                    saveMchisSimpleParams.setDelivery(mchisCodeAndName.get(position).getCode());
                    // Delivery and lactation both reveal their extra row on code "1" and otherwise
                    // clear it the same way as menopause.
                    if("1".equals(mchisCodeAndName.get(position).getCode())){
                        llDeliveryAge.setVisibility(View.VISIBLE);
                    }else {
                        llDeliveryAge.setVisibility(View.GONE);
                        etDeliveryAge.setText("");
                        if (null != getMchisDataSimpleBean) getMchisDataSimpleBean.setDeliveryAge("");
                    }
                }
                if("lactation".equals(type)){//哺乳
                    saveMchisSimpleParams.setLactation(mchisCodeAndName.get(position).getCode());
                    if("1".equals(mchisCodeAndName.get(position).getCode())){
                        llBreastfeedingTime.setVisibility(View.VISIBLE);
                    }else {
                        llBreastfeedingTime.setVisibility(View.GONE);
                        etBreastfeedingTime.setText("");
                        if (null != getMchisDataSimpleBean) getMchisDataSimpleBean.setBreastfeedingTime("");
                    }
                }
                if("employment".equals(type)){//就业状态
                    saveMchisSimpleParams.setEmployment(mchisCodeAndName.get(position).getCode());
                }
                if("nationality".equals(type)){//国籍
                    saveMchisSimpleParams.setNationality(mchisCodeAndName.get(position).getCode());
                }
            }
        });
        // The picker is anchored to the bottom of the window's decor view with no offset.
        singleTextViewPicker.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Linear search that returns the name of the first entry whose code equals the given code. It
     * returns "" for a null list, a null code or no match. For example, with entries ("1","A") and
     * ("2","B"), code "2" gives "B" and code "9" gives "".
     */
    final String getNamebyCode(List<MchisDictionaryBean.CodeAndNameBean> list, String code){
        String result = "";
        if(null != list && null != code ){
            for (MchisDictionaryBean.CodeAndNameBean item : list){
                if(code.equals(item.getCode())){
                    result = item.getName();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Appends one address level, at the next deeper index, for onResume to read.
     */
    public static void addAddress(GetAddressCodeBean getAddressCodeBean){
        addressList.add(getAddressCodeBean);
    }

    /**
     * Drops the deepest level and does nothing on an empty list, so the list can step back one
     * level.
     */
    public  static void removeLast(){
        if(addressList.size() > 0){
            addressList.remove(addressList.size() - 1);
        }
    }


    /**
     * Also runs when the user returns from the address picker, and it applies a selection only if
     * levels were added to the shared list. The list is cleared at the end, so a later resume does
     * not apply the same picks again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(addressList.size() > 0){
            // Before the new picks are written, the target field is reset. For the registered
            // address, town and village are cleared so a shorter pick does not keep deeper levels
            // from earlier. For the account address, the detail entry is blanked as well.
            if(selectRegisteredAddress){
                etRegisteredAddress.setText("");
                saveMchisSimpleParams.setTown(null);
                saveMchisSimpleParams.setVillage(null);
            }else {
                etAcountAddress.setText("");
                etAddress.setText("");
            }

            StringBuilder builder = new StringBuilder();
            // The list is ordered from the top level down, so index 0 is the province and index 4
            // the village. Only the registered address splits into these five setters. For
            // example, three picks fill province, city and county and leave town and village
            // unset.
            for (int x = 0; x < addressList.size(); x++) {
                builder.append(addressList.get(x).getADDRESS_NAME());
                if(selectRegisteredAddress){
                    if(x == 0){
                        saveMchisSimpleParams.setProv(addressList.get(x).getADDRESS_NAME());
                    }

                    if(x == 1){
                        saveMchisSimpleParams.setCity(addressList.get(x).getADDRESS_NAME());
                    }

                    if(x == 2){
                        saveMchisSimpleParams.setCounty(addressList.get(x).getADDRESS_NAME());
                    }

                    if(x == 3){
                        saveMchisSimpleParams.setTown(addressList.get(x).getADDRESS_NAME());
                    }

                    if(x == 4){
                        saveMchisSimpleParams.setVillage(addressList.get(x).getADDRESS_NAME());
                    }

                }
            }
            if(selectRegisteredAddress){
                etRegisteredAddress.setText(builder);
            }else {
                etAcountAddress.setText(builder);
                // The account address stores the code of the deepest level picked. For example,
                // with three levels, element 2 supplies addrCode.
                saveMchisSimpleParams.setAddrCode(addressList.get(addressList.size() - 1).getADDRESS_CODE());
            }
            addressList.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is static and outlives this instance, so it is emptied here to keep picks from
        // carrying over into the next launch.
        addressList.clear();
    }

    /**
     * Writes the picked day into the first-menstrual-time field in the yyyy-MM-dd pattern. If
     * formatting throws, the stack trace is printed and the field keeps its previous text.
     */
    private void showDatePickerPopWindow() {
        final DatePicker datePickerPopWindow;
        datePickerPopWindow = new DatePicker(this);
        datePickerPopWindow.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerPopWindow.dismiss();
                datePickerPopWindow.backgroundAlpha(1F);
                try {
                    String startDate = DateUtil.DateToStrFormat(datePickerPopWindow.getPickedCalendar().getTime(), "yyyy-MM-dd");
                    etFirstMenstrualTime.setText(startDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        datePickerPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


}
