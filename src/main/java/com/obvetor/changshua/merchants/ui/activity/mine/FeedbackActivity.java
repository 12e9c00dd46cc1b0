/*
 * Collects a written problem report with up to five picked images, uploads the images, then posts
 * a feedback record with the returned image URLs and device details, and after a successful post
 * shows a confirmation whose countdown closes the screen. The publish click either submits at once
 * or starts one upload per entry in selectedMedia. showUploadModel gathers the returned URLs into
 * uploadedUrls and calls submitFeedback once their count equals the selection size; showResponse
 * then starts the countdown. selectedMedia is replaced by the picker callback and by the
 * preview-delete receiver, so it points at the adapter's list. The receiver registered in onCreate
 * and the countdown timer are both released in onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.manager.FullyGridLayoutManager;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.mine.PostFeedBack;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.ApiUrls;
import api.merchant.RawResponseConverter3;
import app.mine.listeners.FeedbackImageClickListener;
import app.mine.listeners.FeedbackPermissionCallback;
import app.ui.adapter.FeedbackImageAdapter;
import app.ui.base.BasePresenter;
import app.presenter.home.upload.FileUploadObserver;
import app.presenter.home.upload.SubmitObserver;
import app.presenter.home.upload.SubmitPresenter;
import app.merchant.client.common.mvp.view.FileUploadView;
import app.ui.helper.LogUtils;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;
import app.util.text.StringUtils;
import app.common.AppUtils;
import com.lzy.okgo.request.PostRequest;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//意见反馈
public class FeedbackActivity extends BaseActivity implements FileUploadView {
    public static final String TAG = FeedbackActivity.class.getSimpleName();
    private List<Object> gImages = new ArrayList<>();
    /**
     * Copied into the adapter's maxCount in onCreate, so a later change here does not reach the
     * adapter.
     */
    public int maxImageCount = 5;  // 最大图片选择数量
    /**
     * Replaced rather than filled: it becomes the picker's result list, or the adapter's list
     * after a delete. Its size is both how many uploads the publish click starts and the count
     * showUploadModel waits for.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Holds URLs in the order the uploads answer, which need not match the order of selectedMedia;
     * it stays empty when no image is picked.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    //当前剩余秒数
    public int number = 3;

    @Override
    public BasePresenter createPresenter() {
        // submitFeedback and the upload observers cast the presenter to SubmitPresenter, so this
        // must keep returning that type.
        return new SubmitPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * The views from here down are filled by FeedbackActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.et_public_content)
    public EditText et_public_content;

    @BindView(R.id.et_font_count)
    public TextView et_font_count;

    @BindView(R.id.et_image_count)
    public TextView et_image_count;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btn_publish_dynamic)
    public LinearLayout btn_publish_dynamic;

    /**
     * Shown, together with the back label, only after the server reports success.
     */
    @BindView(R.id.commitSuccess)
    public LinearLayout commitSuccess;
    @BindView(R.id.back)
    public TextView back;

    @BindView(R.id.netScroview)
    public NestedScrollView netScroview;

    public PostFeedBack feedback;
    /**
     * Stays null until a submit succeeds, which is why onDestroy checks it before cancelling.
     */
    public Timer countdownTimer;

    @Override
    public void showMessage(String msg) {
        // Both message callbacks toast through the application context rather than through this
        // activity.
        ToastUtils2.show(App.context,msg);
    }

    @Override
    public void showMessageN(String msg) {
        ToastUtils2.show(App.context,msg);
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
    public void showResponse(ResponseData rd) {
        // Code 1 means success: the form is hidden, the confirmation and back label appear, and
        // the countdown starts. Any other code only shows the server message and leaves the form
        // in place.
        if (rd.getCode() == 1){
            ToastUtils2.show(App.context, rd.getMessage());
            netScroview.setVisibility(View.GONE);
            commitSuccess.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
            startCountdown();
        }else {
            ToastUtils2.show(App.context, rd.getMessage());
        }
    }

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        // The same countdownTask instance is scheduled on every call, and a TimerTask can be
        // scheduled only once, so this must run at most once per activity.
        countdownTimer = new Timer();
        // Zero delay and a 1000 ms period: the first tick runs at once, and each later tick
        // follows one second after the previous one.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }
    /**
     * 倒计时任务，结束时关闭页面
     */
    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            number--;
            if (number <= 0) {
                // Cancelling both the timer and the task stops any further ticks after the screen
                // closes.
                countdownTimer.cancel();
                countdownTask.cancel();
                finish();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With number at 2 the label reads 返回(2s).
                        back.setText(StringUtils.createBuilder("返回(").append(number).append("s)").toString());
                    }
                });
            }
        }
    };

    /**
     * 提交反馈
     */
    public final void submitFeedback(List<String> uploadedUrls){
        // Builds a fresh payload on every call from the current text box contents.
        feedback = new PostFeedBack();
        feedback.setAppType(2);
        // If the package lookup throws, the version stays 0 and is sent as "0".
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) { }
        feedback.setAppVersion(versionCode+"");
        feedback.setDetail(et_public_content.getText().toString());
        // The release name is appended without a separator, so release 11 gives Android11.
        feedback.setEnvironment(StringUtils.createBuilder("Android").append(android.os.Build.VERSION.RELEASE).toString());
        feedback.setId("");
        feedback.setMobileType(Build.MODEL);
        feedback.setPictureUrls(uploadedUrls);
        //提交反馈
        SubmitPresenter submitPresenter = (SubmitPresenter) presenter;
        String json = new Gson().toJson(feedback);
        // The Gson JSON is posted to feedBackUrl with the saved cookie preference as the cookie
        // header. The reply goes through RawResponseConverter3 and reaches SubmitObserver with the
        // presenter, scheduled with RxSchedulersHelper.io_main().
        String url = ApiUrls.feedBackUrl;
        ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                .headers("cookie", AppUtils.getString("cookie"))).upJson(json))
                .converter(new RawResponseConverter3())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new SubmitObserver(submitPresenter));
    }

    /**
     * Bound to the back label, which is visible only after success. It closes the screen without
     * waiting for the countdown, and onDestroy then cancels the timer.
     */
    @OnClick({R.id.back})
    public void back(View view){
        finish();
    }

    @Override
    public void initView() {
        TitlebarView titlebarView = findViewById(R.id.title);
        // The left title button closes the screen; the right one does nothing.
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() { }
        });
        et_public_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 200, so 12 characters give 12/200; this code
                // only displays the limit and does not enforce it.
                et_font_count.setText(s.length()+"/200");
            }
        });
        //发布
        btn_publish_dynamic.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the exact empty string is refused, so text made only of spaces passes this
                // check.
                if (et_public_content.getText().toString().equals("")) {
                    ToastUtils2.show(FeedbackActivity.this, "请描述您的问题");
                } else {
                    uploadedUrls.clear();
                    // With no images the post goes out at once, carrying the still empty
                    // uploadedUrls.
                    if (selectedMedia.size() == 0) {
                        submitFeedback(uploadedUrls);
                    } else {
                        // All uploads start together, one per selected item, each from its
                        // compressed file path; their replies can come back in any order.
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            String token = selectedMedia.get(i).getCompressPath();
                            LogUtils.debug("地址 "+token);
                            //图片上传
                            ApiUrls.uploadImage(token).compose(RxSchedulersHelper.io_main())
                                    .subscribe(new FileUploadObserver((SubmitPresenter) presenter));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested only on a fresh start, not when the activity is recreated.
        if (savedInstanceState == null) {
            PermissionUtils.requestPermissions(this, new FeedbackPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Lays the images out in four columns with 8 dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        imageAdapter = new FeedbackImageAdapter(this, itemListener,mediaListener);
        // On recreation, a list saved under selectorList becomes the adapter data.
        if (savedInstanceState != null && (ArrayList) savedInstanceState.getParcelableArrayList("selectorList") != null) {
            imageAdapter.data = savedInstanceState.getParcelableArrayList("selectorList");
        }
        imageAdapter.maxCount = maxImageCount;
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new FeedbackImageClickListener(this));
        // Listens for the picker's preview-delete action; onDestroy unregisters the receiver with
        // the same action.
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * An empty implementation passed to the adapter constructor in onCreate.
     */
    public FeedbackImageAdapter.MediaListener mediaListener = new FeedbackImageAdapter.MediaListener() {
    };

    public FeedbackImageAdapter imageAdapter;
    public FeedbackImageAdapter.ItemListener itemListener = new AddPictureListener(this);

    /**
     * The adapter's add cell: GalleryPickerClickListener reads this screen from it to open the picker.
     */
    public static class AddPictureListener implements FeedbackImageAdapter.ItemListener {
        public final FeedbackActivity activity;

        public AddPictureListener(FeedbackActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 删除预览图片的广播
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Defaults to 0 when the extra is missing.
                    int position = extras.getInt("position");
                    ToastUtils.s(FeedbackActivity.this, "已删除");
                    List<LocalMedia> data = imageAdapter.data;
                    // The item is removed only when the position lies inside the list.
                    if (data != null && position < data.size()) {
                        imageAdapter.data.remove(position);
                    }
                    imageAdapter.notifyItemRemoved(position);
                    // Shows the adapter count minus one, so an item count of 4 gives 3/5.
                    et_image_count.setText(imageAdapter.getItemCount() - 1 + "/5");
                    // Makes the next publish click upload only the remaining images.
                    selectedMedia = imageAdapter.getData();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the receiver and cancels the countdown, so no later tick calls finish or
        // touches views after destruction.
        super.onDestroy();
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        if (countdownTimer!=null){
            countdownTimer.cancel();
        }
        if (countdownTask!=null){
            countdownTask.cancel();
        }
    }

    @Override
    public void showUploadModel(GUploadModel rd) {
        // Code 1 adds the returned URL, and the post starts when the count reaches the selection
        // size; with three images, that happens on the third success. A failed upload only toasts,
        // so that round never reaches the count and nothing is posted.
        if (rd.getCode() == 1){
            uploadedUrls.add(rd.getData().getImgUrl());
            if (uploadedUrls.size() == selectedMedia.size()) {
                submitFeedback(uploadedUrls);
            }
        }else {
            ToastUtils2.show(App.context, rd.getMessage());
        }
    }

    /**
     * Picker result listener that shows the new selection: it sets the count label, replaces the
     * adapter data and makes selectedMedia the same list. The adapter is held only through a weak
     * reference.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<FeedbackImageAdapter> mAdapterWeakReference;

        public MediaResultCallback(FeedbackImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // This loop only logs; nothing in it changes the items.
            for (LocalMedia media : result) {
                android.util.Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
                Log.i(TAG, "Num: " + media.getNum());
            }
            // Two picked images give 2/5.
            et_image_count.setText(result.size() + "/5");
            // If the adapter has already been collected, only the label and selectedMedia change.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().data = result;
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            selectedMedia = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
}
