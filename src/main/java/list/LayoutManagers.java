/*
 * Static factories for vertical or horizontal linear and grid layout managers, none with reversed
 * layout.
 */
package list;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

public class LayoutManagers {

	public static LinearLayoutManager verticalLinear(Context context){
		return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
	}
	
	public static LinearLayoutManager horizontalLinear(Context context){
		return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
	}
	
	public static GridLayoutManager verticalGrid(Context context, int spanCount){
		// GridLayoutManager uses the same orientation constants as LinearLayoutManager, and
		// spanCount must be at least 1.
		return new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false);
	}
	
	public static GridLayoutManager horizontalGrid(Context context, int spanCount){
		return new GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, false);
	}
}
