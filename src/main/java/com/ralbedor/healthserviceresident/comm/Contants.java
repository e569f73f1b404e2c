/*
 * Keeps the server address, the API paths and a few app-wide settings and flags as static members.
 * SERVER_URL comes from the hsr.server system property, read once when the class loads, and falls
 * back to the local address when the property is absent. privacyUrl() and APIURL.getUrl() join
 * SERVER_URL with a relative path at each call, so a later assignment to SERVER_URL changes every
 * URL built after it. Paths in APIURL keep their {xxx} placeholders, and getUrl() does not fill
 * them. The non-final static fields are shared mutable state that any code in the process can read
 * or overwrite.
 */
package com.ralbedor.healthserviceresident.comm;

/**
 * 常量：服务器接口地址和应用配置
 */
public class Contants {

    /**
     * 服务器地址（设置项）：系统属性 hsr.server，缺省指向本机
     */
    public static String SERVER_URL = System.getProperty("hsr.server", "http://localhost:8086/api/");

    /** 隐私政策页面：用时才按服务器设置拼出 */
    public static String privacyUrl() {
        return SERVER_URL + "static/privacy.html";
    }

    /** 患者报警接口路径：用时才拼上服务器地址 */
    public static String POST_PATIENTALARM = "Datas/PatientAlarm";

    /** 是否正式环境 */
    public static boolean isOnline = false;

    /** 友盟 */
    public static final String UMENG_ID = "";
    /**
     * Final, so unlike SERVER_URL this value cannot be replaced at run time.
     */
    public static final String CHANNEL_NAME = "huawei";

    /** 从家庭成员进入预约时带入的成员 */
    public static boolean isFromFamilyToAppoint = false;
    /**
     * Starts empty; like isFromFamilyToAppoint and dest_uid it is static, so a value stays for the
     * whole process until some code resets it.
     */
    public static String f_id = "";
    public static String dest_uid = "";

    /**
     * 接口路径，{xxx} 由调用方替换
     */
    public enum APIURL {
        ADD_EQUIP_INFO("Add/Equip/Info"),
        ChangeMobile("ChangeMobile"),
        /**
         * Placeholder in a path segment: a replacement value containing a slash would split into
         * an extra segment unless the caller encodes it.
         */
        ChangeNameOnly("ChangeNameOnly/{name}"),
        ChangeNickName("ChangeNickName/{name}"),
        CreateFeedback("CreateFeedback/{content}"),
        DEL_EQUIP_INFO("Del/Equip/Info"),
        GET_ACCOUNTS_LISTSARSV2CODOCTORS("Accounts/Listsarsv2codoctors"),
        GET_ACCOUNTS_LOGINFROMFAMILY("Accounts/Loginfromfamily"),
        GET_ACCOUNTS_SENDCODEFROMFAMILY("Accounts/Sendcodefromfamily/{uid}"),
        GET_ACCOUNTS_SENDPAYCODE("Accounts/Sendpaycode"),
        /**
         * Placeholder inside a query string: getUrl() returns Addresscode?pnode={pnode} unchanged
         * after the server address, so the caller must substitute the value.
         */
        GET_ADDRESSCODE("Addresscode?pnode={pnode}"),
        GET_ALL_ANALYSISINDEX("All/Analysisindex"),
        GET_ANALYSISRSTURL("Analysisrsturl/{code}/{standname}"),
        GET_APPOINTH5URL("Appointh5url/{unifiedOrgCode}"),
        GET_APP_STARTIMG("App/Startimg"),
        GET_ARCHIVESLISTBYCLASSIF("Archiveslistbyclassif/{Classif}/{doctorId}"),
        GET_BRACELET_SUBMITBRACELETORDER("Bracelet/Submitbraceletorder"),
        /**
         * Two query placeholders, orderId and sysId, both left for the caller to replace.
         */
        GET_CANCERORDER("Cancerorder?orderId={orderId}&sysId={sysId}"),
        GET_CLASSIFLIST("Classiflist/{IdentityNo}"),
        GET_CREATEIDENTIFICATION("Accounts/CreateIdentification"),
        GET_CREATESCREENINGFORMS("Createscreeningforms/{orderId}"),
        GET_DATAS_LEYUNWEBURL("Datas/Leyunweburl"),
        GET_DELETEBRACELET("Deletebracelet"),
        GET_BINDBRACELET("Bindbracelet"),
        GET_DELETETWOCANCERPERSON("Deletetwocancerperson/{id}"),
        GET_EQUIP_INFO("Equip/Info"),
        GET_EQUIP_LIST("Equip/List"),
        GET_EXTRA_LOADAPPVERSION("Extra/Loadappversion"),
        GET_FAMILIESDATAIL("Familiesdatail/{f_id}"),
        GET_FAMILY_LOADFAMILIES("Family/Loadfamilies"),
        GET_GANGZHENGDATA("Gangzhengdata"),
        GET_GETAREAS("Getareas"),
        GET_GETCANCERASSESSMENTURL("Getcancerassessmenturl/{identity}/{name}"),
        GET_GETFAMILYMEMBERDETAIL("Getfamilymemberdetail"),
        GET_GETFWPC("Getfwpc"),
        GET_GETNUCLEICURL("Getnucleicurl"),
        /**
         * Eight query placeholders; any the caller does not replace are sent to the server as
         * literal braces.
         */
        GET_GETORGS("Getorgs?page={page}&lon={lon}&lat={lat}&size={size}&name={name}&gzId={gzId}&area={area}&recommend={recommend}"),
        GET_GETSCHEDULES("Getschedules?vacId={vacId}&organId={organId}"),
        GET_GETSYSTIME("Getsystime"),
        GET_GETVACCINES("Getvaccines?page={page}&size={size}&organId={organId}&type={type}"),
        GET_GETWEBURL("Getweburl/{code}"),
        GET_HEALTH_DOCMENT("Health/Docment"),
        GET_HOSPITALREGISTERV1_2_LISTHOSPITALS("Hospitalregisterv1/2/Listhospitals"),
        GET_HSESERVICEBAGLISTBYPACKAGEID("Hseservicebaglistbypackageid/{PackageId}"),
        GET_JOBHEALTHURL("Jobhealthurl"),
        GET_LASTEST_VERSION_FNFO("Lastest/Version/Fnfo"),
        GET_LHJK_APPOINTMENTBYID("Lhjk/Appointmentbyid/{orderId}"),
        GET_LHJK_HOSPITAL("Lhjk/Hospital/{unifiedOrgCode}"),
        GET_LHJK_LISTHOSPITALS("Lhjk/Listhospitals"),
        GET_LISTACTIVITY("Listactivity/{num}"),
        GET_LISTARTICLEMAINCLASS("Listarticlemainclass"),
        GET_LISTBRACELETDEVICE("Listbraceletdevice"),
        GET_LISTCITIZENDISCOUNT("Listcitizendiscount/{num}"),
        GET_LISTCONTACTS("Listcontacts"),
        GET_LISTEDUCATIONTYPES("Listeducationtypes"),
        GET_LISTFAMILYMEMBERBYSIGNID("Listfamilymemberbysignid/{signId}"),
        GET_LISTHSESERVICEPACKAGEBYINSTITUIONID("Listhseservicepackagebyinstituionid/{ServerAreaId}"),
        /**
         * Parameter order in the path is deviceId, then endTime, then startTime, so a caller
         * filling placeholders by position must put the end before the start.
         */
        GET_LISTLOCATIONBYTIME("Listlocationbytime/{deviceId}/{endTime}/{startTime}"),
        GET_LISTSIGNSERVICEPRICE("Listsignserviceprice/{SingId}"),
        GET_LISTTWOCANCERARTICLES("Listtwocancerarticles"),
        GET_LOADADULTINFO("Loadadultinfo/{adultCode}"),
        GET_LOADAGREEMENT_BYSINGID("Loadagreement/Bysingid/{id}"),
        GET_LOADAPOPLEXYRISKURL("Loadapoplexyriskurl"),
        GET_LOADBRACELETSET("Loadbraceletset"),
        GET_LOADCHILDANDSELFINFO("Loadchildandselfinfo"),
        GET_LOADCHILDINFO("Loadchildinfo/{childCode}"),
        GET_LOADUSERAPPLICATIONBYSID("Loaduserapplicationbysid/{sid}"),
        GET_LOAD_DICTIONARY("Load/Dictionary"),
        GET_MCHISDATA("Mchisdata?cardNo={cardNo}&cardType={cardType}&checkType={checkType}"),
        GET_MCHISDATASIMPLE("Mchisdatasimple"),
        GET_MCHISDICTIONARY("Mchisdictionary"),
        GET_MEDICALIMAGING("Medicalimaging"),
        GET_NEWESTBPANDBS("Newestbpandbs/{count}"),
        GET_NEWESTLOCATION("Newestlocation/{deviceId}"),
        GET_NEWS("News/{count}"),
        GET_ORDER("Order?orderId={orderId}&sysId={sysId}&healthNo={healthNo}"),
        GET_ORDERS("Orders?sts={sts}&page={page}&size={size}&sort={sort}"),
        GET_REGIONS("Regions"),
        GET_SCHEDULEPERIODS("Scheduleperiods?scheduleId={scheduleId}&scheduleDate={scheduleDate}&organId={organId}"),
        GET_SERVICE_AREA_LIST("Service/Area/List"),
        GET_SIGNED_GETSERVICEGROUPS("Signed/Getservicegroups"),
        GET_SIGNED_GETSERVICEGROUPSBYSTREETID("Signed/Getservicegroupsbystreetid"),
        GET_SIGNED_LISTAPPLICATIONS("Signed/Listapplications"),
        GET_SIGNED_LISTDOCTORSANDGROUPINFOBYGROUPID("Signed/Listdoctorsandgroupinfobygroupid/{groupId}"),
        GET_SOCIALPAY_GETSOCIALPAYMENT("Socialpay/Getsocialpayment"),
        GET_STEET("Steet/{regionid}"),
        GET_TWOCANCERPERSONS("Twocancerpersons"),
        GET_TWOCANCERSCREENINGFORMS("Twocancerscreeningforms/{orderId}"),
        GET_UPDATECUSTOM("Updatecustom"),
        GET_USERSYS_LOGINFORTOKEN("Usersys/Loginfortoken/{userSysToken}"),
        GET_USERSYS_SENDMOBILECODE("UserSys/SendMobileCode/{mobile}"),
        GET_USER_INFO("User/Info"),
        LOGOUT("Logout"),
        POST_ACCOUNTS_CHANGEEDUCATION("Accounts/Changeeducation"),
        POST_ACCOUNTS_CHANGEADDRESS("Accounts/Changeaddress"),
        POST_ADDRESSIINFO("Addressiinfo"),
        POST_APPOINTPayAPPLY("APPOINTPayAPPLY"),
        POST_APPOINTPayQUERY("APPOINTPayQUERY"),
        POST_BARMENUS("Barmenus"),
        POST_BASETIME("Basetime"),
        POST_CANSIGNPACKAGEITEM("Cansignpackageitem"),
        /**
         * Both passwords travel in the path, in the order new password first, then old password.
         */
        POST_CHANGEOLDPASSWORD("Changeoldpassword/{newPassword}/{oldPassword}"),
        POST_CONFIRMAUTH("Confirmauth"),
        /**
         * The path, not the constant name, is what gets sent: this constant resolves to
         * Accounts/ConfirmByTalriVan.
         */
        POST_CONFIRMBYLINGXI("Accounts/ConfirmByTalriVan"),
        POST_CREATEBRACELETSET("Createbraceletset"),
        POST_CREATETWOCANCERPERSON("Createtwocancerperson"),
        POST_DATAS_LISTDEVICEBP("Datas/Listdevicebp"),
        POST_DATAS_LISTDEVICEHEARTRATE("Datas/Listdeviceheartrate"),
        POST_DATAS_LISTDEVICETEMPETURE("Datas/Listdevicetempeture"),
        POST_DATAS_LISTHEALTHDATA("Datas/Listhealthdata/{type}"),
        POST_FAMILY_AGREEINVITATIONS("Family/Agreeinvitations"),
        POST_FAMILY_CREATEFAMILY("Family/Createfamily/{f_name}"),
        POST_FAMILY_REFUSEINVITATION("Family/Refuseinvitation"),
        POST_GETAPPLYSIGNSLIST("Getapplysignslist"),
        POST_GETFWBXX("Getfwbxx"),
        POST_GETGRDAQYXX("Getgrdaqyxx"),
        POST_GETHOSPITALLIST("Gethospitallist"),
        POST_GETLYBYLSH("Getlybylsh"),
        POST_GETQUESTIONNAIRE("Getquestionnaire"),
        GET_LISTQUESTIONNAIRES("Questionnaires/List"),
        POST_GREATEHSESIGNINFO("Greatehsesigninfo"),
        POST_HOSPITALAPTWEB("Hospitalaptweb"),
        POST_LHJK_CANCELAPPOINTMENT("Lhjk/Cancelappointment"),
        POST_LHJK_LISTDEPTS("Lhjk/Listdepts"),
        POST_LHJK_LISTDOCTORS("Lhjk/Listdoctors"),
        POST_LHJK_LISTSCHEDULES("Lhjk/Listschedules"),
        POST_LHJK_SUBAPPOINTMENT("Lhjk/Subappointment"),
        POST_LISTAPPOINTMENTS("Listappointments"),
        POST_LISTDEPTDOCTORS("Listdeptdoctors"),
        POST_LISTDOCTORTEAM("Listdoctorteam"),
        POST_LISTSCHEDULESUB("Listschedulesub"),
        POST_LOGINBYLINGXI("Accounts/LoginByTalriVan"),
        POST_QUERYEXAMINATIONREPORTS("Queryexaminationreports"),
        POST_QUERYINOUTPATIENTRECORDS("Queryinoutpatientrecords"),
        POST_QUERYINSPECTIONDETAILS("Queryinspectiondetails"),
        POST_QUERYINSPECTIONSSIMPLERESULTLIST("Queryinspectionssimpleresultlist"),
        POST_RECORDLOG("Recordlog"),
        POST_REGISTUSERV2("Registuserv2"),
        POST_REMOVESIGNSAPPLY("Removesignsapply"),
        POST_SAVEMCHISDATA("Savemchisdata"),
        POST_SAVEMCHISSIMPLE("Savemchissimple"),
        POST_SAVESIGNSAPPLY("Savesignsapply"),
        POST_SENDMOBILECODE("Sendmobilecode"),
        POST_SIGNED_CANCELAPPLICATION("Signed/Cancelapplication/{app_sid}"),
        POST_SIGNED_LISTDOCTORS_DOCID("Signed/Listdoctors/Docid/{doc_id}"),
        POST_SOCIALPAY_SUBMITSOCIALPAY("Socialpay/Submitsocialpay"),
        POST_SUBMITORDER("Submitorder"),
        POST_SUBMITORDERSIMPLE("Submitordersimple"),
        POST_SUBQUESTIONNAIRE("Subquestionnaire"),
        POST_TV_TVCOMMITLOGIN("Tv/Tvcommitlogin"),
        POST_UPDATETWOCANCERPERSON("Updatetwocancerperson"),
        POST_USERREGISTE("Userregiste"),
        POST_USERSYS_LOGINFORCODE("Usersys/Loginforcode"),
        POST_VERIFICATIONBYHEALTH("Verificationbyhealth"),
        POST_VERIFYAUTHURL("Verifyauthurl"),
        POST_VERIFYQUESTIONNAIRE("Verifyquestionnaire"),
        POST_VIEWAGREEMENT("Viewagreement/{group_id}"),
        SET_PASSWORD("Set/Password"),
        SIGNIN("Signin");

        /**
         * Relative path exactly as declared, placeholders included; fixed for each constant.
         */
        private final String path;

        /**
         * Runs once per constant when the enum class initialises; the path is stored unchanged.
         */
        APIURL(String path) {
            this.path = path;
        }

        /**
         * Returns the relative path alone, with no server prefix and no placeholder substitution.
         */
        public String getPath() {
            return path;
        }

        public String getUrl() {
            return SERVER_URL + path;
        }
    }
}
