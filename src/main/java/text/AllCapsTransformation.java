/*
 * Text transformation that shows a view's text in upper case, using the locale in effect when it
 * was constructed.
 */
package text;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.RestrictTo;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.GROUP_ID)
public class AllCapsTransformation implements TransformationMethod {
	
	private Locale locale;

	public AllCapsTransformation(Context context) {
		
		// Read once, so a later locale change does not affect an existing instance.
		locale = context.getResources().getConfiguration().locale;
	}

	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		// toString drops any spans, and null stays null. Upper-casing follows the locale's rules,
		// so under Turkish i becomes dotted capital İ.
		return source != null ? source.toString().toUpperCase(locale) : null;
	}

	@Override
	public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
		
	}

}
