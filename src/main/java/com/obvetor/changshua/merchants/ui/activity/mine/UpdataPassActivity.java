package com.obvetor.changshua.merchants.ui.activity.mine;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.mine.PostUpdatePass;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import support.app.data.prefs.AppUtils;
import api.merchant.ApiUrls;
import api.merchant.ResponseDataConvert;
import app.mine.listeners.UpdatePasswordObserver;
import lib.common.util.helper.StringUtils;
import f.i.a.j.b_2;
import lib.merchant.client.core.ui.mvp.BasePresenter;
import lib.merchant.client.core.util.ToastUtils2;

import g.a.c_2;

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
                    oldPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//选择显示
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
                String Url = ApiUrls.updatePass;
                ((c_2) StringUtils.toObservable((b_2) ((b_2) ((b_2) new b_2<>(Url)
                        .headers("cookie", AppUtils.getValue("cookie")))
                        .upJson_2(data)).converter(new ResponseDataConvert())))
                        .b(RxSchedulersHelper.io_main()).a(new UpdatePasswordObserver(this));
                break;
        }
    }

}
