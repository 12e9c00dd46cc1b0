/*
 * First stage of a two-step login: it receives a GCheckPassModel from a password-check request and
 * decides whether to continue. Each failure outcome shows a message and hides loading. On success
 * it serializes the stored PostLogin with Gson, posts it to ApiUrls.loginUrl through
 * LoginConverter and subscribes a LoginObserver for the same DetailsPresenter.
 */
package app.torredor.presenter;

import api.merchant.ApiUrls;
import api.merchant.LoginConverter;
import app.util.text.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.GCheckPassModel;
import com.obvetor.changshua.merchants.model.login.PostLogin;
import io.reactivex.disposables.Disposable;

public class LoginCheckObserver extends RxObserver {
    public final DetailsPresenter presenter;
    /**
     * The login payload is kept from construction until the check result arrives, because the
     * second request is only built in _onNext.
     */
    public final PostLogin login;

    public LoginCheckObserver(DetailsPresenter presenter, PostLogin login) {
        this.presenter = presenter;
        this.login = login;
    }

    @Override
    public void _onError(String message) {
        // A failed check request shows one fixed message whatever text is passed in.
        presenter.getView().showMessageY("您的网络开小差啦~");
        presenter.getView().hideLoading();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("正在登录...");
    }

    /**
     * Left empty, so loading is hidden only by _onError and the failure branches. On the success
     * branch it stays visible after this stream completes.
     */
    @Override
    public void _onComplete() {
    }

    @Override
    public void _onNext(Object t) {
        GCheckPassModel baseModel = (GCheckPassModel) t;
        // Branch order matters. 20006 is tested before the generic check for codes other than 1,
        // which would otherwise show the server message instead. getData() is read only once the
        // code equals 1. For example, code 1 with exist 0 shows the set-password prompt, while
        // code 1 with any other exist value goes on to the login post.
        if (baseModel.getCode() == 20006) {
            presenter.getView().showMessageY("该账号未注册！");
            presenter.getView().hideLoading();
        } else if (baseModel.getCode() != 1) {
            presenter.getView().showMessageY(baseModel.getMessage());
            presenter.getView().hideLoading();
        } else if (baseModel.getData().getExist() == 0) {
            presenter.getView().showMessageY("该账号未设置密码，前往忘记密码设置！");
            presenter.getView().hideLoading();
        } else {
            // Account has a password: post the login data
            String json = new Gson().toJson(login);
            StringUtils.toObservable((PostRequest) StringUtils.postJson(ApiUrls.loginUrl, json)
                    .converter(new LoginConverter()))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new LoginObserver(presenter));
        }
    }
}
