/*
 * Holds the merchant app's server endpoint addresses and four request builders that use them. Each
 * address is one shared base joined by StringUtils.concatStrings to a path, and it is computed
 * once when the class initializes. Each builder creates an OkGo GET or POST request for one
 * address. It attaches a converter that parses the JSON reply into a model type and passes the
 * request to StringUtils.toObservable, so callers receive an Observable of that model. Three
 * builders send the stored cookie from AppUtils.getString("cookie"); queryPhone sends none.
 */
package api.merchant;

import app.common.AppUtils;
import app.util.text.StringUtils;
import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.login.GQueryPhoneModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import io.reactivex.Observable;

import java.io.File;

public class ApiUrls {

    /**
     * The fields are public and not final, so a reassignment anywhere changes the address used by
     * every request built afterwards; the builders read them at call time, not at class load.
     */
    public static String updatePackagesUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/update/packages/os");
    public static String flashLoginUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "auth/app/index/merchant/flash/login");
    public static String questionListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/common/question/query/list");
    public static String questionCategoryListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/common/question/category/query/list");
    public static String uploadImageUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/upload/image");
    public static String loginUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "auth/app/index/merchant/login");
    public static String sendSmsUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/send/sms");
    public static String registerUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/register");
    public static String registerSmsUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/register/sms");
    public static String updatePasswordUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/update/password");
    public static String feedBackUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/feed/backs/feed/back");
    public static String versionInfoUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/info");
    public static String merchantVersionUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/merchant");
    public static String transQueryPageUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "search/mer/trans/query/page");
    public static String transDetailUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "search/mer/trans/query/detail");
    public static String voucherQueryListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/card/voucher/query/list");
    public static String voucherLogListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/card/voucher/log/list");
    public static String voucherDeductionOrderUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/card/voucher/deduction/order");
    public static String couponQueryListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/coupon/query/list");
    public static String thawActivityInfoUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/frozen/thaw/activity/info");
    public static String receiveUnfreezeAmountUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount");
    public static String thawQueryPageUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/frozen/thaw/query/page");
    /**
     * Unlike the other paths, this one ends with a slash.
     */
    public static String noticesUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/notices/query/");
    public static String fundsBalanceUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "funds/mer/account/funds/app/balance");
    public static String fundsDetailListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "funds/mer/account/funds/app/detail/list");
    public static String immediateWithdrawalUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "funds/mer/account/funds/app/immediate/withdrawal");
    public static String immediateWithdrawalInitUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "funds/mer/account/funds/app/immediate/withdrawal/init");
    public static String withdrawalListUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "funds/mer/account/funds/app/withdrawal/list");
    public static String retrievePasswordUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/retrieve/password");
    public static String advertisementsUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "resource/advertisements/app");
    public static String checkPasswordSetupUrl = StringUtils.concatStrings("https://api.merchant-service.example/mapi/", "merchant/mer/merchant/version/is/setup/password");

    /**
     * Asks for update package information as a GET with query parameters os=0 and appType=2 plus
     * the cookie header; the reply is parsed as ResponseData wrapping GVerson.
     */
    public static Observable<ResponseData<GVerson>> fetchAppVersion() {
        // Each OkGo call returns the request as its generic builder type, so the casts restore
        // GetRequest to allow the next chained call; the empty boolean array fills the trailing
        // varargs slot of params.
        GetRequest request = (GetRequest)((GetRequest)((GetRequest)(new GetRequest(updatePackagesUrl)).params("os",  0, new boolean[0])).params("appType",  2, new boolean[0])).headers("cookie", AppUtils.getString("cookie"));
        // The empty braces declare an anonymous JsonConvert subclass, so its full type argument,
        // ResponseData<GVerson>, stays in that class's superclass signature and reflection can
        // still read it despite erasure.
        return (Observable)StringUtils.toObservable((GetRequest)request.converter(new JsonConvert<ResponseData<GVerson>>() {
        }));
    }

    /**
     * Posts the caller's param string as a JSON body to the question list address with the cookie
     * header, and parses the reply as HotquestionDTO.
     */
    public static Observable<HotquestionDTO> fetchHotQuestion(String param) {
        PostRequest request = (PostRequest)((PostRequest)StringUtils.postJson(questionListUrl, param))
                .headers("cookie", AppUtils.getString("cookie"));
        return (Observable)StringUtils.toObservable((PostRequest)request.converter(new JsonConvert<HotquestionDTO>() {
        }));
    }

    /**
     * Posts param as JSON to the flash login address and parses the reply as ResponseData of
     * GQueryPhoneModel; unlike the other builders here, it attaches no cookie header.
     */
    public static Observable<ResponseData<GQueryPhoneModel>> queryPhone(String param) {
        return (Observable)StringUtils.toObservable(
                (PostRequest)((PostRequest)StringUtils.postJson(flashLoginUrl, param)).converter(new JsonConvert<ResponseData<GQueryPhoneModel>>() {
         }));
    }

    /**
     * Uploads the file at filePath to the image upload address with the cookie header, and parses
     * the reply as GUploadModel.
     */
    public static Observable<GUploadModel> uploadImage(String filePath) {
        PostRequest request = new PostRequest<>(uploadImageUrl);
        PostRequest step2 = (PostRequest)request.headers("cookie", AppUtils.getString("cookie"));
        // Attaches the file under the form key "file"; constructing the File only names the path,
        // so nothing at this point checks that the file exists.
        PostRequest step3 = (PostRequest)step2.params("file", new File(filePath));
        return (Observable)StringUtils.toObservable((PostRequest)step3.converter(new JsonConvert<GUploadModel>() {
        }));
    }
}
