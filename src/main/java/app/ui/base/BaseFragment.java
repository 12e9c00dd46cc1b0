/*
 * Base fragment that pairs a subclass with its presenter and runs a fixed lifecycle order.
 * onCreate builds the presenter and gives it a weak reference to this fragment. onCreateView
 * inflates getLayoutId(), binds views and calls initView, and onActivityCreated then calls
 * loadData. onDestroy dismisses any loading dialog and clears the presenter's view reference. At
 * most one non-cancelable loading dialog is kept in loadingDialog.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.CustomDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {


    public T presenter;


    // 在Fragment中，我们的presenter层均需要和View进行绑定，因此需要建立一个createPresenter方法，让子类提供presenter的具体实现。
    public abstract T createPresenter();

    public abstract int getLayoutId();

    // 自定义加载中dialog
    public CustomDialog loadingDialog;


    // 关闭loading加载中弹出框
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 展示loading加载中弹出框
    public Dialog showLoadingDialog(String content) {
        // Dismissing first keeps at most one loading dialog open, so a second call replaces the
        // first dialog instead of stacking on it.
        dismissLoadingDialog();
        //加载dailog布局
        View layoutInflater = View.inflate(getActivity(), R.layout.view_progress_dialog, null);
        // With null or empty content, the text already in the progress layout is left unchanged.
        if (!TextUtils.isEmpty(content)) {
            //内容
            ((TextView) layoutInflater.findViewById(R.id.content_view_pd)).setText(content);
        }
        //生成自定义dialog
        loadingDialog = new CustomDialog(getActivity(), layoutInflater, R.style.CustomDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    // 视图已创建并绑定后加载数据。
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    // 在onCreate()方法中创建Presenter，并将Fragment和presenter进行绑定。
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so the subclass must itself implement V. A mismatch only
            // shows up where the presenter uses the result of getView().
            presenter.viewRef = new WeakReference<>((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    public void initView(View view) {

    }

    public void loadData() {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        dismissLoadingDialog();
        if (presenter != null) {
            // 释放presenter持有的View引用
            Reference<V> viewRef = presenter.viewRef;
            if (viewRef != null) {
                viewRef.clear();
                // After this, getView() on the presenter returns null for any call that follows.
                presenter.viewRef = null;
            }
        }
    }
}
