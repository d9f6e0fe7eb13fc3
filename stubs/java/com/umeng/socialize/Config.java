// Stand-in for Umeng share com.umeng.socialize.Config: the progress dialog shown while a share is under way.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
