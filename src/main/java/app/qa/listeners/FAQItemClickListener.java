/*
 * Opens FAQDetailsActivity for the tapped row of FAQListActivity's dataList. The row's category
 * title, question name and answer are passed as the string extras "title", "name" and "details".
 */
package app.qa.listeners;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQListActivity;

import app.ui.helper.IntentBuilder;

public final class FAQItemClickListener implements OnItemClickListener {
    public final FAQListActivity activity;

    public FAQItemClickListener(FAQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int pos) {
        IntentBuilder builder = IntentBuilder.from(activity);
        builder.targetClass = FAQDetailsActivity.class;
        // pos must be a valid index into dataList. The row is looked up again for each of the
        // three extras.
        builder.getExtras().putString("title", activity.dataList.get(pos).getCategoryTitle());
        builder.getExtras().putString("name", activity.dataList.get(pos).getQuestionName());
        builder.getExtras().putString("details", activity.dataList.get(pos).getAnswer());
        // The activity is started only after all three extras are set.
        builder.start();
    }
}
