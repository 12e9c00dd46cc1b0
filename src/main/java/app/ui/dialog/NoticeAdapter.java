/*
 * A NoticePagerAdapter typed for NoticeDTO pages. Its constructor hands the context, page layout
 * id and notice list to the superclass.
 */
package app.ui.dialog;

import android.content.Context;

import com.obvetor.changshua.merchants.model.NoticeDTO;

import java.util.List;

import app.ui.adapter.NoticePagerAdapter;

public class NoticeAdapter extends NoticePagerAdapter<NoticeDTO> {

    public NoticeAdapter(NoticeDialog dialog, Context context, int layoutId,
                         List<NoticeDTO> dataList) {
        super(context, layoutId, dataList);
    }
}
