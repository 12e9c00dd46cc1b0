package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The picture picker's image loader: shows the picker's pictures through Glide. */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {
    public static ImageEngine instance;

    public static ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
