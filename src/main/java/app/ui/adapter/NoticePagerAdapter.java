/*
 * Supplies one inflated page per NoticeDTO to a ViewPager and writes the notice's message into the
 * page's msg view. Pages are kept in an LruCache keyed by position. As long as a position stays
 * cached, instantiateItem and destroyItem work on the same view for it.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.NoticeDTO;

import java.util.List;

public abstract class NoticePagerAdapter<T> extends PagerAdapter {
    public List<NoticeDTO> notices;
    public int layoutRes;
    public LayoutInflater inflater;

    public LruCache<Integer, View> viewCache;

    public NoticePagerAdapter(Context context, int layoutRes, List<NoticeDTO> notices) {
        this.notices = notices;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
        // Holds at most 20 pages; when a position's entry is evicted, the next request for it
        // inflates a fresh view.
        viewCache = new LruCache<>(20);
    }

    public View obtainView(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            view = inflater.inflate(layoutRes, container, false);
            viewCache.put(position, view);
        }
        // The tag records the position the view currently serves.
        view.setTag(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view cached for this position, which is the page added in instantiateItem
        // while that cache entry survives.
        container.removeView(obtainView(container, position));
    }

    @Override
    public int getCount() {
        // notices must be non-null. The count follows the list's current size, so the pager must
        // be told with notifyDataSetChanged after the list changes.
        return notices.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainView(container, position);
        container.addView(view);
        NoticeDTO mode = notices.get(position);
        TextView t1 = view.findViewById(R.id.msg);
        t1.setText(mode.getMsg());
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }
}
