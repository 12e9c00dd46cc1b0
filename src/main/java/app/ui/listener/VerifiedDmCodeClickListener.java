/*
 * Click handler on VerifiedActivity that sends the DM code of the given VerifiedBean to
 * checkDmCodeBound. The response, after io_main scheduling, goes to a BindObserver on the
 * activity's ImageUploadPresenter.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;
import api.merchant.MerchantApi;
import app.torredor.presenter.BindObserver;
import app.torredor.presenter.ImageUploadPresenter;

/**
 * 实名页面"DM码"按钮的点击处理类：
 *   以 verifiedBean 的 DM 码发起查询，结果交给 BindObserver 处理。
 */
public final class VerifiedDmCodeClickListener implements View.OnClickListener {
    private final VerifiedActivity activity;
    private final VerifiedBean verifiedBean;

    public VerifiedDmCodeClickListener(VerifiedActivity activity, VerifiedBean verifiedBean) {
        this.activity = activity;
        this.verifiedBean = verifiedBean;
    }

    @Override
    public void onClick(View v) {
        // activity.presenter must be an ImageUploadPresenter for this cast.
        ImageUploadPresenter presenter = (ImageUploadPresenter) activity.presenter;
        // The code is read from the bean on each click, so a change to the bean after construction
        // is what gets sent.
        String dmCode = verifiedBean.getDmCode();
        MerchantApi.checkDmCodeBound(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new BindObserver(presenter));
    }
}
