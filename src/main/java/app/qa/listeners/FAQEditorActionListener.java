/*
 * Turns the keyboard's search action in FAQActivity into a launch of SeachFAQActivity, which
 * receives the keyword under the extra "seach_question".
 */
package app.qa.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.SeachFAQActivity;

import app.util.ToastUtils2;

public class FAQEditorActionListener implements TextView.OnEditorActionListener{
    public final FAQActivity activity;

    public FAQEditorActionListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty keyword is ignored without feedback. A one-character keyword only shows a
            // too-short toast: for example, "a" is rejected while "ab" opens the search screen.
            if (!activity.getKeyword().equals("")) {
                if (activity.getKeyword().length()>=2){
                    Intent intent = new Intent(activity, SeachFAQActivity.class);
                    intent.putExtra("seach_question", activity.getKeyword());
                    activity.startActivity(intent);
                }else {
                    ToastUtils2.show(App.context, "问题太短");
                }
            }
            // Returning true consumes the search action even when nothing was launched; any other
            // action returns false, so the default handling still applies.
            return true;
        }
        return false;
    }
}
