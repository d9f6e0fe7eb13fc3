/*
 * Shows the detail page of one album: the album id is read from the launching intent, the detail
 * is fetched through AlbumApi, and on success the header texts, credit cost and horizontal episode
 * list are filled in. The activity is the click listener for its buttons and for all three
 * horizontal adapters, which it tells apart by tag strings. Playback goes through playCurrentVideo
 * or a list tap, checks VIP and credit rules in canPlayVideo, and launches VideoPlayerActivity
 * with a serialized PlayData. The toolbar menu opens a popup with home and history shortcuts.
 */
package com.velreza.auction.ui.activity.album;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norlatia.bean.v5.AlbumDetailVO;
import cn.norlatia.bean.v5.AlbumVO;
import cn.norlatia.bean.v5.EbProductVO;
import cn.norlatia.bean.v5.PlayData;
import cn.norlatia.bean.v5.VideoVO;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspAlbumDetailBean;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.player.VideoPlayerActivity;
import com.velreza.auction.ui.activity.product.ProductActivity;
import com.velreza.auction.ui.activity.user.account.VIPActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.renvitro.bean.PlayRecordInfo;
import com.renvitro.bean.VideoDownloadInfo;
import com.renvitro.bean.enums.CreditPolicyTriggerEnum;

import cy.ProductListAdapter;
import cy.SameAlbumListAdapter;
import cy.VideoListAdapter;

import de.AlbumApi;
import api.CartManager;

import dg.CreditUtils;

import callback.ItemClickListener;
import callback.ResponseCallback;

import util.ConfirmDialog;
import util.DensityUtils;

import log.Logger;

import dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import download.DownloadManager;
import s.PlayRecordManager;

/**
 * 动漫详情页
 * 
 * @ClassName: AlbumDetailActivity
 * 
 */
public class AlbumDetailActivity extends IkanToolBarActivity implements ItemClickListener
{
	private PopupWindow sharePopup;

	private RelativeLayout baseInfoLayout;

	private TextView titleView;

	private ImageView vipView;

	private TextView countView;

	private ImageView coverView;

	private TextView typeView;

	private TextView ageView;

	private TextView creditsView;

	private TextView playButton;

	private TextView downloadButton;

	private ImageView moreSummaryButton;

	private TextView areaView;

	private TextView yearView;

	private TextView summaryView;

	private TextView totalCountView;

	private TextView moreVideosButton;

	private RecyclerView videoRecyclerView;

	// 视频列表滚动位置
	private int scrollPosition;

	private ImageView moreVideosIcon;

	private RecyclerView sameAlbumRecyclerView;

	private LinearLayout productLayout;

	private View productDividerView;

	private RecyclerView productRecyclerView;

	/**
	 * Id of the episode to highlight and to play first; taken from the play record when one
	 * exists, otherwise stays 0 until playCurrentVideo picks the first episode.
	 */
	private int currentVideoId = 0;

	private AlbumDetailVO albumDetail;

	private VideoListAdapter videoAdapter;

	/**
	 * Kept pointing at the list last given to the adapter, so a position from onItemClick indexes
	 * the same items the user sees.
	 */
	private List<VideoVO> videoList = new ArrayList<VideoVO>();

	/**
	 * The three tag strings are registered with their adapters in initListeners and compared in
	 * onItemClick to route a tap to the list it came from.
	 */
	private final String videoAdapterTag = "video_hrv";

	private ProductListAdapter productAdapter;

	private List<EbProductVO> productList = new ArrayList<EbProductVO>();

	private final String productAdapterTag = "product_hrv";

	private SameAlbumListAdapter sameAlbumAdapter;

	private List<AlbumVO> sameAlbumList = new ArrayList<AlbumVO>();

	private final String sameAlbumAdapterTag = "same_hot_hrv";

	private PlayRecordInfo playRecord;

	private int albumId;

	/**
	 * Request code for the player launched by playVideo.
	 */
	private final int playRequestCode = 0xff11;

	/**
	 * Line count of the full summary text, recorded before the view is clamped to one line and
	 * reused when it is expanded.
	 */
	private int summaryLineCount;

	/**
	 * Keyed by video id; canPlayVideo lets a VIP episode play when an entry for its id exists
	 * here.
	 */
	private SparseArray<VideoDownloadInfo> downloadedVideos = new SparseArray<VideoDownloadInfo>();

	@Override
	protected void initContentView()
	{
		setContentView(R.layout.activity_album_detail);
	}

	@Override
	public void initViews()
	{
		baseInfoLayout = (RelativeLayout) findViewById(R.id.rl_base_info);
		titleView = (TextView) findViewById(R.id.id_album_title1);
		coverView = (ImageView) findViewById(R.id.id_album_cover);
		vipView = (ImageView) findViewById(R.id.id_album_vip);
		ageView = (TextView) findViewById(R.id.id_album_age);
		typeView = (TextView) findViewById(R.id.id_album_type);
		countView = (TextView) findViewById(R.id.id_album_now_count);
		creditsView = (TextView) findViewById(R.id.id_album_credits_consume);
		playButton = (TextView) findViewById(R.id.id_album_btn_play);
		downloadButton = (TextView) findViewById(R.id.id_album_btn_down);
		moreSummaryButton = (ImageView) findViewById(R.id.id_albnum_btn_more_summary);
		areaView = (TextView) findViewById(R.id.id_albnum_area);
		yearView = (TextView) findViewById(R.id.id_albnum_year);
		summaryView = (TextView) findViewById(R.id.id_albnum_summary);
		totalCountView = (TextView) findViewById(R.id.id_album_total_count);
		moreVideosButton = (TextView) findViewById(R.id.id_album_btn_more_videos);
		moreVideosIcon = (ImageView) findViewById(R.id.iv_more_videos);
		productLayout = (LinearLayout) findViewById(R.id.id_album_anime_product_layout);
		productDividerView = findViewById(R.id.id_album_anime_product_layout_above_divider);
		videoRecyclerView = (RecyclerView) findViewById(R.id.rv_view);
		productRecyclerView = (RecyclerView) findViewById(R.id.id_album_anime_product_hlv);
		sameAlbumRecyclerView = (RecyclerView) findViewById(R.id.id_album_same_album_hlv);
	}

	@Override
	public void initData()
	{
		// The share menu starts hidden.
		setMenu(TYPE_ICON, R.mipmap.ic_album_share, null);
		setMenuVisibility(View.GONE);
		initHeaderViews();
		// The id must be read before the request, since loadAlbumDetail sends whatever albumId
		// holds.
		readAlbumIdFromIntent();
		loadAlbumDetail();
	}

	private void initHeaderViews()
	{
		videoAdapter = new VideoListAdapter(this, videoList);
		videoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		videoRecyclerView.setAdapter(videoAdapter);
		productAdapter = new ProductListAdapter(this, productList);
		productRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		productRecyclerView.setAdapter(productAdapter);
		sameAlbumAdapter = new SameAlbumListAdapter(this, sameAlbumList);
		sameAlbumRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		sameAlbumRecyclerView.setAdapter(sameAlbumAdapter);
	}

	private void loadDownloadedVideos()
	{
		// A null result leaves the map unchanged; non-null entries overwrite any earlier entry
		// with the same video id.
		List<VideoDownloadInfo> allVideos = DownloadManager.getAllDownloads();
		if (allVideos == null)
		{
			return;
		}
		for (VideoDownloadInfo download : allVideos)
		{
			downloadedVideos.put(download.getVideoId(), download);
		}
	}

	private void readAlbumIdFromIntent()
	{
		try
		{
			Intent intent = getIntent();
			// A "uri" extra takes priority over the integer "albumId" extra; only its first path
			// segment is parsed, e.g. "123/abc" splits into ["123","abc"] and gives 123.
			String uri = intent.getStringExtra("uri");
			if (uri != null)
			{
				String[] empty = uri.split("/");
				if (empty.length > 0)
				{
					albumId = Integer.parseInt(empty[0]);
				}
			}
			else
			{
				albumId = intent.getIntExtra("albumId", 0);
			}
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
	}

	private void loadAlbumDetail()
	{
		AlbumApi.getAlbumDetail(albumId, new ResponseCallback<RspAlbumDetailBean>()
		{
			@Override
			public void onStart()
			{
				showLoading();
			}

			@Override
			public void onSuccess(final RspAlbumDetailBean rsp)
			{
				hideLoading();
				if (rsp != null)
				{
					bindAlbumDetail(rsp);
				}
			}

			@Override
			public void onFailure(int statusCode, String error)
			{
				hideLoading();
			}
		});
	}

	private void bindAlbumDetail(final RspAlbumDetailBean rsp)
	{
		// All binding steps read this field, so nothing is bound when the response carries no
		// detail.
		albumDetail = rsp.albumDetail;
		if (albumDetail != null)
		{
			bindAlbumInfo();
			bindVideoList();
			initBottomViews();
			initExtraViews();
		}
	}

	private void bindAlbumInfo()
	{
		// 获取播放记录
		playRecord = PlayRecordManager.findRecordByAlbumId(albumId);
		if (playRecord != null)
		{
			currentVideoId = playRecord.getVideoId();
			Logger.d("findRecord...currentVideoId = " + currentVideoId);
		}
		AlbumVO album = albumDetail.getAlbumVO();
		// 1专辑封面
		ImageLoader.display(coverView, album.getSnapshot());
		// 2专辑名称
		setTitle(album.getName());
		titleView.setText(album.getName());
		// 3专辑年龄段
		ageView.setText(getString(R.string.album_detail_age_head) + albumDetail.getAge());
		// 4专辑类型
		typeView.setText(getString(R.string.album_detail_type_head) + albumDetail.getCategory());
		// 5专辑更新状态
		if (album.getNowCount() == 0)
		{
			// The "#" in the string resource is replaced with a count: with nowCount 0 and
			// totalCount 26 the total 26 is shown, otherwise the number of episodes released so
			// far.
			countView.setText(getString(R.string.album_detail_count).replace("#", String.valueOf(album.getTotalCount())));
		}
		else
		{
			countView.setText(getString(R.string.album_detail_update_count).replace("#",
					String.valueOf(album.getNowCount())));
		}
		// 6专辑动漫币
		if (albumDetail.getAlbumVO().getVip())
		{
			vipView.setVisibility(View.VISIBLE);
			// The cost shown comes from the credit policy for VIP playback and is shown as a
			// magnitude, whatever its sign; the same value is compared against the user's credits
			// in canPlayVideo.
			int creditConsume = Math.abs(CreditUtils.getCreditValue(CreditPolicyTriggerEnum.PLAYVIPVIDEO.getText()));
			creditsView.setText(getString(R.string.album_detail_not_vip_credit).replace("#",
					String.valueOf(creditConsume)));
		}
		else
		{
			vipView.setVisibility(View.GONE);
			int creditConsume = Math.abs(CreditUtils.getCreditValue(CreditPolicyTriggerEnum.PLAYVIDEO.getText()));
			creditsView.setText(getString(R.string.album_detail_vip_credit).replace("#",
					String.valueOf(creditConsume)));
		}
		// +专辑信息
		// 专辑地区
		areaView.setText(albumDetail.getArea());
		// 专辑放送时间
		yearView.setText(albumDetail.getYear());
		// 专辑介绍
		summaryView.setText(albumDetail.getSummary());
		// The expand button is shown only when this count is above 1; the view is then clamped to
		// one ellipsized line either way.
		summaryLineCount = summaryView.getLineCount();
		if (summaryLineCount > 1)
		{
			moreSummaryButton.setVisibility(View.VISIBLE);
			moreSummaryButton.setOnClickListener(this);
		}
		else
		{
			moreSummaryButton.setVisibility(View.GONE);
		}
		summaryView.setLines(1);
		summaryView.setEllipsize(TextUtils.TruncateAt.END);;
		// 7专辑总集数
		totalCountView
				.setText("共"
						+ (albumDetail.getAlbumVO().getNowCount() != 0 ? albumDetail.getAlbumVO().getNowCount()
								: albumDetail.getAlbumVO().getTotalCount()) + "集");
	}

	private void bindVideoList()
	{
		// The adapter receives the new list even when it is null, while videoList keeps its
		// previous value in that case.
		List<VideoVO> newVideoList = albumDetail.getVideoVOs();
		if (newVideoList != null)
		{
			videoList = newVideoList;
		}
		// The highlighted id is passed before the data so refreshVideoList can scroll to that
		// episode's position.
		videoAdapter.setCurrentVideoId(currentVideoId);
		videoAdapter.setData(newVideoList);
		refreshVideoList();
	}

	public void refreshVideoList()
	{
		scrollPosition = videoAdapter.getCurrentPosition();
		videoRecyclerView.scrollToPosition(scrollPosition);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (videoRecyclerView != null)
		{
			videoRecyclerView.scrollToPosition(scrollPosition);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Remembers the last visible episode so onResume can scroll back to it after returning
		// from another screen.
		scrollPosition = ((LinearLayoutManager) videoRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
	}

	private void initBottomViews()
	{
	}

	private void initExtraViews()
	{
	}

	@Override
	public void initListeners()
	{
		// Uses the adapter fields, so initHeaderViews must already have created them or these
		// calls dereference null.
		moreVideosButton.setOnClickListener(this);
		moreVideosIcon.setOnClickListener(this);
		coverView.setOnClickListener(this);
		playButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		videoAdapter.setOnItemClickListener(videoAdapterTag, this);
		productAdapter.setOnItemClickListener(productAdapterTag, this);
		sameAlbumAdapter.setOnItemClickListener(sameAlbumAdapterTag, this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.id_album_btn_play:
			playCurrentVideo();
			break;
		case R.id.id_album_btn_down:
			// The download button and both "more videos" views open the same screen with the whole
			// album detail; state 1 and state 2 tell that screen which mode to start in.
			Intent intent = new Intent(getApplicationContext(), AllVideoListActivity.class);
			intent.putExtra("album_detail", albumDetail);
			intent.putExtra("state", 1);
			startActivity(intent);
			break;
		case R.id.id_albnum_btn_more_summary:
			toggleSummary(view);
			break;
		case R.id.id_album_btn_more_videos:
		case R.id.iv_more_videos:
			Intent cartoonIntent = new Intent(getApplicationContext(), AllVideoListActivity.class);
			cartoonIntent.putExtra("album_detail", albumDetail);
			cartoonIntent.putExtra("state", 2);
			startActivity(cartoonIntent);
			break;
		}
	}

	// 点击播放
	private void playCurrentVideo()
	{
		// 如果有播放记录
		playRecord = PlayRecordManager.findRecordByAlbumId(albumId);
		if (playRecord != null)
		{
			currentVideoId = playRecord.getVideoId();
		}
		if (videoAdapter != null)
		{
			videoAdapter.setCurrentVideoId(currentVideoId);
			videoAdapter.refresh();
		}
		// The adapter's position for the current id is passed to the player as its "currentId"
		// extra; it stays 0 when there is no adapter.
		int currentPosion = 0;// 记录当前视频的的位置
		if (videoAdapter != null)
		{
			currentPosion = videoAdapter.getCurrentPosition();
		}
		if (playRecord != null)
		{
			currentVideoId = playRecord.getVideoId();
			if (canPlayVideo(playRecord.getVideoId()))
			{
				playVideo(playRecord.getVideoId(), playRecord.getVideoUrl(), playRecord.getVideoName(),
						playRecord.getVideoCover(), currentPosion);
			}
		}
		// 如果没有播放记录，按顺序从第一集开始播放
		else if (albumDetail != null && albumDetail.getVideoVOs() != null && albumDetail.getVideoVOs().size() > 0)
		{
			VideoVO videoVO = albumDetail.getVideoVOs().get(0);
			currentVideoId = videoVO.getVideoId();
			if (canPlayVideo(videoVO.getVideoId()))
			{
				playVideo(videoVO.getVideoId(), videoVO.getV720(), videoVO.getName(), videoVO.getSnapshot(),
						currentPosion);
			}
		}
		// The highlight is refreshed again because the first-episode branch may have changed
		// currentVideoId after the earlier refresh.
		if (videoAdapter != null)
		{
			videoAdapter.setCurrentVideoId(currentVideoId);
			videoAdapter.refresh();
		}
	}

	private boolean canPlayVideo(int videoId)
	{
		// Only VIP albums watched by a non-VIP user are restricted; every other case returns true.
		if (albumDetail.getAlbumVO().getVip() && !CartManager.isVip())
		{
				final boolean isDownloaded = downloadedVideos.get(videoId) != null;
				// An episode found in downloadedVideos skips both the login and the credit checks.
				if (!isDownloaded && !CartManager.isLogin())
				{
					showDialog(
							DialogUtil.buildMessage(getApplicationContext(), getString(R.string.vip_video_login_play)),
							null);
					return false;
				}
				if (!isDownloaded)
				{
					int credit = CartManager.getUserInfo().getCredits();
					// Blocks when credits are below the VIP playback cost, e.g. a cost of 10 with
					// 8 credits shows the dialog; confirming opens VIPActivity and cancelling does
					// nothing.
					if (credit < Math.abs(CreditUtils.getCreditValue(CreditPolicyTriggerEnum.PLAYVIPVIDEO.getText())))
					{
						showDialog(DialogUtil.buildMessage(getApplicationContext(),
								getString(R.string.vip_video_credit_not_match)), new ConfirmDialog.ConfirmListener()
						{
							@Override
							public void onConfirm()
							{
								Intent intent = new Intent(getApplicationContext(), VIPActivity.class);
								startActivity(intent);
							}

							@Override
							public void onCancel()
							{

							}
						});
						return false;
					}
				}
		}
		return true;
	}

	private void toggleSummary(View view)
	{
		// The button's selected state holds whether the summary is expanded, so each click flips
		// it and applies the matching line count.
		view.setSelected(!view.isSelected());
		if (view.isSelected())
		{
			summaryView.setLines(summaryLineCount);
			summaryView.setText(albumDetail.getSummary());
		}
		else
		{
			summaryView.setLines(1);
			summaryView.setEllipsize(TextUtils.TruncateAt.END);;
		}
	}

	@Override
	public void onItemClick(View view, String tag, int position)
	{
		// 播放视频
		if (videoAdapterTag.equals(tag))
		{
			// Plays the tapped episode directly with its list position as the player's
			// "currentId".
			VideoVO video = videoList.get(position);
			playVideo(video.getVideoId(), video.getV720(), video.getName(), video.getSnapshot(), position);
		}
		// 动漫周边
		else if (productAdapterTag.equals(tag))
		{
			EbProductVO product = productList.get(position);
			Intent detailIntent = new Intent(getApplicationContext(), ProductActivity.class);
			detailIntent.putExtra("productCode", product.getProductCode());
			startActivity(detailIntent);
		}
		// 同类热门
		else if (sameAlbumAdapterTag.equals(tag))
		{
			AlbumVO detailVo = sameAlbumList.get(position);
			// Opens another instance of this activity for the tapped album through the "albumId"
			// extra, which readAlbumIdFromIntent reads when no "uri" extra is present.
			Intent intent = new Intent(getApplicationContext(), AlbumDetailActivity.class);
			intent.putExtra("albumId", detailVo.getId());
			startActivity(intent);
		}
	}

	@Override
	protected void onMenuClick()
	{
		View contentView = View.inflate(this, R.layout.album_set_pop_layout, null);
		View indexBtn = contentView.findViewById(R.id.id_album_set_btn_index);
		View footBtn = contentView.findViewById(R.id.id_album_set_btn_foot);
		View shareBtn = contentView.findViewById(R.id.id_album_set_btn_share);
		indexBtn.setOnClickListener(popupClickListener);
		footBtn.setOnClickListener(popupClickListener);
		shareBtn.setOnClickListener(popupClickListener);
		// The popup is 120dp wide, converted to pixels, and is rebuilt on every menu click.
		int width = DensityUtils.dip2px(this, 120.0F);
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		sharePopup = new PopupWindow(contentView, width, height);
		// A background drawable is set because PopupWindow needs one to react to outside touches
		// on older platform versions.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.showAsDropDown(getMenuView(), -20, 20);
		// 设置PopupWindow获得焦点
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.update();
	}

	View.OnClickListener popupClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Every button dismisses the popup first; the share button has no case below, so a tap
			// on it only closes the popup.
			if (sharePopup != null)
			{
				sharePopup.dismiss();
			}
			switch (v.getId())
			{
			case R.id.id_album_set_btn_index:
				// 返回首页
				ActivityStack.getInstance().backToHome(AlbumDetailActivity.this);
				break;
			case R.id.id_album_set_btn_foot:
				Intent intent = new Intent(getApplicationContext(), IkanWebActivity.class);
				// Opens the viewing history page in the in-app web activity, with a command and
				// paging parameters written after the "#".
				intent.putExtra("uri",
						"ikan_scanRecond.html#{\"command\":5030,\"params\":{\"page\":0,\"pageSize\":12}}");
				intent.putExtra("scheme", "ikan");
				startActivity(intent);
				break;
			}
		}
	};

	@Override
	protected void onReload()
	{
		// Sends the detail request again with the albumId already read.
		loadAlbumDetail();
	}

	private void playVideo(int videoId, String url, String videoName, String videoCover, int currentId)
	{
		// Without a network only a toast is shown and the player is not started.
		if (!isNetworkAvailable())
		{
			showToast((CharSequence) getString(R.string.net_load_failure));
			return;
		}
		// Episode fields come from the arguments and album fields from albumDetail, so this needs
		// a bound detail.
		PlayData data = new PlayData();
		data.videoUrl = url;
		data.videoName = videoName;
		data.videoCover = videoCover;
		data.videoId = videoId;
		data.albumId = albumId;
		data.albumName = albumDetail.getAlbumVO().getName();
		data.albumCover = albumDetail.getAlbumVO().getSnapshot();
		data.specialType = albumDetail.getAlbumVO().getSpecialType();
		data.isVip = albumDetail.getAlbumVO().getVip();
		Intent intent = new Intent(this, VideoPlayerActivity.class);
		intent.putExtra("currentId", currentId);
		Bundle bundle = new Bundle();
		bundle.putSerializable("playData", data);
		intent.putExtras(bundle);
		startActivityForResult(intent, playRequestCode);
	}

	@Override
	protected void onDestroy()
	{
		Logger.d("albumdetailactivity_ondestroy...");
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		Logger.d("albumdetailactivity_onConfigurationChanged...");
	}

}
