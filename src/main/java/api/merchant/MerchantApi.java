/*
 * Builds the app's merchant HTTP calls on OkGo. URL constants name the server endpoints, and each
 * static method builds a GET or POST to one of them. That method adds a cookie header read from
 * AppUtils, attaches a JsonConvert subclass that fixes the response type, and passes the request
 * to StringUtils.toObservable, so callers get an RxJava Observable. Before that, POST methods
 * first build either a fastjson JSONObject body or file parameters. No state is kept between calls
 * other than the static URL fields, which the methods read each time they build a request.
 */
package api.merchant;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.JsonConvert;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;
import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import app.common.AppUtils;
import app.util.text.StringUtils;

import java.io.File;
import java.util.HashMap;

public class MerchantApi {
    /**
     * The root of the endpoint paths. Every URL below repeats the same literal prefix instead of
     * reading this field, so reassigning baseUrl at runtime changes none of them.
     */
    public static String baseUrl = "https://mapi.example/mapi/";

    /**
     * 检查用户是否可用
     */
    public static String checkBoundUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/version/find/bound";

    /**
     * 上传图片和文件
     */
    public static String uploadIdentityUrl = "https://mapi.example/mapi/" + "resource/upload/image/identity";

    /**
     * 上传图片和文件
     */
    public static String uploadShandeIdentityUrl = "https://mapi.example/mapi/" + "resource/upload/image/identity/shande";

    public static String registerRealIdentityUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/identity/register/real";


    /**
     * The GET target of getBasicData, whose reply is parsed as ResponseData<BasicDataBean>;
     * changing this string redirects that call.
     */
    public static String merchantIdentityUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/identity";

    /**
     * 获取所有区域数据
     */
    public static String cityAreaListUrl = "https://mapi.example/mapi/" + "merchant/city-area/find-all";

    /**
     * 注册-真实姓名校验信息确认
     */
    public static String realNameUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/register/real/name";

    /**
     * 注册-更新基础信息
     */
    public static String infoRegisterUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/register";

    /**
     * 注册-更新终端信息
     */
    public static String terminalTypeUrl = "https://mapi.example/mapi/" + "merchant/mer/terminal-info/terminal/type";

    /**
     * 终端绑定
     */
    public static String terminalBindUrl = "https://mapi.example/mapi/" + "merchant/mer/terminal-info/bind";

    /**
     * 验证业务员编号
     */
    public static String dmCodeBoundUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/version/bound/dmCode";

    /**
     * 获取商户号
     */
    public static String merchantVersionUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/version/merchant";

    /**
     * Like most URL fields before attachmentMccUrl, this is a public non-final static, so any code
     * can reassign it before a request reads it.
     */
    public static String settleAccountUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/settle/account";

    /**
     * 更换结算卡
     */
    public static String settleCardUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/update/settle/card";

    /**
     * 获取首页数据
     */
    public static String homeUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/version/home";

    /**
     * 获取设备类型和品牌
     */
    public static String terminalUrl = "https://mapi.example/mapi/" + "merchant/mer/terminal-info/terminal";

    /**
     * 发送短信
     */
    public static String checkSmsUrl = "https://mapi.example/mapi/" + "merchant/mer/bank-card/check-sms";

    public static String checkInventoryUrl = "https://mapi.example/mapi/" + "merchant/mer/bank-card/check-inventory";

    /**
     * 获取走马灯消息
     */
    public static String carouselUrl = "https://mapi.example/mapi/" + "resource/notices/message/carousel";

    /**
     * 活体检测提交身份证信息
     */
    public static String livingIdcardUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/living/actionman/idcard";

    public static String merchantUploadUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/identity/merchant/upload";

    public static String myNumUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/version/my/num";

    /**
     * 回显电子签名
     */
    public static String signInfoUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/sign/info";

    /**
     * 上传图片
     */
    public static String imageUploadUrl = "https://mapi.example/mapi/" + "resource/upload/image";

    /**
     * 上传电子签名
     */
    public static String signSaveUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/sign/save";

    /**
     * 推送注册
     */
    public static String pushEnrollUrl = "https://mapi.example/mapi/" + "resource/push/enroll";

    /**
     * 获取结算方式
     */
    public static String settleTypeUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/settle/type";

    public static String settleTypeSendSmsUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/update/settle/type/send/sms";

    public static String transSettleTypeUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/update/trans/settle/type";

    /**
     * This and the next paged settle query sit under the proceeds path, unlike the merchant and
     * search paths around them; the full path string is what the server receives.
     */
    public static String settleQueryPageUrl = "https://mapi.example/mapi/" + "proceeds/merchant/merge/settle/query/page";

    public static String settleTransQueryPageUrl = "https://mapi.example/mapi/" + "proceeds/merchant/merge/settle/trans/query/page";

    /**
     * 待结算总金额
     */
    public static String pendingSettleSumUrl = "https://mapi.example/mapi/" + "search/mer/trans/agg/pending/settle/sum";

    /**
     * 待结算列表
     */
    public static String dayPendingSettleListUrl = "https://mapi.example/mapi/" + "search/mer/trans/agg/day/pending/settle/list";

    public static String mergeSettleSumUrl = "https://mapi.example/mapi/" + "search/mer/trans/merge/settle/selector/all/sum";

    /**
     * 申请结算
     */
    public static String initiateSettleUrl = "https://mapi.example/mapi/" + "proceeds/merchant/merge/settle/initiate/settle";

    /**
     * 合并结算确认
     */
    public static String submitSettleUrl = "https://mapi.example/mapi/" + "proceeds/merchant/merge/settle/submit";

    /**
     * 交易信用卡分页
     */
    public static String tradingCardPageUrl = "https://mapi.example/mapi/" + "merchant/trading/card/page";

    /**
     * 交易发送短信
     */
    public static String tradingCardSmsUrl = "https://mapi.example/mapi/" + "merchant/trading/card/sms";

    /**
     * 交易绑定信用卡
     */
    public static String tradingCardAddUrl = "https://mapi.example/mapi/" + "merchant/trading/card/add";

    /**
     * 解绑交易信用卡
     */
    public static String tradingCardUnbindUrl = "https://mapi.example/mapi/" + "merchant/trading/card/unbind";

    /**
     * 查询卡片信息
     */
    public static String bankLocationUrl = "https://mapi.example/mapi/" + "resource/tianyan/bank/location";

    /**
     * The POST target of verifyWillingIdentity, which sends cert_id, name and snCode as a JSON
     * body.
     */
    public static String willingVerifyIdentityUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/willing/verity/identity";

    /**
     * The GET target of queryWillingVerify, which passes a single out_trade_no query parameter.
     */
    public static String willingVerifyQueryUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/willing/verity/query";

    /**
     * 获取进度状态
     */
    public static String verifyStatusQueryUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/verify/status/query";

    /**
     * This constant and the ones after it are final, so unlike the earlier URL fields they cannot
     * be reassigned at runtime.
     */
    public static final String attachmentMccUrl = "https://mapi.example/mapi/" + "merchant/merchant/attachmentInfo/mcc";

    /**
     * The POST target of queryBankList; the paged bank filter goes to this attachment path.
     */
    public static final String attachmentInfoUrl = "https://mapi.example/mapi/" + "merchant/merchant/attachmentInfo";

    public static final String additionalLogUrl = "https://mapi.example/mapi/" + "merchant/merchant/additional/log";

    /**
     * 商户信息授权
     */
    public static final String merchantInfoAuthUrl = "https://mapi.example/mapi/" + "merchant/app/merchant-info/auth";

    /**
     * 商户升级
     */
    public static final String merchantUpgradeUrl = "https://mapi.example/mapi/" + "merchant/mer/merchant/info/upgrade";

    /**
     * 查询所有附件资料
     */
    public static final String attachmentFindAllUrl = "https://mapi.example/mapi/" + "merchant/merchant/attachmentInfo/find-all";

    /**
     * GETs the whole attachment list with no parameters; the payload stays an untyped Object
     * inside ResponseData, so callers read its fields themselves.
     */
    public static Observable<ResponseData<Object>> getAttachmentList() {
        // The cookie header is read when the request is built, so an Observable created before the
        // stored cookie changes still carries the old value. The empty braces make an anonymous
        // JsonConvert subclass with the type argument written out, the same pattern most methods
        // here use.
        return StringUtils.toObservable(new GetRequest<ResponseData<Object>>(attachmentFindAllUrl)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * Filters banks by province, city and bankName, then posts the filter as a JSON body to
     * attachmentInfoUrl.
     */
    public static Observable<ResponseData<Object>> queryBankList(String province, String city,String bankName) {
        JSONObject jsonRequestParams = StringUtils.jsonOf("province", province, "city", city);
        jsonRequestParams.put("bankName", bankName);
        // Requests page 1 with a page size of 10000, so every match up to 10000 arrives in one
        // response. No second page is ever requested, so with 10001 matches the last one is not
        // returned.
        jsonRequestParams.put("pageNum", 1);
        jsonRequestParams.put("pageSize", 10000);
        return StringUtils.toObservable(new PostRequest<ResponseData<Object>>(attachmentInfoUrl)
                .upJson(jsonRequestParams.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * 获取所有区域数据
     */
    public static Observable<ResponseData<AreaBeanVO>> getArea() {
        // Uses the named AreaResponseConverter instead of an anonymous subclass; both have the
        // type JsonConvert<ResponseData<AreaBeanVO>>.
        return StringUtils.toObservable(new GetRequest<ResponseData<AreaBeanVO>>(cityAreaListUrl)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new AreaResponseConverter()));
    }

    /**
     * Sends cardNo as a GET query parameter to the bank-location endpoint and returns the reply
     * untyped.
     */
    public static Observable<ResponseData<Object>> queryBankLocation(String cardNo) {
        return StringUtils.toObservable(new GetRequest<ResponseData<Object>>(bankLocationUrl)
                .params("cardNo", cardNo)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * 检查用户是否可用
     */
    public static Observable<ResponseData<BoundBean>> checkBoundStatus(String phone) {
        // 手机号为空时上报统计事件
        if (TextUtils.isEmpty(phone)) {
            // TextUtils.isEmpty is true for both null and "", so either case lands here and only
            // raises an analytics event; nothing here stops the request below.
            HashMap<String, Object> map= new HashMap<>();
            map.put("type","获取用户状态手机号为空");
            // A null phone is concatenated as the text null and an empty one adds nothing, so the
            // event records what was passed next to the locally stored userName.
            map.put("mobile","接口上传" + phone + "-本地"+AppUtils.getString("userName"));
            map.put("model", Build.BRAND+"/"+Build.FINGERPRINT);
            MobclickAgent.onEventObject(App.app, "checkBoundEvent", map);
        }
        // Runs whether or not the event above fired, so an empty or null phone still reaches the
        // server as the phone parameter.
        return StringUtils.toObservable(new GetRequest<ResponseData<BoundBean>>(checkBoundUrl)
                .params("phone", phone)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<BoundBean>>() {
                }));
    }

    /**
     * Unlike the ResponseData-wrapped calls, this one parses the reply straight into DataModel.
     */
    public static Observable<DataModel> checkDmCodeBound(String dmCode) {
        return StringUtils.toObservable(new GetRequest<DataModel>(dmCodeBoundUrl)
                .params("dmCode", dmCode)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<DataModel>() {
                }));
    }

    /**
     * GETs attachmentMccUrl with name as the only query parameter; the result stays an untyped
     * Object.
     */
    public static Observable<ResponseData<Object>> queryMcc(String name) {
        return StringUtils.toObservable(new GetRequest<ResponseData<Object>>(attachmentMccUrl)
                .params("name", name)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }

    /**
     * The body keys are cert_id, name and snCode exactly as written, mixing snake and camel case,
     * so renaming any key changes what the server receives.
     */
    public static Observable<ResponseData<GDoubleRecordModel>> verifyWillingIdentity(String idcard, String realName, String snCode) {
        JSONObject jsonRequestParams = StringUtils.jsonOf("cert_id", idcard, "name", realName);
        jsonRequestParams.put("snCode", snCode);
        return StringUtils.toObservable(new PostRequest<ResponseData<GDoubleRecordModel>>(willingVerifyIdentityUrl)
                .upJson(jsonRequestParams.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GDoubleRecordModel>>() {
                }));
    }

    /**
     * Posts the literal empty JSON object {} as the body. postJson's result is cast to a raw
     * PostRequest, so the compiler does not check the response type, which depends on the
     * converter producing ResponseData<HomeBean>.
     */
    public static Observable<ResponseData<HomeBean>> getHomeData() {
        return StringUtils.toObservable((PostRequest) StringUtils.postJson(homeUrl, "{}")
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<HomeBean>>() {
                }));
    }

    /**
     * All four parameters are Strings, and their order differs from the body's keys, so swapped
     * arguments still compile: base64 goes to imageBase64, idCard to certId, username to name and
     * url to certUrl.
     */
    public static Observable<ResponseData<LivingBean>> uploadLivingIdcard(String base64, String idCard, String username, String url) {
        JSONObject jsonRequestParams = StringUtils.jsonOf("certId", idCard, "certUrl", url);
        jsonRequestParams.put("imageBase64", base64);
        jsonRequestParams.put("name", username);
        return StringUtils.toObservable(new PostRequest<ResponseData<LivingBean>>(livingIdcardUrl)
                .upJson(jsonRequestParams.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<LivingBean>>() {
                }));
    }

    /**
     * 获取商户号
     */
    public static Observable<ResponseData<MerchantsBean>> getMerchantInfo() {
        return StringUtils.toObservable(new GetRequest<ResponseData<MerchantsBean>>(merchantVersionUrl)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<MerchantsBean>>() {
                }));
    }

    /**
     * 回显电子签名
     */
    public static Observable<ResponseData<SigninfoBean>> getSignInfo() {
        return StringUtils.toObservable(new GetRequest<ResponseData<SigninfoBean>>(signInfoUrl)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<SigninfoBean>>() {
                }));
    }

    /**
     * GETs merchantIdentityUrl with no parameters and parses the reply as
     * ResponseData<BasicDataBean>.
     */
    public static Observable<ResponseData<BasicDataBean>> getBasicData() {
        return StringUtils.toObservable(new GetRequest<ResponseData<BasicDataBean>>(merchantIdentityUrl)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<BasicDataBean>>() {
                }));
    }

    /**
     * 上传图片
     */
    public static Observable<ResponseData<UploadImageBean>> uploadTypedImage(String filePath, int type) {
        // A File parameter makes OkGo send a multipart form carrying type and file. new File does
        // not check that filePath exists.
        return StringUtils.toObservable(new PostRequest<ResponseData<UploadImageBean>>(uploadIdentityUrl)
                .params("type", type)
                .params("file", new File(filePath))
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<UploadImageBean>>() {
                }));
    }

    /**
     * 上传图片
     */
    public static Observable<ResponseData<Object>> uploadTypedFile(String filePath, int type) {
        // Uses the same endpoint and fields as uploadTypedImage; only the response type differs,
        // and here the reply stays an untyped Object.
        return StringUtils.toObservable(new PostRequest<ResponseData<Object>>(uploadIdentityUrl)
                .params("type", type)
                .params("file", new File(filePath))
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }
    /**
     * 上传图片
     */
    public static Observable<ResponseData<Object>> uploadImage(String filePath) {
        // Posts to imageUploadUrl with only the file part and no type field, unlike the two
        // identity uploads above.
        return StringUtils.toObservable(new PostRequest<ResponseData<Object>>(imageUploadUrl)
                .params("file", new File(filePath))
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }


    /**
     * Passes outTradeNo as a query parameter under the snake-case key out_trade_no, and returns
     * the reply untyped.
     */
    public static Observable<ResponseData<Object>> queryWillingVerify(String outTradeNo) {
        return StringUtils.toObservable(new GetRequest<ResponseData<Object>>(willingVerifyQueryUrl)
                .params("out_trade_no", outTradeNo)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                }));
    }


}
