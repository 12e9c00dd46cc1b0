/*
 * Shows the details of one terminal device. initData asks ToolsPresenter for the terminal, and the
 * result comes back through the ToolsView callback showTools, which loads the device image and
 * fills the text rows. The loading callbacks open and close the base dialog, messages appear as
 * toasts, and initView only sets up the title bar.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.torredor.presenter.ToolsPresenter;
import app.merchant.client.common.mvp.view.ToolsView;
import app.util.ToastUtils2;

public class TerminalActivity extends BaseActivity implements ToolsView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;
    @BindView(R.id.machine_type)
    public TextView machine_type;
    @BindView(R.id.machine_model)
    public TextView machine_model;
    @BindView(R.id.machine_code)
    public TextView machine_code;
    @BindView(R.id.machine_terminal_no)
    public TextView machine_terminal_no;
    @BindView(R.id.machine_traffic_no)
    public TextView machine_traffic_no;
    @BindView(R.id.machine_time)
    public TextView machine_time;
    /**
     * A different view from machine_type above. showTools fills this one with the vendor, while
     * machine_type is bound but never set in this class.
     */
    @BindView(R.id.machine_Type)
    public TextView machine_Type;
    @BindView(R.id.machine_tusnCode)
    public TextView machine_tusnCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ToolsPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils2.show(TerminalActivity.this, msg);
    }

    @Override
    public void showTools(ToolsBean model) {
        // Glide shows the default image while loading and when the URL fails, crops the image to
        // fill sn_image, and caches both the source and the transformed result on disk.
        Glide.with(this).load(model.getModelUrl()).placeholder(R.mipmap.moren).error(R.mipmap.moren).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(sn_image);

        // Joins vendor and model type: vendor "A" and model type "B" give "A(B)". String
        // concatenation prints a null part as "null".
        sn_name.setText(model.getVendor() + "(" + model.getModelType() + ")");
        machine_Type.setText(model.getVendor());
        machine_tusnCode.setText(model.getTuSn());
        machine_model.setText(model.getModelType());
        machine_code.setText(model.getSn());
        machine_terminal_no.setText(model.getPosNo());
        machine_traffic_no.setText(model.getIccid());
        machine_time.setText(model.getBindTime());
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.backarrow);
        titlebarView.setBackgroundResource(R.color.colorPrimary);
        titlebarView.setTitleColor(getResources().getColor(R.color.colorWhite));
        titlebarView.setTitle("终端信息");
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
    public void initData() {
        ((ToolsPresenter) presenter).getTerminal();
    }
}
