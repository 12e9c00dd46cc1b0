/*
 * Queries the bound terminal for ToolsView. getTerminal sends a GET to terminalUrl with the saved
 * cookie header, converts the reply with ToolsResponseConvert, switches schedulers, applies
 * handleResult and hands the items to a ToolsObserver holding this presenter.
 */
package app.torredor.presenter;

import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;

import api.merchant.MerchantApi;
import api.merchant.ToolsResponseConvert;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.ToolsView;
import app.util.text.StringUtils;

public class ToolsPresenter extends BasePresenter<ToolsView> {

    /**
     * 查询已绑定的终端信息
     */
    public void getTerminal() {
        // The request is typed ResponseData<ToolsBean>, but ToolsObserver casts items to
        // ToolsBean. handleResult therefore sits between them, and removing it would make that
        // cast fail.
        StringUtils.toObservable(new GetRequest<ResponseData<ToolsBean>>(MerchantApi.terminalUrl)
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new ToolsResponseConvert()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new ToolsObserver(this));
    }

}
