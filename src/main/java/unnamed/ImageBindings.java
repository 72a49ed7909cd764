package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the binding classes: the picture at a URL is fetched in the background and
 * shown in the view; without a URL the view is cleared.
 */
public class ImageBindings {

    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels a pending load, so an older request cannot fill the view after it
            // has been cleared.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    public static void setImageUrl(ImageView view, String url) {
        // This does the same as loadImage.
        loadImage(view, url);
    }
}
