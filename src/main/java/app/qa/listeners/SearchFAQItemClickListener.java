package app.qa.listeners;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.SeachFAQActivity;

import app.util.IntentBuilder;

public final class SearchFAQItemClickListener implements OnItemClickListener {
    public final SeachFAQActivity activity;

    public SearchFAQItemClickListener(SeachFAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int pos) {
        IntentBuilder builder = IntentBuilder.from(activity);
        builder.target = FAQDetailsActivity.class;
        builder.getBundle().putString("title", activity.dataList.get(pos).getCategoryTitle());
        builder.getBundle().putString("name", activity.dataList.get(pos).getQuestionName());
        builder.getBundle().putString("details", activity.dataList.get(pos).getAnswer());
        builder.buildIntent();
    }
}
