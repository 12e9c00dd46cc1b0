/*
 * Lists the FAQ questions of one category, 20 per page. initView takes the category id and title
 * from the Intent, turns off pull-to-refresh but keeps load-more, and attaches FaqListAdapter over
 * dataList. initData then calls loadData for the first page. loadData sends pageNum and categoryId
 * and handles the response in its observer. isLoadMore decides whether the rows replace dataList
 * or are appended to it. The observer also shows or hides the no-data panel and tells the refresh
 * layout whether more pages remain. The load-more and item-click listeners receive this activity,
 * so pageNum, isLoadMore and dataList are public.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import io.reactivex.disposables.Disposable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import app.qa.listeners.FAQItemClickListener;
import app.qa.listeners.FAQListRefreshListener;
import app.ui.adapter.FaqListAdapter;
import app.ui.base.BasePresenter;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FAQListActivity extends BaseActivity {


    /**
     * These four fields are filled by FAQListActivity_ViewBinding from the ids named here;
     * initView uses them, so binding must have run first.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_faq_list;

    }
    public String categoryId,title;
    public FaqListAdapter adapter = null;
    public int pageNum = 1;
    public List<HotquestionDTO.DataDTO.RowsDTO> dataList = new ArrayList<>();


    @Override
    public void initView() {

        // Extras come from CategoryAdapter's cell click; without "id" the query is sent with a
        // null categoryId.
        categoryId=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");

        titlebarView.setTitle(title);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Only load-more is enabled, so the list grows by paging and cannot be pulled to reload.
        refreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FaqListAdapter(this,R.layout.item_faq_list, dataList);

        refreshLayout.setOnLoadMoreListener(new FAQListRefreshListener(this));

        mRecyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new FAQItemClickListener(FAQListActivity.this));



    }

    /**
     * With the default false, the next response replaces dataList; with true, its rows are
     * appended.
     */
    public boolean isLoadMore;
    public PostHotQA query;

    public final void loadData() {

        //请求接口数据

        query = new PostHotQA();

        query.setStatus(1);
        // pageNum is read when the query is built, so callers set it before calling loadData.
        query.setPageNum(pageNum);
        query.setCategoryId(categoryId);
        query.setAppType(2);
        query.setPageSize(20);


        String json = new Gson().toJson(query);


        ApiUrls.fetchHotQuestion(json)

            .compose(RxSchedulersHelper.io_main())
            .subscribe(new RxObserver() {

                @Override
                public void _onSubscribe(Disposable d) {
                    super._onSubscribe(d);
                    // A loading dialog is shown on subscribe. It is dismissed in _onComplete or
                    // _onError.
                    showCustomDialog("正在加载...");

                }

                @Override
                public void _onComplete() {
                    super._onComplete();
                    dismissCustomDialog();
                }


                @Override
                public void _onNext(Object o) {

                    // The cast assumes fetchHotQuestion emits a HotquestionDTO; a code of 1 is
                    // treated as success.
                    HotquestionDTO response = (HotquestionDTO) o;
                    if (response.getCode() == 1) {
                        List<HotquestionDTO.DataDTO.RowsDTO> list = response.getData().getRows();
                        if (!isLoadMore) {
                            dataList.clear();
                        }
                        dataList.addAll(list);

                        // The panel depends on the server's total, not on the rows in this
                        // response: total 0 shows it, and any other total hides it.
                        if(response.getData().getTotal()==0)
                        {
                            noDataLin.setVisibility(View.VISIBLE);
                        }else {

                            noDataLin.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();

                        // Example with total 45: page 1 gives 20 rows, so 20 < 45 and more can
                        // load. Page 2 gives 40 < 45. Page 3 gives 45 >= 45, so no more data.
                        boolean noMoreData = dataList.size() >= response.getData().getTotal();

                        refreshLayout.setNoMoreData(noMoreData);

                    } else {
                        // On a non-1 code the load-more is marked failed and the server's message
                        // is shown; dataList is left as it was.
                        refreshLayout.finishLoadMore(false);
                        ToastUtils2.show(App.context, response.getMessage());
                    }
                }

                @Override
                public void _onError(String msg) {
                    dismissCustomDialog();
                    // Ends the load-more animation as failed so the user can try again.
                    refreshLayout.finishLoadMore(false);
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
        loadData();
    }


}
