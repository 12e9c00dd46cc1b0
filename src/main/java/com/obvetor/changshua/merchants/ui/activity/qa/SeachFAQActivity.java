/*
 * Keyword search over FAQ questions, 20 results per page. initView puts the "seach_question" extra
 * into the search box, and initData searches for it straight away. The search button resets
 * pageNum to 1 and searches again with the trimmed text. The editor action, load-more and item
 * clicks go to listeners that receive this activity, so its fields are public. loadData sends the
 * keyword as questionTitle and merges rows into dataList according to isLoadMore.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import io.reactivex.disposables.Disposable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.model.qa.PostHotQA;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.ApiUrls;
import app.qa.listeners.SearchFAQEditorListener;
import app.qa.listeners.SearchFAQItemClickListener;
import app.qa.listeners.SearchFAQRefreshListener;
import app.ui.adapter.SearchFaqAdapter;
import app.ui.base.BasePresenter;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class SeachFAQActivity extends BaseActivity {


    public EditText searchEdit;
    public TextView searchButton;
    public ImageView clearButton;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout noDataLin;

    /**
     * Whitespace-only input yields an empty string.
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
        return R.layout.ac_seach_faq;

    }

    @Override
    public void initView() {

        // Replaces the "" initializer, so a missing extra leaves keyword null. The EditText then
        // shows empty text, and loadData receives null.
        keyword = getIntent().getStringExtra("seach_question");


        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("常见问题");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        searchButton = (TextView) findViewById(R.id.search_button);
        searchButton.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Blank input is ignored, and the current results stay on screen.
                if (TextUtils.isEmpty(getKeyword())) {
                    return;
                }

                // A new search starts from page 1, so a new keyword returns its first 20 matches.
                pageNum = 1;


                loadData(getKeyword());
            }
        });

        noDataLin = (LinearLayout) findViewById(R.id.no_data_lin);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        searchEdit = (EditText) findViewById(R.id.search_keyword_edit);
        searchEdit.setText(keyword);
        clearButton = (ImageView) findViewById(R.id.clear_button);
        clearButton.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Clearing the box empties only the text; the result list is unchanged.
                searchEdit.setText("");
            }
        });

        //搜索
        searchEdit.setOnEditorActionListener(new SearchFAQEditorListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Paging only, with pull-to-refresh turned off.
        refreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        adapter = new SearchFaqAdapter(this,R.layout.item_search_faq, dataList);

        refreshLayout.setOnLoadMoreListener(new SearchFAQRefreshListener(this));

        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new SearchFAQItemClickListener(SeachFAQActivity.this));



    }

    public SearchFaqAdapter adapter = null;
    public int pageNum = 1;
    public String keyword = "";
    public RecyclerView recyclerView = null;
    public List<HotquestionDTO.DataDTO.RowsDTO> dataList = new ArrayList<>();

    /**
     * false makes the next response replace dataList; true appends to it.
     */
    public boolean isLoadMore;
    public PostHotQA query;

    /**
     * title is the search text. With Gson's default settings a null title is left out of the JSON.
     */
    public final void loadData(final String title) {

        //常见问题的提问


        query = new PostHotQA();

        query.setStatus(1);
        query.setQuestionTitle(title);
        query.setPageNum(pageNum);
        query.setAppType(2);
        query.setPageSize(20);


        String json = new Gson().toJson(query);


        ApiUrls.fetchHotQuestion(json)

            .compose(RxSchedulersHelper.io_main())
            .subscribe(new RxObserver() {


                @Override
                public void _onSubscribe(Disposable d) {
                    super._onSubscribe(d);
                    // The loading dialog shown here is dismissed in _onComplete or _onError.
                    showCustomDialog("正在加载...");

                }


                @Override
                public void _onComplete() {
                    super._onComplete();

                    dismissCustomDialog();
                }


                @Override
                public void _onNext(Object o) {
                    HotquestionDTO response = (HotquestionDTO) o;
                    if (response.getCode() == 1) {
                        List<HotquestionDTO.DataDTO.RowsDTO> list = response.getData().getRows();
                        // Replace-or-append of the received rows is decided by isLoadMore, as it
                        // stands when the response arrives.
                        if (!isLoadMore) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        // Uses the server's total: 0 shows the no-data panel even when earlier
                        // rows are still in the list.
                        if(response.getData().getTotal()==0)
                        {
                            noDataLin.setVisibility(View.VISIBLE);
                        }else {

                            noDataLin.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();

                        // Example with total 7: page 1 returns 7 rows, and 7 >= 7, so load-more
                        // reports no more data.
                        boolean noMoreData = dataList.size() >= response.getData().getTotal();

                        refreshLayout.setNoMoreData(noMoreData);

                    } else {
                        // On a non-1 code only the server message is shown; dataList and the
                        // load-more state stay as they were.
                        ToastUtils2.show(App.context, response.getMessage());
                    }
                }

                @Override
                public void _onError(String msg) {
                    // On error the dialog is dismissed and the message shown; results stay as they
                    // were.
                    dismissCustomDialog();
                    ToastUtils2.show(App.context, msg);
                }
            });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initData() {

        // Runs the first search with the keyword from the Intent, even when that keyword is empty
        // or null.
        loadData(keyword);

    }

}
