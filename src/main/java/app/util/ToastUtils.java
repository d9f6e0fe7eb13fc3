package app.util;

import android.content.Context;
import android.widget.Toast;

import com.velreza.auction.view.CustomToast;

/*
 在多次 Toast 时，避免重复创建，有利于Toast 的显示
 */
public class ToastUtils {
    /**
     * One toast is created with the application context of the first non-null context and
     * reused. The application context stays referenced for the life of the process.
     */
    private static CustomToast toast = null;

    private static CustomToast createToast(Context context){
        return CustomToast.makeCustomToast(context.getApplicationContext(),"",Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence message) {
        if (context != null) {
            if(toast == null){
                toast = createToast(context);
            }

            // Reusing one toast means a new message replaces the one showing instead of queueing
            // behind it.
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showLong(Context context, CharSequence message) {
        if (context != null) {
            if(toast == null){
                toast = createToast(context);
            }

            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
