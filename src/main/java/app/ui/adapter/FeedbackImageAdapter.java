package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈图片网格：每张已选图片一格；不足 maxCount 张时末尾多一个“+”格，点它由 GalleryPickerClickListener 打开相册。
 * 图片格的点击、长按交给 itemClickListener / itemLongClickListener（设置了才挂上）。格子在代码里搭建。
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.FeedbackImageHolder> {

    public Context context;
    /** The screen's add-picture listener (FeedbackActivity.AddPictureListener). */
    public ItemListener activityRef;
    public MediaListener mediaListener;
    public List<LocalMedia> data = new ArrayList<>();
    public int maxCount;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public FeedbackImageAdapter(Context context, ItemListener activityRef, MediaListener mediaListener) {
        this.context = context;
        this.activityRef = activityRef;
        this.mediaListener = mediaListener;
    }

    public List<LocalMedia> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // 未满时多出的一格是“+”
        return data.size() < maxCount ? data.size() + 1 : data.size();
    }

    @NonNull
    @Override
    public FeedbackImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(80)));

        ImageView image = new ImageView(context);
        image.setId(R.id.iv_img);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView addText = new TextView(context);
        addText.setId(R.id.add);
        addText.setText("+");
        addText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addText.setTextColor(Color.GRAY);
        addText.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        addText.setGravity(Gravity.CENTER);
        cell.addView(addText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new FeedbackImageHolder(cell, image, addText);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImageHolder holder, int position) {
        if (position == data.size()) {
            holder.image.setVisibility(View.GONE);
            holder.addText.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new GalleryPickerClickListener(this));
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        holder.addText.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        LocalMedia media = data.get(position);
        // 显示将要上传的文件（压缩后的路径，没有时用原路径）
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(itemClickListener != null ? new FeedbackImageClickListener(this, holder) : null);
        holder.itemView.setOnLongClickListener(itemLongClickListener != null ? new ItemLongClickListener(this, holder) : null);
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static class FeedbackImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView addText;

        public FeedbackImageHolder(View itemView, ImageView image, TextView addText) {
            super(itemView);
            this.image = image;
            this.addText = addText;
        }
    }

    /** The owner of the add cell. */
    public interface ItemListener {
    }

    /** Passed in by the screen next to the add-cell owner; the adapter only keeps it. */
    public interface MediaListener {
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }
}
