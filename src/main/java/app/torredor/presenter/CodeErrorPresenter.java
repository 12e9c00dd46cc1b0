/*
 * Issues the requests of the supplementary-information screen and sends each response to
 * showCodeError with its own code: 1 for queryMcc, 2 for queryBankList, 3 for supplyInformation
 * and 4 for query. Each chain applies RxSchedulersHelper.io_main() and then subscribes a new
 * observer that holds this presenter and reads the view through getView().
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;

import api.merchant.DataModelConvert;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.util.text.StringUtils;

/**
 * 信息补录：行业(1)、开户支行(2)、提交补录(3)、地区列表(4) 的结果按请求码交给 view.showCodeError。
 */
public class CodeErrorPresenter extends BasePresenter<CodeErrorView> {

    /** 行业类型列表，name 为空时查询全部 */
    public void queryMcc(String name) {
        MerchantApi.queryMcc(name).compose(RxSchedulersHelper.io_main()).subscribe(new CodeErrorJsonType1Observer(this));
    }

    /** 开户省市下的支行列表 */
    public void queryBankList(String province, String city, String bankName) {
        MerchantApi.queryBankList(province, city, bankName).compose(RxSchedulersHelper.io_main()).subscribe(new CodeErrorJsonType2Observer(this));
    }

    /** 提交补录的行业与开户支行 */
    public void supplyInformation(String dmCode, String mcc, String bankName, String screenNo) {
        // jsonOf seeds the body with the first two pairs; bankName and screenNo are then added,
        // giving a four-field JSON object.
        JSONObject params = StringUtils.jsonOf("dmCode", dmCode, "mcc", mcc);
        params.put("bankName", bankName);
        params.put("screenNo", screenNo);
        // Unlike the other three methods, this one builds the request itself. It posts the body to
        // additionalLogUrl with the stored cookie as a header and converts the reply with
        // DataModelConvert.
        StringUtils.toObservable(new PostRequest<DataModel>(MerchantApi.additionalLogUrl)
                .upJson(params.toJSONString())
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new DataModelConvert()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new CodeErrorJsonType3Observer(this));
    }

    /** 开户省市列表 */
    public void query() {
        // The area list is given code 4, the last of this presenter's four codes.
        MerchantApi.getArea().compose(RxSchedulersHelper.io_main()).subscribe(new CodeErrorJsonType4Observer(this));
    }
}
