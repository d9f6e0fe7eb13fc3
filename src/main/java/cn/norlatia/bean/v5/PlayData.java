/*
 * Carries the data for one playback in public fields that are read and written directly rather
 * than through accessors, and can be written with Java serialization.
 */
package cn.norlatia.bean.v5;

import com.renvitro.bean.ADVideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放数据
 */
public class PlayData implements Serializable{

    /**
     * Fixed so the stream version does not follow the class shape; changing it makes objects
     * written earlier fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String videoUrl;             // 播放地址
    public String videoName;            // 视频名
    public String videoCover;           // 视频封面
    public boolean isVip = false;       // 是否vip才可播放促销视频广告
    public String albumCover;           // 专辑封面
    public String albumName;            // 专辑名
    public int albumId;                 // 专辑id
    public int videoId;                 // 视频id
    public List<VideoVO> videoVOs;      // 同专辑下的视频列表
    public int playLogId;               // 点播ID
    /**
     * Starts as an empty ArrayList, so callers can add ads right after construction; videoVOs has
     * no initializer and stays null until assigned.
     */
    public List<ADVideoInfo> ads = new ArrayList<>();  // 播放过程中的广告
    public int specialType;             // 专题的类型：1:免费观看；2:vip会员免费观看（开通会员播放）；3:金币解锁（单视频解锁）；4：违法禁止-表示（不要播放了）；5：本专题属于vip会员（未开通会员，点击后进入开通页面）
	/**
	 * 1:免费观看
2:vip会员免费观看（开通会员播放）
3:金币解锁（单视频解锁）
4：违法禁止-表示（不要播放了）
5：本专题属于vip会员（未开通会员，点击后进入开通页面）
	 */
}
