/*
 * FAQ home screen. initView wires a search box, a RecyclerView of hot questions over dataList, a
 * feedback link and a customer-service call button. initData then sends two requests: the
 * question-category list, observed by FAQClassifyObserver, and the hot-question list, observed by
 * HotQuestionObserver. Both observers, like the search listener and the call-dialog listener,
 * receive this activity, which is why its views, adapter and list are public fields. Tapping a hot
 * question opens FAQDetailsActivity with that row's texts. CategoryAdapter renders category cells
 * that open FAQListActivity for one category.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.qa.FaqclassifyDTO;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.model.qa.PostHotQA;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.AllShowGridView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import api.merchant.ApiUrls;
import api.merchant.FaqClassifyConvert;
import app.ui.dialog.ConfirmDialog;
import app.qa.listeners.FAQCallDialogListener;
import app.qa.listeners.FAQClassifyObserver;
import app.qa.listeners.FAQEditorActionListener;
import app.qa.listeners.HotQuestionObserver;
import app.ui.adapter.FaqClassifyAdapter;
import app.ui.base.BasePresenter;
import app.ui.helper.IntentBuilder;
import app.util.text.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends BaseActivity {


    public AllShowGridView gridView;
    public TextView feedbackView;
    public TextView contactView;
    public ConfirmDialog callDialog;
    public EditText searchEdit;


    /**
     * Whitespace-only input gives an empty string, so callers can test the result with isEmpty.
     */
    public String getKeyword() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_faq;

    }

    @Override
    public void initView() {

        TitlebarView   titlebarView=findViewById(R.id.title);
        // The left title-bar button closes the screen; the right one does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        gridView=(AllShowGridView)findViewById(R.id.grid_view);
        feedbackView=(TextView)findViewById(R.id.feedback_helper);
        contactView=(TextView)findViewById(R.id.contact_customer_service_helper);
        LinearLayout searchBtn = (LinearLayout) findViewById(R.id.search_lin);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        // recyclerView is declared further down with a null initializer, so it must be assigned
        // here before the layout manager and adapter are set on it.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        //搜索
        searchEdit.setOnEditorActionListener(new FAQEditorActionListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // The adapter is built over dataList, which starts empty; its rows are filled in after the
        // hot-question request in initData returns.
        adapter = new FaqClassifyAdapter(this, R.layout.item_faq, dataList);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // position indexes dataList directly, so it must match the list the adapter shows.
                // "name" becomes the detail screen's title, and "details" is the answer HTML that
                // FAQDetailsActivity renders in its WebView.
                IntentBuilder builder = IntentBuilder.from(FAQActivity.this);
                builder.targetClass = FAQDetailsActivity.class;
                builder.getExtras().putString("title", dataList.get(position).getCategoryTitle());
                builder.getExtras().putString("name", dataList.get(position).getQuestionName());
                builder.getExtras().putString("details", dataList.get(position).getAnswer());
                builder.start();
            }
        });


        //反馈
        feedbackView.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Opens the feedback screen with no extras.
                Intent intent = new Intent(FAQActivity.this, FeedbackActivity.class);
                FAQActivity.this.startActivity(intent);
            }
        });

        contactView.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                String phone_customer_service = "400-555-0199";
                // Any earlier dialog is dismissed before a new one is built, so repeated taps do
                // not leave several dialogs on screen.
                if (callDialog != null) {
                    callDialog.dialog.dismiss();
                }
                // The two booleans and the cancel and call-now labels go to ConfirmDialog; button
                // presses are handled by FAQCallDialogListener.
                callDialog = new ConfirmDialog(activity, phone_customer_service, false, false, "取消", "立即拨打");

                callDialog.setOnBtnOnClickListener(new FAQCallDialogListener(FAQActivity.this,false));
                callDialog.dialog.show();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public FaqClassifyAdapter adapter;
    public int pageNum = 1;
    public RecyclerView recyclerView = null;
    /**
     * Hot-question rows shared by the adapter and the item click listener.
     */
    public List<HotquestionDTO.DataDTO.RowsDTO> dataList = new ArrayList<>();
    public PostHotQA postHotQA;
    @Override
    public void initData() {

        //常见问题分类
        GetRequest request = new GetRequest(ApiUrls.questionCategoryListUrl);
        // Category request: a GET with appType 2, the saved session cookie and FaqClassifyConvert
        // shaping the response, then wrapped as an Observable and composed with io_main before
        // subscribing.
        request.params("appType",2);
        // Reads the cookie string stored under the key "cookie" and sends it as the request's
        // cookie header.
        request.headers("cookie", AppUtils.getString("cookie"));
        request.converter(new FaqClassifyConvert());

        ((Observable) StringUtils.toObservable(request))
            .compose(RxSchedulersHelper.io_main())

            .subscribe(new FAQClassifyObserver(this));

        // Hot-question query: status 1, page 1 with page size 500, so a single request asks for up
        // to 500 rows; Gson turns it into the JSON passed to fetchHotQuestion.
        postHotQA =new PostHotQA();
        postHotQA.setStatus(1);
        postHotQA.setIsHot(pageNum);
        postHotQA.setPageNum(1);
        postHotQA.setAppType(2);
        postHotQA.setPageSize(500);
        String json = new Gson().toJson(postHotQA);
        ApiUrls.fetchHotQuestion(json)
            .compose(RxSchedulersHelper.io_main())
            .subscribe(new HotQuestionObserver(this));


    }


    /**
     * Grid adapter over a list of categories; the constructor stores the caller's list reference
     * in place of the empty ArrayList from the field initializer.
     */
    public class CategoryAdapter extends BaseAdapter {


        public Context context;
        public List<FaqclassifyDTO.DataDTO> categories=new ArrayList<>();

        public CategoryAdapter(Context ctx,List<FaqclassifyDTO.DataDTO> list) {

            context = ctx;
            categories=list;
        }

        @Override
        public int getCount() {

            // A null list passed to the constructor would throw here.
            return categories.size();

        }

        @Override
        public Object getItem(int position) {

            // Returns null for every position, so item data is read from categories directly in
            // getView.
            return null;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            // View-holder reuse: a new cell is inflated and tagged only when convertView is null;
            // otherwise its holder comes back from the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_faq_category, parent, false);

                holder = new ViewHolder();
                holder.container=(LinearLayout)convertView.findViewById(R.id.container_lin);
                holder.icon = (ImageView) convertView.findViewById(R.id.image);
                holder.titleText = (TextView) convertView.findViewById(R.id.category_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Image and title are rebound on every call, so a recycled cell shows this position's
            // data. DiskCacheStrategy.ALL makes Glide keep both the original and the resized image
            // on disk.
            Glide.with(context).load(categories.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
            holder.titleText.setText(categories.get(position).getCategoryTitle());

            // A fresh listener is set on each bind; the final position it captures picks this
            // cell's category. "id" and "title" are the extras FAQListActivity reads as its
            // categoryId and title bar text.
            holder.container.setOnClickListener(new BaseActivity.BaseClickListener() {
                @Override
                public void onSingleClick(View v) {

                    Intent intent=new Intent(context, FAQListActivity.class);
                    intent.putExtra("id",categories.get(position).getId());
                    intent.putExtra("title",categories.get(position).getCategoryTitle());
                    FAQActivity.this.startActivity(intent);

                }
            });


            return convertView;
        }


        public class ViewHolder {
            public ImageView icon;
            public TextView titleText;
            public LinearLayout container;

        }
    }
}
