/*
 * Looks up the character under the point where the finger lifts and checks it for a picture span
 * of the configured class. Only when none is found does the touch go on to link handling.
 */
package span;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that reports taps on pictures in the text: a tap on a span of the given type
 * sends what 2 to the handler with an ImageSpanInfo holding the picture's url. Links work as in
 * LinkMovementMethod.
 */
public class SpanLinkHelper extends LinkMovementMethod {

    public static final int WHAT_SPAN_IMAGE = 2;

    private final Handler handler;
    private final Class<? extends ImageSpan> spanType;

    private SpanLinkHelper(Handler handler, Class<? extends ImageSpan> spanType) {
        this.handler = handler;
        this.spanType = spanType;
    }

    /**
     * The constructor is private, so instances come only from here, typed as MovementMethod.
     */
    public static MovementMethod create(Handler handler, Class<? extends ImageSpan> spanType) {
        return new SpanLinkHelper(handler, spanType);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Down and move events pass straight to LinkMovementMethod; only the lift is tested for a
        // picture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll, so taps on scrolled text hit the right line.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ImageSpan[] spans = buffer.getSpans(offset, offset + 1, spanType);
                if (spans.length > 0) {
                    if (handler != null) {
                        ImageSpanInfo info = new ImageSpanInfo(spans[0].getSource());
                        handler.obtainMessage(WHAT_SPAN_IMAGE, info).sendToTarget();
                    }
                    // The tap is consumed even when there is no handler, so a link at the same
                    // place does not also fire.
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
