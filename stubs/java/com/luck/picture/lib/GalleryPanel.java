/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the
   stand-in's own gallery. It lists the image files (jpg/jpeg/png/webp, gif only when asked) of one folder - the system
   property "picture.gallery.dir" when set, else the app's external Pictures dir - newest first, shows them in a plain
   list built in code (thumbnail, name, check box) and hands back the chosen ones as LocalMedia. It also holds the
   full-screen preview of a media list and the plain video/audio players used by the external preview calls. */
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GalleryPanel {
    /** System property naming the folder the gallery lists. */
    static final String GALLERY_DIR_PROPERTY = "picture.gallery.dir";

    /** Image loader set through loadImageEngine; null means decode the files here. */
    static ImageEngine imageEngine;

    interface Callback {
        void onPicked(List<LocalMedia> picked);

        void onCancel();
    }

    /** What the picker was asked for; travels to the host Activity as Intent extras. */
    static final class Options {
        boolean camera;
        int selectionMode = 2;
        int maxSelectNum = 9;
        int minSelectNum = 0;
        boolean singleDirectReturn;
        boolean gif;
        boolean compress;
        ArrayList<String> selectedPaths = new ArrayList<>();

        void writeTo(Intent intent) {
            intent.putExtra("picture.camera", camera);
            intent.putExtra("picture.selectionMode", selectionMode);
            intent.putExtra("picture.maxSelectNum", maxSelectNum);
            intent.putExtra("picture.minSelectNum", minSelectNum);
            intent.putExtra("picture.singleDirectReturn", singleDirectReturn);
            intent.putExtra("picture.gif", gif);
            intent.putExtra("picture.compress", compress);
            intent.putStringArrayListExtra("picture.selectedPaths", selectedPaths);
        }

        static Options readFrom(Intent intent) {
            Options o = new Options();
            o.camera = intent.getBooleanExtra("picture.camera", false);
            o.selectionMode = intent.getIntExtra("picture.selectionMode", 2);
            o.maxSelectNum = intent.getIntExtra("picture.maxSelectNum", 9);
            o.minSelectNum = intent.getIntExtra("picture.minSelectNum", 0);
            o.singleDirectReturn = intent.getBooleanExtra("picture.singleDirectReturn", false);
            o.gif = intent.getBooleanExtra("picture.gif", false);
            o.compress = intent.getBooleanExtra("picture.compress", false);
            ArrayList<String> paths = intent.getStringArrayListExtra("picture.selectedPaths");
            if (paths != null) {
                o.selectedPaths = paths;
            }
            return o;
        }
    }

    private GalleryPanel() {
    }

    // ---- the folder and its files ----

    static File folder(Context context) {
        String dir = System.getProperty(GALLERY_DIR_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The image files of the folder, newest first. */
    static List<File> listImageFiles(Context context, boolean includeGif) {
        List<File> result = new ArrayList<>();
        File dir = folder(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return result;
        }
        for (File f : files) {
            if (!f.isFile()) {
                continue;
            }
            String mime = PictureMimeType.ofImageFileName(f.getName());
            if (mime == null || (!includeGif && mime.equals("image/gif"))) {
                continue;
            }
            result.add(f);
        }
        result.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return result;
    }

    /** The LocalMedia of one picked file. The stand-in does not compress, so the compress path is the file itself. */
    static LocalMedia toMedia(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        LocalMedia media = new LocalMedia(file.getAbsolutePath(), PictureMimeType.ofImageFileName(file.getName()),
                file.length(), Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
        media.setCompressPath(file.getAbsolutePath());
        return media;
    }

    /**
     * "The picture taken": a new file in the app's cache (as a camera writes one), a copy of the newest image file of
     * the folder; null when there is none.
     */
    static LocalMedia takePicture(Context context) {
        List<File> files = listImageFiles(context, false);
        if (files.isEmpty()) {
            return null;
        }
        File source = files.get(0);
        File shot = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis()
                + source.getName().substring(source.getName().lastIndexOf('.')));
        try {
            java.nio.file.Files.copy(source.toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            return null;
        }
        LocalMedia media = toMedia(shot);
        media.setNum(1);
        return media;
    }

    // ---- views ----

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    static void loadInto(Context context, String path, ImageView view, int maxSide) {
        if (imageEngine != null) {
            imageEngine.loadImage(context, path, view);
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxSide && bounds.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        view.setImageBitmap(bitmap);
    }

    private static TextView barButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        int p = dp(context, 12);
        tv.setPadding(p, 0, p, 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private static LinearLayout titleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#393A3E"));
        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return bar;
    }

    private static TextView title(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return tv;
    }

    /**
     * The picker: a title bar (cancel, title, done) over the list of the folder's images. In single mode
     * (selectionMode 1) a tap returns that picture; in multiple mode taps toggle up to maxSelectNum pictures and
     * "完成" returns them in the order they were checked.
     */
    static View buildPicker(final Context context, final Options options, final Callback callback) {
        final List<File> files = listImageFiles(context, options.gif);
        final boolean single = options.selectionMode == 1;
        final Map<String, File> checked = new LinkedHashMap<>();
        if (!single) {
            for (String p : options.selectedPaths) {
                File f = new File(p);
                if (files.contains(f) && checked.size() < options.maxSelectNum) {
                    checked.put(f.getAbsolutePath(), f);
                }
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = titleBar(context);
        TextView cancel = barButton(context, "取消");
        TextView titleView = title(context, "选择图片");
        final TextView done = barButton(context, "");
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(done);
        root.addView(bar);

        final boolean[] finished = {false};
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished[0]) {
                    finished[0] = true;
                    callback.onCancel();
                }
            }
        });

        final Runnable refreshDone = new Runnable() {
            @Override
            public void run() {
                done.setText(single ? "" : "完成(" + checked.size() + "/" + options.maxSelectNum + ")");
            }
        };
        refreshDone.run();
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (single || finished[0]) {
                    return;
                }
                if (checked.size() < options.minSelectNum) {
                    ToastUtils.s(context, "最少选择" + options.minSelectNum + "张图片");
                    return;
                }
                List<LocalMedia> picked = new ArrayList<>();
                int num = 1;
                for (File f : checked.values()) {
                    LocalMedia m = toMedia(f);
                    m.setNum(num++);
                    picked.add(m);
                }
                finished[0] = true;
                callback.onPicked(picked);
            }
        });

        if (files.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            root.addView(empty);
            return root;
        }

        final ListView list = new ListView(context);
        list.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                File f = files.get(position);
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int p = dp(context, 8);
                row.setPadding(p, p, p, p);
                ImageView thumb = new ImageView(context);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int side = dp(context, 64);
                thumb.setLayoutParams(new LinearLayout.LayoutParams(side, side));
                loadInto(context, f.getAbsolutePath(), thumb, side);
                row.addView(thumb);
                TextView name = new TextView(context);
                name.setText(f.getName());
                name.setPadding(p, 0, p, 0);
                name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                row.addView(name);
                if (!single) {
                    CheckBox box = new CheckBox(context);
                    box.setClickable(false);
                    box.setFocusable(false);
                    box.setChecked(checked.containsKey(f.getAbsolutePath()));
                    row.addView(box);
                }
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (finished[0]) {
                    return;
                }
                File f = files.get(position);
                if (single) {
                    LocalMedia m = toMedia(f);
                    m.setNum(1);
                    List<LocalMedia> picked = new ArrayList<>();
                    picked.add(m);
                    finished[0] = true;
                    callback.onPicked(picked);
                    return;
                }
                String key = f.getAbsolutePath();
                if (checked.containsKey(key)) {
                    checked.remove(key);
                } else if (checked.size() >= options.maxSelectNum) {
                    ToastUtils.s(context, "你最多可以选择" + options.maxSelectNum + "张图片");
                    return;
                } else {
                    checked.put(key, f);
                }
                refreshDone.run();
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(list);
        return root;
    }

    /** Shows the picker in a full-screen Dialog over the given Activity; the result goes to the callback once. */
    static void showPickerDialog(Context context, Options options, final Callback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final boolean[] done = {false};
        View panel = buildPicker(context, options, new Callback() {
            @Override
            public void onPicked(List<LocalMedia> picked) {
                done[0] = true;
                dialog.dismiss();
                callback.onPicked(picked);
            }

            @Override
            public void onCancel() {
                done[0] = true;
                dialog.dismiss();
                callback.onCancel();
            }
        });
        dialog.setContentView(panel);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (!done[0]) {
                    done[0] = true;
                    callback.onCancel();
                }
            }
        });
        dialog.show();
        fullScreen(dialog);
    }

    private static void fullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Full-screen preview of a media list from a position: "n/total", a delete button and a close button over the
     * picture; a tap on the picture shows the next one. Delete broadcasts ACTION_DELETE_PREVIEW_POSITION with the
     * position (through BroadcastManager) and drops the entry from the preview's own copy of the list.
     */
    static void showPreview(final Context context, List<LocalMedia> source, int position) {
        final List<LocalMedia> items = new ArrayList<>(source == null ? new ArrayList<LocalMedia>() : source);
        if (items.isEmpty()) {
            return;
        }
        final int[] index = {Math.max(0, Math.min(position, items.size() - 1))};
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = titleBar(context);
        TextView close = barButton(context, "关闭");
        final TextView counter = title(context, "");
        TextView delete = barButton(context, "删除");
        bar.addView(close);
        bar.addView(counter);
        bar.addView(delete);
        root.addView(bar);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(image);

        final int maxSide = Math.max(context.getResources().getDisplayMetrics().widthPixels, 1);
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                LocalMedia m = items.get(index[0]);
                counter.setText((index[0] + 1) + "/" + items.size());
                String path = m.getPath();
                if (PictureMimeType.isContent(path) && m.getAndroidQToPath() != null) {
                    path = m.getAndroidQToPath();
                }
                loadInto(context, path, image, maxSide);
            }
        };
        show.run();
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index[0] = (index[0] + 1) % items.size();
                show.run();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removed = index[0];
                items.remove(removed);
                Intent intent = new Intent(PictureConfig.ACTION_DELETE_PREVIEW_POSITION);
                intent.putExtra(PictureConfig.EXTRA_PREVIEW_DELETE_POSITION, removed);
                BroadcastManager.getInstance(context).sendBroadcast(intent);
                if (items.isEmpty()) {
                    dialog.dismiss();
                    return;
                }
                if (index[0] >= items.size()) {
                    index[0] = items.size() - 1;
                }
                show.run();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        fullScreen(dialog);
    }

    /** Plays a video file in a Dialog with a VideoView; closing the dialog stops it. */
    static void playVideo(Context context, String path) {
        if (path == null || !new File(path).isFile() && !PictureMimeType.isContent(path)) {
            ToastUtils.s(context, "视频文件不存在");
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final VideoView video = new VideoView(context);
        video.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(video);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                video.stopPlayback();
            }
        });
        if (PictureMimeType.isContent(path)) {
            video.setVideoURI(android.net.Uri.parse(path));
        } else {
            video.setVideoPath(path);
        }
        dialog.show();
        fullScreen(dialog);
        video.start();
    }

    /** Plays an audio file with MediaPlayer while a small Dialog with a stop button is shown. */
    static void playAudio(Context context, String path) {
        final MediaPlayer player = new MediaPlayer();
        try {
            if (PictureMimeType.isContent(path)) {
                player.setDataSource(context, android.net.Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            player.prepare();
        } catch (Exception e) {
            player.release();
            ToastUtils.s(context, "无法播放: " + e.getMessage());
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = dp(context, 16);
        root.setPadding(p, p, p, p);
        TextView name = new TextView(context);
        name.setText(new File(path).getName());
        root.addView(name);
        TextView stop = new TextView(context);
        stop.setText("停止");
        stop.setPadding(0, p, 0, 0);
        stop.setGravity(Gravity.CENTER);
        root.addView(stop);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                player.release();
            }
        });
        dialog.show();
        player.start();
    }

    static List<String> paths(List<LocalMedia> media) {
        List<String> out = new ArrayList<>();
        if (media != null) {
            for (LocalMedia m : media) {
                if (m != null && m.getPath() != null) {
                    out.add(new File(m.getPath()).getAbsolutePath());
                }
            }
        }
        return out;
    }
}
