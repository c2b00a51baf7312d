/*
 * Holds the server addresses the app calls, as public static strings, so other classes read
 * endpoint URLs from one place. The REST base mPath and the WebSocket address Ws are read from the
 * JVM system properties yihu.mPath and yihu.ws, and fall back to built-in defaults when a property
 * is unset. Every other field is built by appending a fixed path to mPath. Static initializers run
 * in textual order when the class is first used, so each URL is computed once from the mPath in
 * force at that moment; none of the fields is final.
 */
package text.xujiajian.asus.com.yihushopping.moudle;

public class Contants {

    public static String mMode = "00";

    //正式服务器接口
    public static String mPath = System.getProperty("yihu.mPath", "http://api.auction-shop.example/v1_1");

    //WebSocket 使用的正式服务器接口
    public static String Ws = System.getProperty("yihu.ws", "ws://api.auction-shop.example/v1_1/live");



    /**
     * Each URL is mPath plus a path, e.g. loginargs is mPath followed by /users/login; assigning a
     * new mPath later leaves this and every other derived field unchanged.
     */
    public static String loginargs = mPath + "/users/login";
    public static String searchProducts=mPath+"/searchProducts";
    public static String regist_way=mPath+"/users/regStyle";
    /**
     * phone_number_existence, findPhone and checkMobile all resolve to /users/checkMobile;
     * send_phone_number, getYanZhengCode and sendMobileCode share /users/sendMobileCode, and
     * yanzheng_phone_number, HeDuiYanZhengCode and checkMobileCode share /users/checkMobileCode.
     * Editing one field's path leaves its twins pointing at the old address.
     */
    public static String phone_number_existence=mPath+"/users/checkMobile";
    public static String send_phone_number=mPath+"/users/sendMobileCode";
    public static String yanzheng_phone_number=mPath+"/users/checkMobileCode";
    /**
     * email_existence, jianceEmail and checkEmail share /users/checkEmail, and yanzheng_userName
     * and checkUserName share /users/checkUserName.
     */
    public static String email_existence=mPath+"/users/checkEmail";
    public static String yanzheng_userName=mPath+"/users/checkUserName";
    public static String registerOk=mPath+"/users/bidderReg";
    public static String findPhone=mPath+"/users/checkMobile";
    public static String getYanZhengCode=mPath+"/users/sendMobileCode";
    public static String HeDuiYanZhengCode=mPath+"/users/checkMobileCode";
    public static String resetPassword=mPath+"/users/resetPassword";
    public static String jianceEmail=mPath+"/users/checkEmail";
    public static String sendEmailVerify=mPath+"/users/sendEmailVerify";
    /**
     * From here the paths under /bidder belong to the signed-in bidder's own data, such as menu,
     * wallet, addresses and records; the others sit directly under mPath.
     */
    public static String gerenzhongxin=mPath + "/bidder/appBidderMenu";
    /**
     * StringAuction and myAttention resolve to the same /bidder/myAttention address.
     */
    public static String StringAuction=mPath+"/bidder/myAttention";
    public static String mWallet=mPath+"/bidder/walletIndex";
    public static String applyWithdraw=mPath+"/bidder/applyWithdraw";
    public static String checkUserName=mPath+"/users/checkUserName";
    public static String checkEmail=mPath+"/users/checkEmail";
    public static String modifyEmail=mPath+"/bidder/modifyEmaiOver";
    public static String checkMobile = mPath + "/users/checkMobile";
    public static String sendMobileCode = mPath + "/users/sendMobileCode";
    public static String checkMobileCode=mPath + "/users/checkMobileCode";
    public static String old_password=mPath + "/bidder/passwords";
    public static String  modifyPwd =mPath + "/bidder/modifyPwd";
    public static String dailyAuctionValidation=mPath + "/bidder/dailyAuctionValidation";
    public static String queryIsBankCardNo=mPath + "/bidder/queryIsBankCardNo";
    public static String saveAddress =mPath + "/bidder/saveAddress";
    public static String personalInfoAddress=mPath + "/bidder/personalInfoAddress";
    /**
     * updataAddress reuses the /bidder/saveAddress path, so saveAddress and updataAddress produce
     * identical strings.
     */
    public static String updataAddress=mPath + "/bidder/saveAddress";
    public static String delAddress =mPath + "/bidder/delAddress";
    public static String authList=mPath + "/bidder/authList";
    public static String bidRecords =mPath + "/bidder/bidRecords";
    public static String everyDayBidRecords =mPath + "/bidder/everyDayBidRecords";
    public static String entrustPriceList =mPath + "/bidder/entrustPriceList";
    public static String bidderBillList =mPath + "/bidder/bidderBillList";
    public static String updateCertImg =mPath + "/bidder/updateCertImg";
    public static String validationInformation =mPath + "/bidder/validationInformation";
    public static String bidderBillDetail =mPath + "/bidder/bidderBillDetail";
    /**
     * focuses, waistline, noteAd, auctionIndex, productsClass and welcome sit directly under mPath
     * with no /bidder or /users segment.
     */
    public static String focuses =mPath + "/focuses";
    public static String waistline =mPath + "/waistline";
    public static String noteAd   =mPath + "/noteAd";
    public static String auctionIndex =mPath  +"/auctionIndex";
    public static String searchProductsNew =mPath + "/productsClass";
    public static String welcome =mPath+ "/welcome";

    /**
     * The daily group mixes roots: most sit directly under mPath, but dailyBillDetail is under
     * /bidder.
     */
    public static String dailyIndex =mPath + "/dailyIndex";
    public static String dailyMatchDetail =mPath + "/dailyMatchDetail";
    public static String dailyProduct =mPath + "/dailyProduct";
    public static String attenProduct =mPath + "/attenProduct";
    public static String cancelProductAttention =mPath + "/cancelProductAttention";
    public static String dailyApplyAllDeposit =mPath + "/dailyApplyAllDeposit";
    public static String dailyBillDetail =mPath + "/bidder/dailyBillDetail";
    public static String aucHousesDetail =mPath + "/aucHousesDetail";
    public static String offerPrice =mPath + "/offerPrice";
    public static String leaveBid =mPath + "/leaveBid";

    //正常拍流程专场Url
    public static String auctionDetail =mPath + "/auctionDetail";
    /**
     * Resolves to exactly the same string as auctionDetail.
     */
    public static String singleauctionDetail =mPath + "/auctionDetail";
    public static String proDetail =mPath + "/proDetail";
    public static String applyLimit =mPath + "/applyLimit";
    public static String appMatchAuth =mPath+"/appMatchAuth";
    public static String applyDeposit =mPath+ "/bidder/applyDeposit";
    public static String  appPlaceAuction =mPath+ "/appPlaceAuction";
    public static String savePlaceAuctionUser=mPath+ "/savePlaceAuctionUser";
    /**
     * search points at /searchProductsNew, whereas the field named searchProductsNew points at
     * /productsClass.
     */
    public static String search=mPath+"/searchProductsNew";
    public static String authListDetals= mPath+"/bidder/authListDetals";
    /**
     * payBond and applyDeposit both resolve to /bidder/applyDeposit.
     */
    public static String payBond= mPath+"/bidder/applyDeposit";
    public static String messageList= mPath+"/bidder/messageList";
    public static String biddersystemMessage= mPath+"/bidder/systemMessage";
    public static String choosePayMode= mPath+"/bidder/choosePayMode";
    public static String walletPayDeposit= mPath+"/bidder/walletPayDeposit";
    /**
     * The two card-payment URLs use their own roots, /pay and /unionpay, instead of /bidder.
     */
    public static String preGopay_YinLian= mPath+"/pay/preGopay";
    public static String apply_YinLian= mPath+"/unionpay/apply";
    public static String cancelAuth= mPath+"/bidder/cancelAuth";
    public static String walletDeductionAllDeposit= mPath+"/walletDeductionAllDeposit";
    public static String prePayDeposit= mPath+"/prePayDeposit";
    public static String dailyApplyDeposit= mPath+"/dailyApplyDeposit";
    public static String productIsAborted= mPath+"/productIsAborted";
    public static String walletDeductionDeposit= mPath+"/walletDeductionDeposit";
    public static String chooseReceiveAddress= mPath+"/bidder/chooseReceiveAddress";
    public static String updateBillAddress= mPath+"/bidder/updateBillAddress";
    public static String anewAuth= mPath+"/bidder/anewAuth";
    public static String refundDeposit= mPath+"/bidder/refundDeposit";

    public static String live="/ws://"+mPath+"/live";
    /**
     * Appends a literal path containing {ctx} to mPath; nothing in this class replaces that
     * placeholder, so the stored string keeps the braces.
     */
    public static String artfoxlive= mPath+"/ws://{ctx}/sockjs-demo/auctionshop";


    //拍卖首页
    public static String recommendClass = mPath + "/recommendClass";

    //我关注的专场
    public static String myAttention = mPath + "/bidder/myAttention";


    //取消关注
    public static String cancelAttention = mPath + "/bidder/cancelAttention";


    // 留言详情
    public static String detailMessage = mPath + "/bidder/detailMessage";

    ///tab4留言翻译提交（自己翻译的话）
    public static String detailTemplate = mPath + "/bidder/detailTemplate";

   // 专场 match拍卖中
   public static String matchLiveProducts = mPath + "/live/matchLiveProducts";

   //直播拍 回看
   public static String AppSeeAmoyIndex = mPath + "/AppSeeAmoyIndex";

   /**
    * translateMessage, replyMessage and uploadMessageAccesory sit under /bidder next to
    * detailMessage and detailTemplate above.
    */
   public static String translateMessage = mPath + "/bidder/translateMessage";


    public static String replyMessage = mPath + "/bidder/replyMessage";


    /**
     * bidderuploadMessageAccesory below resolves to this same /bidder/uploadMessageAccesory
     * string.
     */
    public static String uploadMessageAccesory = mPath + "/bidder/uploadMessageAccesory";

    public static String doApplyWithdraw = mPath + "/bidder/doApplyWithdraw";

    /**
     * The wap-prefixed group sits directly under mPath, while seaAmoyRecords below is under
     * /bidder.
     */
    public static String wapSeeAmoyIndexLabelc = mPath + "/wapSeeAmoyIndexLabel";

    public static String wapSeeAmoyProductDetail = mPath + "/wapSeeAmoyProductDetail";

    public static String wapSeeAmoyProductCalculationPrice = mPath + "/wapSeeAmoyProductCalculationPrice";

    public static String wapVerifiedSeaAmoyBidPrice = mPath + "/wapVerifiedSeaAmoyBidPrice";

    public static String wapWalletDeductionSeaAmoyDeposit = mPath + "/wapWalletDeductionSeaAmoyDeposit";

    public static String wapRefundSeaAmoyDeposit = mPath + "/wapRefundSeaAmoyDeposit";

    public static String wapSeaAmoyDepositToPay = mPath + "/wapSeaAmoyDepositToPay";

    public static String seaAmoyRecords = mPath + "/bidder/seaAmoyRecords";

    public static String getExchange = mPath + "/getExchange";


    /**
     * matchTerms, matchGuiZe, matchDesc and updateSeeAmoyUserAddress already end in "?", so a
     * query string appended to them should start with its first key, e.g. "a=1", not another "?".
     */
    public static String matchTerms = mPath + "/matchTerms?";

    //規則說明
    public static String matchGuiZe = mPath + "/matchGuiZe?";

   // 直播拍添加权限入口
    public static String matchDesc = mPath + "/matchDesc?";

    //先拍后付 先拍后付到付接口
    public static String chooseReceiveSeaAmoyAddress = mPath + "/chooseReceiveSeaAmoyAddress";


    public static String updateSeeAmoyUserAddress = mPath + "/updateSeeAmoyUserAddress?";


    /**
     * seaAmoyCancelBid, verifyMoney and walletToRecharge sit under /bidder.
     */
    public static String seaAmoyCancelBid =  mPath + "/bidder/seaAmoyCancelBid";


    public static String verifyMoney =  mPath + "/bidder/verifyMoney";


    public static String walletToRecharge =  mPath + "/bidder/walletToRecharge";
    /**
     * timeLine, wapPriceBySeaAmoy and leavePriceLadder sit directly under mPath, while
     * accountDetail is under /bidder.
     */
    public static String timeLine =  mPath + "/timeLine";
    public static String wapPriceBySeaAmoy =  mPath + "/wapPriceBySeaAmoy";
    public static String leavePriceLadder =  mPath + "/leavePriceLadder";
    public static String accountDetail =  mPath + "/bidder/accountDetail";
   public static String bidderuploadMessageAccesory = mPath + "/bidder/uploadMessageAccesory";

    public static String addLargeUser =  mPath + "/bidder/addLargeUser";

    /**
     * Rule and term pages such as dailyPriceBuryRule, auctionApplyTerm and auctionTerms sit
     * directly under mPath, unlike the "?"-terminated term URLs above.
     */
    public static String dailyPriceBuryRule = mPath + "/dailyPriceBuryRule";
    public static String auctionApplyTerm = mPath + "/auctionApplyTerm";
    public static String identified =  mPath + "/bidder/identified";
    public static String auctionTerms =  mPath + "/auctionTerms";
    public static String cacelEntrustPrice = mPath + "/bidder/cacelEntrustPrice";
    public static String proBillPay = mPath + "/bidder/proBillPay";
    public static String getMessageCnt =  mPath + "/getMessageCnt";
    public static String matchesNumbers =  mPath + "/matchesNumbers";

    /**
     * billToPay, walletDeductionBill and walletFlowDetail are bidder payment calls under /bidder;
     * translateProduct and appSeaAmoyMatches sit directly under mPath.
     */
    public static String billToPay =  mPath + "/bidder/billToPay";
    public static String walletDeductionBill =  mPath + "/bidder/walletDeductionBill";
    public static String translateProduct =  mPath + "/translateProduct";
    public static String walletFlowDetail =  mPath + "/bidder/walletFlowDetail";
    public static String appSeaAmoyMatches =  mPath + "/appSeaAmoyMatches";
    public static String appPage_auth =  mPath + "/users/appPage_auth";
    /**
     * appPay sits under /wechatpay, a root no other field here uses.
     */
    public static String appPay =  mPath + "/wechatpay/appPay";
    public static String getApkVersion =  mPath + "/getApkVersion";
    /**
     * checkCode resolves to /users/imgCode; its name does not repeat the path it points to.
     */
    public static String checkCode = mPath + "/users/imgCode";

}
