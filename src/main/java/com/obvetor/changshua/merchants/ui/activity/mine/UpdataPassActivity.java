/*
 * Lets the user change their password, using three fields for the old password, the new one and
 * its confirmation, a visibility toggle, and a submit button. On submit the inputs are checked in
 * order, stopping at the first failure with a toast. If all checks pass, the old and new passwords
 * are serialized to JSON and posted to the update-password URL with the stored cookie header. An
 * UpdatePasswordObserver receives the result, and Butter Knife wires the views and clicks to
 * onClick.
 */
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
    @BindView(R.id.old_pass)
    public EditText oldPass;
    @BindView(R.id.pass)
    public EditText pass;

    @BindView(R.id.confirm_password)
    public EditText confirmPassword;
    @BindView(R.id.pass_see)
    public ImageView passSee;
    /**
     * Starts false, so the first tap on pass_see shows the text; each tap flips it.
     */
    public boolean passwordVisible;
    /**
     * Rebuilt on every submit that passes the checks; only the latest object is kept.
     */
    public PostUpdatePass postUpdatePass;


    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_pass;
    }

    @Override
    public void initView() {
        // Sets the title size to 18 and makes the left title button close the screen; the right
        // button does nothing.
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


    @OnClick({R.id.submit, R.id.pass_see})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pass_see:
                // Only oldPass changes input type here; pass and confirmPassword keep whatever
                // type the layout gives them.
                passwordVisible = !passwordVisible;

                if (passwordVisible) {
                    oldPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//选择显示
                    passSee.setBackgroundResource(R.mipmap.password_shown);
                } else {
                    oldPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);// 选择隐藏
                    passSee.setBackgroundResource(R.mipmap.password_hidden);
                }
                //切换后将EditText光标置于末尾
                Editable etable = oldPass.getText();
                // With 8 characters entered, for example, the cursor is placed at index 8, after
                // the last one.
                Selection.setSelection(etable, etable.length());
                break;
            case R.id.submit:
                // Checks run in screen order and each returns early, so at most one toast shows
                // per tap and nothing is sent.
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
                // Exact string comparison: new 'abc123' with confirmation 'abc124' stops here. The
                // old password is never compared with the new one.
                if (!confirmPassword.getText().toString().equals(pass.getText().toString())) {
                    ToastUtils2.show(App.context, "两次输入的密码不一致！");
                    return;
                }
                postUpdatePass = new PostUpdatePass();
                postUpdatePass.setOldPassword(oldPass.getText().toString());
                postUpdatePass.setNewPassword(pass.getText().toString());
                // Only oldPassword and newPassword are set, so Gson writes just those two values
                // into the body.
                Gson gson = new Gson();
                String data = gson.toJson(postUpdatePass);
                // The request sends the value stored under "cookie" as a header, posts data as
                // JSON, and converts the reply with ResponseDataConvert. It is then wrapped as an
                // Observable, passed through RxSchedulersHelper.io_main, and subscribed with an
                // UpdatePasswordObserver given this activity.
                String Url = ApiUrls.updatePasswordUrl;
                ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(Url)
                        .headers("cookie", AppUtils.getString("cookie")))
                        .upJson(data)).converter(new ResponseDataConvert())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new UpdatePasswordObserver(this));
                break;
        }
    }

}
