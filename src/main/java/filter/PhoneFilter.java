/*
 * Digit-only InputFilter that returns null when the input is all digits, otherwise a copy without
 * the other characters.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through digits only.
 */
public class PhoneFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean ok = c >= '0' && c <= '9';
            if (!ok && kept == null) {
                // Copies the digits before the first rejected character; "12-34" ends as "1234",
                // and input with no digits ends empty, inserting nothing.
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (ok && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
