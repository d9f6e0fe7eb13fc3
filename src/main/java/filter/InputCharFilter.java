/*
 * Whitespace-removing InputFilter that makes a copy only once a rejected character shows up, and
 * returns null when nothing was dropped.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Sign-in name field (user name, phone or e-mail): drops whitespace, keeps every other character.
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean ok = !Character.isWhitespace(c);
            if (!ok && kept == null) {
                // The first rejected character copies the accepted prefix and later accepted ones
                // are appended, so "a b" becomes "ab"; a null result keeps the source as typed.
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (ok && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
