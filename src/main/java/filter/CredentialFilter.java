package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * For passwords and e-mail addresses: lets through visible ASCII characters only, so spaces and
 * non-Latin characters are dropped.
 */
public class CredentialFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean ok = c > ' ' && c < 0x7f;
            if (!ok && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (ok && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
