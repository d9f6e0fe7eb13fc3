/*
 * Settings screen with three on/off switches drawn as checkbox images and a cache-size row.
 * initData reads the three flags from PrefsStore, draws each image, and sums the sizes of two
 * cache directories into a readable label. Each switch tap flips its flag, writes it back to
 * PrefsStore and redraws all three images; the cache row asks for confirmation, clears the cache
 * in a task and resets the label to "0B". The in-memory flags and cacheSize drive redraws and the
 * empty-cache check, so they must stay in step with the store and the label.
 */
package com.velreza.auction.ui.activity.user;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IBaseActivity;
import com.velreza.auction.base.activity.IkanToolBarActivity;

import util.ConfirmDialog;
import util.FileSizeFormatter;

import prefs.PrefsStore;
import prefs.PrefsStore.PrefKey;

import dialog.AnimationStyle;
import dialog.DialogUtil;

import cache.CacheCleaner;
import cache.CacheDirs;

import callback.BackgroundTask;

import config.AppConfig;

import java.io.File;

/**   
 * @Description: 设置中心
 * @FileName SettingActivity.java
 */

public class SettingActivity extends IkanToolBarActivity {

    private ImageView soundCheckbox;//打开声音效果：
    private ImageView noticeCheckbox;//允许消息通知：
    private ImageView videoCheckbox;//播放视频：
    private RelativeLayout clearCacheLayout;//清除缓存：
    private TextView cacheSizeText;//缓存大小：

    private PrefsStore settingsStore;

    /**
     * Mirrors of the stored preference values; the toggles change these first and then persist
     * them.
     */
    private boolean soundEnabled;//是否打开音效
    private boolean noticeEnabled;//是否接受消息
    private boolean videoEnabled;//是否播放视频

    /**
     * Text last shown in cacheSizeText; onClick compares it with "0B" to decide whether there is
     * anything to clear.
     */
    private String cacheSize;//保存本地缓存大小
    private IBaseActivity.ActivityHandler handler = new IBaseActivity.ActivityHandler(this) {

        @Override
        public void onHandleMessage(Message msg) {
        }
    };

    @Override
    protected void initContentView() {
        this.setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        soundCheckbox = (ImageView) findViewById(R.id.cb_sound_effect);
        noticeCheckbox = (ImageView) findViewById(R.id.cb_allow_notice);
        videoCheckbox = (ImageView) findViewById(R.id.cb_2g_3g_4g);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);
        cacheSizeText = (TextView) findViewById(R.id.txt_clear_cache);
    }

    @Override
    public void initData() {
        setTitle("设置");

        // Uses the views found in initView, so initView has to run first; each cast expects the
        // store to return a Boolean for that key.
        settingsStore = new PrefsStore();
        soundEnabled = (Boolean) settingsStore.get(this, PrefKey.MY_SYSTEM_SOUND);
        noticeEnabled = (Boolean) settingsStore.get(this, PrefKey.MY_SYSTEM_NOTICE);
        videoEnabled = (Boolean) settingsStore.get(this, PrefKey.MY_SYSTEM_VIDEO);

        if (soundEnabled) {
            soundCheckbox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
        } else {
            soundCheckbox.setImageResource(R.mipmap.ic_setting_checkbox);
        }
        if (noticeEnabled) {
            noticeCheckbox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
        } else {
            noticeCheckbox.setImageResource(R.mipmap.ic_setting_checkbox);
        }
        if (videoEnabled) {
            videoCheckbox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
        } else {
            videoCheckbox.setImageResource(R.mipmap.ic_setting_checkbox);
        }

        // Directory sizes are measured right here in initData, not in a task.
        loadCacheSize();
    }

    @Override
    public void initListener() {
        soundCheckbox.setOnClickListener(this);
        noticeCheckbox.setOnClickListener(this);
        videoCheckbox.setOnClickListener(this);

        clearCacheLayout.setOnClickListener(this);
    }

    /**
     * Adds the context's cache directory and AppConfig.CACHE_PATH and formats the total once, so
     * the label shows one combined figure.
     */
    private void loadCacheSize() {
        // 获取默认缓存目录的路径
        String defaultCacheDirPath = CacheDirs.getCacheDirPath(getApplicationContext());
        // 获取app的缓存目录
        String appCacheDirPath = AppConfig.CACHE_PATH;
        // 获取默认缓存目录大小
        long defaultCacheSize = getFileSize(new File(defaultCacheDirPath));
        // 获取app缓存目录大小
        long appCacheSize = getFileSize(new File(appCacheDirPath));

        // 清除缓存提示
        cacheSize = FileSizeFormatter.format((defaultCacheSize + appCacheSize));
        cacheSizeText.setText(cacheSize);
    }

    // 获取文件夹大小
    public static long getFileSize(File file) {
        long size = 0;
        File flist[] = file.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_sound_effect:
                toggleSound();
                break;

            case R.id.cb_allow_notice:
                toggleNotice();
                break;

            case R.id.cb_2g_3g_4g:
                toggleVideo();
                break;

            case R.id.rl_clear_cache:
                // Only the exact text "0B" counts as empty; it is the same string onCacheCleared
                // writes, so tapping again right after clearing shows the toast instead of the
                // dialog.
                if (cacheSize.equals("0B")) {
                    showToast((CharSequence) getString(R.string.no_available_cache_clean));
                } else {
                    showClearCacheDialog();
                }

            default:
                break;
        }
    }

    /**
     * Builds a cancelable dialog with the delete-cache message; only the confirm button leads to
     * clearCache, cancel does nothing.
     */
    private void showClearCacheDialog() {
        DialogUtil dialogUtil = new DialogUtil();

        dialogUtil.setMessage(getString(R.string.delete_cache_tip))
                .setAnimation(AnimationStyle.Slidetop)
                .setCancelText(getString(R.string.ios_dialog_cancel))
                .setConfirmText(getString(R.string.ios_dialog_confirm))
                .setCancelable(true);

        showDialog(dialogUtil, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                clearCache();
            }
        });
    }

    private void clearCache() {
        // The deletion goes through doInBackground and the toast and label update through
        // onPostExecute, which casts the returned Object back to Integer.
        executeTask(new BackgroundTask() {

            @Override
            public void onPostExecute(Object result) {
                onCacheCleared((Integer) result);
            }

            @Override
            public Object doInBackground() {
                return clearCacheFiles();
            }

            public Integer clearCacheFiles() {
                // 删除缓存
                CacheCleaner.clearAll();
                // The result is always 0 and onCacheCleared ignores it; the label becomes "0B"
                // without measuring the directories again.
                return 0;
            }

            public void onCacheCleared(Integer result) {
                showToast((CharSequence) getString(R.string.clean_success));
                cacheSizeText.setText("0B");
                cacheSize = "0B";
            }
        });
    }

    /**
     * Flips the flag, stores it under the sound key and redraws, so the next initData reads the
     * new value; this write uses the application context while the other two toggles use the
     * activity.
     */
    private void toggleSound() {
        if (soundEnabled) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }
        settingsStore.put(getApplicationContext(), PrefKey.MY_SYSTEM_SOUND.getKey(), soundEnabled);
        refreshCheckboxes();
    }

    private void toggleNotice() {
        if (noticeEnabled) {
            noticeEnabled = false;
        } else {
            noticeEnabled = true;
        }
        settingsStore.put(this, PrefKey.MY_SYSTEM_NOTICE.getKey(), noticeEnabled);
        refreshCheckboxes();
    }

    private void toggleVideo() {
        if (videoEnabled) {
            videoEnabled = false;
        } else {
            videoEnabled = true;
        }
        settingsStore.put(this, PrefKey.MY_SYSTEM_VIDEO.getKey(), videoEnabled);
        refreshCheckboxes();
    }

    /**
     * Redraws all three images from the flags with the same mapping initData uses: true shows the
     * focus image, false the plain one.
     */
    private void refreshCheckboxes() {
        if (!soundEnabled) {
            soundCheckbox.setImageResource(R.mipmap.ic_setting_checkbox);
        } else {
            soundCheckbox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
        }
        if (!noticeEnabled) {
            noticeCheckbox.setImageResource(R.mipmap.ic_setting_checkbox);
        } else {
            noticeCheckbox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
        }
        if (!videoEnabled) {
            videoCheckbox.setImageResource(R.mipmap.ic_setting_checkbox);
        } else {
            videoCheckbox.setImageResource(R.mipmap.ic_setting_checkbox_focus);
        }
    }
}
