package span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * Turns note HTML into styled text with its pictures inline, each scaled to the given width. Every
 * picture's url is reported to the handler (what 1, obj the url) in document order. parse loads
 * the pictures synchronously, so it must run off the main thread.
 */
public class HtmlSpanParser {

    public static final int WHAT_ADD_IMAGE = 1;

    private final Context context;
    private final int maxWidth;
    private final Handler handler;

    public HtmlSpanParser(Context context, int maxWidth, Handler handler) {
        this.context = context.getApplicationContext();
        this.maxWidth = maxWidth;
        this.handler = handler;
    }

    public Spannable parse(String html) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null);
        return spanned instanceof Spannable ? (Spannable) spanned : new SpannableString(spanned);
    }

    private Drawable loadImage(String url) {
        if (handler != null) {
            handler.obtainMessage(WHAT_ADD_IMAGE, url).sendToTarget();
        }
        try {
            Bitmap bitmap = Glide.with(context).load(url).asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (maxWidth > 0 && width > 0) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            return drawable;
        } catch (Exception e) {
            // A picture that cannot be loaded takes no space.
            Drawable empty = new ColorDrawable(Color.TRANSPARENT);
            empty.setBounds(0, 0, 0, 0);
            return empty;
        }
    }
}
