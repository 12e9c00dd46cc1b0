package com.obvetor.changshua.merchants.ui.activity.mine;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.mine.PostUpdatePass;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;
import api.merchant.ApiUrls;
import api.merchant.ResponseDataConvert;
import app.mine.listeners.UpdatePasswordObserver;
import app.util.text.StringUtils;
import com.lzy.okgo.request.PostRequest;
import app.ui.base.BasePresenter;
import app.util.ToastUtils2;

import io.reactivex.Observable;

public class UpdataPassActivity extends BaseActivity{
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131231419)
    public EditText oldPass;
    @BindView(2131231444)
    public EditText pass;

    @BindView(2131230968)
    public EditText confirmPassword;
    @BindView(2131231445)
    public ImageView passSee;
    public boolean passwordVisible;
    public PostUpdatePass postUpdatePass;


    @Override
    public int getLayoutId() {
        return 2131427418;
    }

    @Override
    public void initView() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({2131231556, 2131231445})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231445:
                passwordVisible = !passwordVisible;

                if (passwordVisible) {
                    oldPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//选择显示
                    passSee.setBackgroundResource(2131558541);
                } else {
                    oldPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);// 选择隐藏
                    passSee.setBackgroundResource(2131558540);
                }
                //切换后将EditText光标置于末尾
                Editable etable = oldPass.getText();
                Selection.setSelection(etable, etable.length());
                break;
            case 2131231556:
                if (StringUtils.isEmpty(oldPass)) {
                    ToastUtils2.show(App.context, "请输入旧密码！");
                    return;
                }
                if (StringUtils.isEmpty(pass)) {
                    ToastUtils2.show(App.context, "请输入新密码！");
                    return;
                }
                if (StringUtils.isEmpty(confirmPassword)) {
                    ToastUtils2.show(App.context, "请输入确认密码！");
                    return;
                }
                if (!confirmPassword.getText().toString().equals(pass.getText().toString())) {
                    ToastUtils2.show(App.context, "两次输入的密码不一致！");
                    return;
                }
                postUpdatePass = new PostUpdatePass();
                postUpdatePass.setOldPassword(oldPass.getText().toString());
                postUpdatePass.setNewPassword(pass.getText().toString());
                Gson gson = new Gson();
                String data = gson.toJson(postUpdatePass);
                String Url = ApiUrls.updatePasswordUrl;
                ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(Url)
                        .headers("cookie", AppUtils.getString("cookie")))
                        .upJson(data)).converter(new ResponseDataConvert())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new UpdatePasswordObserver(this));
                break;
        }
    }

}
