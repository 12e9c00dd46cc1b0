/*
 * Notice dialog listener that only keeps a reference to the home fragment and overrides no
 * callbacks here.
 */
package app.ui.listeners;

import app.ui.dialog.NoticeDialog;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public class NoticeDismissListener implements NoticeDialog.NoticeListener {

    /**
     * 对应的HomeFragment对象
     */
    public final HomeFragment fragment;

    /**
     * 构造器
     *
     * @param context 参数
     */
    public NoticeDismissListener(HomeFragment context) {

        fragment = context;
    }

}
