/*
 * Turns a MotionEvent action code into its constant name. DOWN, UP, CANCEL, OUTSIDE and MOVE are
 * named. Any other code, pointer actions included, yields "Unknow:id=" followed by the number.
 */
package view.core;

import android.view.MotionEvent;

public class MotionActions {

    public static String getActionName(int ea) {
        String name = "Unknow:id=" + ea;
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                name = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_UP:
                name = "ACTION_UP";
                break;
            case MotionEvent.ACTION_CANCEL:
                name = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                name = "ACTION_OUTSIDE";
                break;
            case MotionEvent.ACTION_MOVE:
                name = "ACTION_MOVE";
                break;
        }
        return name;
    }
}
