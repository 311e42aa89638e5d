/*
 * Home screen that wires entry buttons, a looping banner pager and rows of hot material to a
 * HomeTaskPresenter built from the banner and hot material data source singletons. Clicks are
 * reported to Umeng analytics and then passed to the presenter as task strings. As HomeTaskView,
 * showBanners, showHotMaterials and the two refresh methods fill and update the screen. The banner
 * pager pads its list with an extra page at each end and jumps across them in finishUpdate to
 * loop, while AutoScrollHandler advances one page per delayed message. Back must be pressed twice
 * while the exit snackbar is up.
 */
package photoeditor.photocollage.collageframepro.hometask;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.ad.HomeKeyAdUtil;
import photoeditor.photocollage.collageframepro.ad.config.AnalyticsTracker;
import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;
import photoeditor.photocollage.collageframepro.hometask.HomeTaskContract.HomeTaskView;
import photoeditor.photocollage.collageframepro.hometask.banner.BannerDataSource;
import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialDataSource;
import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialGroup;
import photoeditor.photocollage.collageframepro.material.ui.StickerManager;
import photoeditor.photocollage.collageframepro.mvpbase.BaseActivity;
import photoeditor.photocollage.collageframepro.mvpbase.BasePresenter;
import photoeditor.photocollage.collageframepro.notifycoins.SMakerCoinsAct;
import photoeditor.photocollage.collageframepro.util.UpdateHelper;
import photoeditor.photocollage.collageframepro.widget.HomeTopViewPagerIndicator;
import photoeditor.photocollage.collageframepro.widget.HotMaterial;

public class HomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,HomeTaskView
{
	private ViewPager bannerPager;
	private List<HomeTaskItem> banners;
	private BannerPagerAdapter bannerAdapter;
	private final Handler autoScrollHandler = new AutoScrollHandler(this);
	private LinearLayout hotContainer;
	private ImageView topImage;
	/**
	 * Row in hotContainer and item index of the last clicked hot material, kept so that
	 * refreshHotItem redraws only that item; -1 means nothing has been clicked yet.
	 */
	private int pendingHotRow = -1;
	private int pendingHotIndex = -1;
	GalmeTraApplication app;
	/**
	 * True while the exit snackbar is showing, which makes the next back press finish; it is
	 * cleared when the snackbar is dismissed and in onStop.
	 */
	private boolean exitPending = false;
	/**
	 * onDestroy removes finishRunnable from this handler, so a finish posted here cannot run after
	 * the activity is destroyed.
	 */
	private Handler exitHandler = new Handler();
	private Runnable finishRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	};

	private boolean finishOnExit = false;
	@Override
	protected BasePresenter createPresenter()
	{
		return createHomeTaskPresenter();
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pc_activity_home_pro);

		initButtons();
		initTopImage();
		// Any failure while sizing the function rows is swallowed, leaving the heights from the
		// layout XML in place.
		try
		{
			initFunctionContainers();
		}
		catch (Exception e){}
		hotContainer = (LinearLayout) findViewById(R.id.hot_container);
		UpdateHelper.showUpdateDialog(this);
		UpdateHelper.incrementInAppCount(this);
		app = (GalmeTraApplication)getApplication();
		// From API 23 the application's start leaves the stores that the banner and hot material
		// sources wait on to the home screen, which loads them as the start does below API 23.
		if (Build.VERSION.SDK_INT >= 23)
		{
			MagazineManager.getInstance().init(app);
			StickerCatalog.getInstance().init(app);
			EffectStore.getInstance().init(app);
			StickerManager.getInstance().loadStickers(app);
		}
		try {
			getIntent().getStringExtra("StartTag");
		}catch (Exception e){} catch (Throwable e)
		{
		}

	}

	/**
	 * Each row height is derived from the screen width minus 60dp, times 5/18; the second row is
	 * 1.2 times the first. On a 1080px screen at density 3, 60dp is 180px, so row one is
	 * (1080-180)*5/18 = 250px and row two is 300px.
	 */
	private void initFunctionContainers()
	{
		LinearLayout container1 = (LinearLayout)findViewById(R.id.func_container_1);
		LinearLayout container2 = (LinearLayout)findViewById(R.id.func_container_2);
		int margin = DisplayUtils.dip2px(this, 60);
		int width = (DisplayUtils.getScreenWidth(this) - margin) * 5 / 18;
		int height1 = width;
		ViewGroup.LayoutParams containerParams = container1.getLayoutParams();
		containerParams.height = height1;
		container1.setLayoutParams(containerParams);
		int height2=(int)(height1*1.2f);
		containerParams = container2.getLayoutParams();
		containerParams.height = height2;
		container2.setLayoutParams(containerParams);
		findViewById(R.id.home_oab_icon).setOnClickListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	private void initTopImage()
	{
		topImage = (ImageView)findViewById(R.id.top);

		// The first banner's task name is given to Glide as the image source; the view shows until
		// showBanners hides it. Tapping it opens the collage entry like the collage button, but
		// sends no analytics report.
		Glide.with(this).asBitmap().load(((HomeTaskPresenter)presenter).getBanners().get(0).getTaskName()).into(topImage);
		topImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				((HomeTaskPresenter)presenter).onEntryClicked("collage");
			}
		});
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		((HomeTaskPresenter)presenter).onDestroy();
	}

	/**
	 * The pip and market buttons keep their click listeners but are hidden, so their onClick cases
	 * fire only if the views are shown again.
	 */
	private void initButtons()
	{
		findViewById(R.id.collage).setOnClickListener(this);

		findViewById(R.id.single).setOnClickListener(this);

		findViewById(R.id.pip).setOnClickListener(this);
		findViewById(R.id.pip).setVisibility(View.GONE);

		findViewById(R.id.template).setOnClickListener(this);

		findViewById(R.id.scrapbook).setOnClickListener(this);

		findViewById(R.id.market).setOnClickListener(this);

		findViewById(R.id.home_setting).setOnClickListener(this);

		findViewById(R.id.market).setVisibility(View.GONE);
	}

	@Override
	public void refreshHotItem()
	{
		// Both indices must be set by a hot material click first; the row is looked up by child
		// position and refreshed only if it is a HotMaterial.
		if (pendingHotRow != -1 && pendingHotIndex != -1)
		{
			View v = hotContainer.getChildAt(pendingHotRow);
			if (v != null && v instanceof HotMaterial)
			{
				((HotMaterial)v).refreshItem(pendingHotIndex);
			}
		}
	}

	@Override
	public void refreshHotMaterials()
	{
		if (bannerPager != null)
			bannerPager.getAdapter().notifyDataSetChanged();
		if (hotContainer != null)
		{
			// The loop stops before the last child, which is the view that showHotMaterials keeps
			// at the end, so only the inserted HotMaterial rows are refreshed.
			for (int i = 0; i < hotContainer.getChildCount() - 1; i++)
			{
				View v = hotContainer.getChildAt(i);
				if (v != null && v instanceof HotMaterial)
				{
					((HotMaterial)v).refreshAll();
				}
			}
		}
	}

	protected HomeTaskPresenter createHomeTaskPresenter()
	{
		return new HomeTaskPresenter(BannerDataSource.Holder.getInstance(), HotMaterialDataSource.Holder.getInstance());
	}

	@Override
	public void onClick(final View v)
	{
		// Each entry button reports its own analytics tag before routing its task string; note
		// that scrapbook reports "free". Any id not listed falls to the default case, which
		// reports "btnad" and routes the "ad" task.
		switch (v.getId())
		{
			case R.id.collage:
				reportHomeItemClick(HomeActivity.this,"collage");
				((HomeTaskPresenter)presenter).onEntryClicked("collage");
				break;

			case R.id.pip:
				reportHomeItemClick(HomeActivity.this,"btn_ad");
				break;

			case R.id.single:
				reportHomeItemClick(HomeActivity.this,"single");
				((HomeTaskPresenter)presenter).onEntryClicked("single");
				break;
			case R.id.market:
				reportHomeItemClick(HomeActivity.this,"market");
				break;
			case R.id.template:
				reportHomeItemClick(HomeActivity.this,"template");
				((HomeTaskPresenter)presenter).onEntryClicked("template");
				break;
			case R.id.scrapbook:
				reportHomeItemClick(HomeActivity.this,"free");
				((HomeTaskPresenter)presenter).onEntryClicked("scrapbook");
				break;
			case R.id.home_setting:
				((HomeTaskPresenter)presenter).onEntryClicked("setting");
				break;
			case R.id.home_oab_icon :
				//点击了老虎机
				AnalyticsTracker.getInstance(this).logEventWithParam(AnalyticsTracker.homeActivityName,"点击","老虎机");
				AnalyticsTracker.getInstance(this).logEventWithParam("coins","coins","首页老虎机");
				reportHomeItemClick(HomeActivity.this,"one-arm-bandit");
				// After two analytics events, the coins screen is opened with the extra "from" set
				// to "home_oab".
				Intent intentOAB=new Intent(this, SMakerCoinsAct.class);
				intentOAB.putExtra("from","home_oab");
				startActivity(intentOAB);
				break;
			default:
				reportHomeItemClick(HomeActivity.this,"btnad");
				((HomeTaskPresenter)presenter).onEntryClicked("ad");
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings)
		{
			((HomeTaskPresenter)presenter).openSettings();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// With loopEnabled the position is shifted down by one to skip the leading padding page
		// and clamped at 0, so positions 0 and 1 both map to banner 0. Otherwise the position is
		// passed through unchanged.
		int realPos = position;
		if (bannerAdapter.loopEnabled)
		{
			--realPos;
			if (realPos < 0)
			{
				realPos = 0;
			}
		}
		((HomeTaskPresenter)presenter).onBannerClicked(realPos);
	}

	@Override
	public void showBanners(List<HomeTaskItem> banners)
	{
		((ViewStub)findViewById(R.id.banner)).inflate();
		bannerPager = (ViewPager)findViewById(R.id.vp_banner);
		this.banners = banners;
		bannerAdapter = new BannerPagerAdapter(this.banners, this);
		HomeTopViewPagerIndicator cpi = (HomeTopViewPagerIndicator)findViewById(R.id.cpi_banner);
		cpi.setViewPager(bannerPager);
		bannerAdapter.bindIndicator(cpi);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOffscreenPageLimit(1);
		bannerPager.setPageMargin((int)(getResources().getDimension(R.dimen.home_content_margin)/2f));
		topImage.setImageDrawable(null);
		topImage.setVisibility(View.GONE);
	}

	protected void startAutoScroll()
	{
		// This sends one message with what 0 after 4000 ms. Each page change then makes
		// finishUpdate call this again, so removing what 0 in stopAutoScroll breaks the chain.
		autoScrollHandler.sendEmptyMessageDelayed(0, 4 * 1000);
	}

	protected void stopAutoScroll()
	{
		autoScrollHandler.removeMessages(0);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		((HomeTaskPresenter)presenter).onViewStarted();
		// Auto scroll needs more than one page; getCount reports 0 or 1 for at most one banner, so
		// a single banner never scrolls.
		if (bannerPager != null && bannerPager.getAdapter().getCount() > 1)
		{
			startAutoScroll();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		stopAutoScroll();
		exitPending = false;
	}

	@Override
	public void showHotMaterials(List<HotMaterialGroup> hotMaterials)
	{
		// Every child except the last is removed. One child then remains, so insertion starts at
		// position 0 and the new rows come before the kept view; with 4 children, 3 are removed
		// and position is 0.
		hotContainer.removeViews(0, hotContainer.getChildCount() - 1);
		addHotMaterials(hotMaterials, hotContainer.getChildCount() - 1, null);
	}

	private void addHotMaterials(List<HotMaterialGroup> hotMaterials, int position, ViewGroup.LayoutParams parentDataLayoutParams)
	{
		if (hotMaterials.size() > 0)
		{
			for (HotMaterialGroup group : hotMaterials)
			{
				final HotMaterial temp = new HotMaterial(this);
				int size = 0;
				// The "scrapbook" group gets smaller items and no "more" control. On a 1080px
				// screen at density 3, 40dp is 120px, so items are 960*2/9 = 213px for scrapbook
				// and 960*2/5 = 384px for other groups.
				if(TextUtils.equals( group.getIconUrl(), "scrapbook" )){
					size=(DisplayUtils.getScreenWidth(this)- DisplayUtils.dip2px(this,40))*2/9;
					temp.setMore( false );
				}else {
					size=(DisplayUtils.getScreenWidth(this)- DisplayUtils.dip2px(this,40))*2/5;
				}
				temp.setItemLayoutParams( new ViewGroup.MarginLayoutParams( size, size));
				if (parentDataLayoutParams != null)
				{
					temp.setLayoutParams(parentDataLayoutParams);
				}
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				temp.setLayoutParams(layoutParams);
				temp.setDataSourceGroup(group);
				// Each row captures its own index here, because position is incremented after
				// every addView.
				final int rowIndex = position;
				// An item click records row and index for refreshHotItem before the presenter
				// handles it. The "more" click routes the group's icon url as the task string.
				temp.setClickListeners(new HotMaterial.MaterialAdapter.OnMaterialClickListener()
				{
					@Override
					public void onMaterialClick(int index, HomeTaskItem item)
					{
						pendingHotRow = rowIndex;
						pendingHotIndex = index;
						((HomeTaskPresenter)presenter).onHotItemClicked(item);
						if (group != null && item != null)
						{
							reportHotItemClick(HomeActivity.this, group.getIconUrl(), item.getLabel());
						}
					}
				}, new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						((HomeTaskPresenter)presenter).onEntryClicked(group.getIconUrl());
						if (group != null)
							reportHotItemClick(HomeActivity.this, group.getIconUrl(), "more");
					}
				});

				hotContainer.addView(temp, position);
				position ++;
			}
		}
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (!((HomeTaskPresenter)presenter).handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);

	}
	@Override
	public void onBackPressed()
	{
		if (!exitPending)
		{
			AppUtils.showSnackbar(topImage, getResources().getString(R.string.exit_hint), Snackbar.LENGTH_SHORT, new Snackbar.Callback()
			{
				@Override
				public void onDismissed(Snackbar transientBottomBar, int event)
				{
					exitPending = false;
				}
			});
			exitPending = true;
		}
		else
		{
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	private class BannerPagerAdapter extends PagerAdapter
	{
		private final List<HomeTaskItem> banners;
		private int lastPage = -1;
		public boolean loopEnabled=false;
		private HomeTopViewPagerIndicator bannerIndicator;
		private final AdapterView.OnItemClickListener itemClickListener;

		private BannerPagerAdapter(List<HomeTaskItem> banners, AdapterView.OnItemClickListener itemClickListener)
		{
			this.banners = banners;
			this.itemClickListener = itemClickListener;
		}

		/**
		 * With three banners the count is five: pages 1 to 3 are real and pages 0 and 4 are
		 * padding that finishUpdate jumps away from. With zero or one banner there is no padding.
		 */
		@Override
		public int getCount()
		{
			if (banners.size() <= 1)
			{
				return banners.size();
			}
			return banners.size() + 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{

			View view=null;
			// Taking the position modulo the size makes padding pages repeat real items. With
			// three banners, pages 0 to 4 show items 0,1,2,0,1, so page 0 matches page 3 and page
			// 4 matches page 1, which are the pages finishUpdate jumps to.
			final int index = position % banners.size();

			// An ad item gets only the ad layout, with no image load and no click listener.
			if(banners.get(index) instanceof AdBannerItem){
				//广告
				view= LayoutInflater.from(HomeActivity.this).inflate(R.layout.pc_home_banner_item_ad_pro, container, false);
				FrameLayout adContainer=(FrameLayout) view.findViewById(R.id.banner_ad_container);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER;
				container.addView(view);
			}else {
				//普通的banner
				view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.pc_home_banner_item_pro, container, false);
				final ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_item_view);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				Glide.with(container.getContext()).asBitmap().apply(
						new RequestOptions()
								.placeholder(R.drawable.material_glide_load_default_500)
								.centerCrop())
						.load(banners.get(index).getTaskName())
						.into(imageView);
				imageView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						// The index is already reduced modulo the banner count and the parent is
						// null; HomeActivity.onItemClick receives it as the position.
						itemClickListener.onItemClick(null, imageView, index, 0);

					}
				});

				container.addView(view);
			}
			return view;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(ViewGroup container)
		{
			// This acts only when the current page differs from the last one seen, and auto scroll
			// is stopped first. On padding page 0 it jumps at once, without animation, to count-2,
			// which shows the same item. On the last padding page it jumps to page 1 after 200 ms,
			// which lets the scroll animation finish. On any real page it schedules the next auto
			// scroll.
			int current=bannerPager.getCurrentItem();
			if(bannerPager.getAdapter().getCount() > 1){
				if (lastPage != current)
				{
					lastPage=current;
					stopAutoScroll();
					if(current==0){
						int temp = bannerPager.getAdapter().getCount() - 2;
						bannerPager.setCurrentItem(temp, false);
					}else if(current==bannerPager.getAdapter().getCount() - 1){
						bannerPager.postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								bannerPager.setCurrentItem(1, false);
							}
						}, 200);
					}else{
						startAutoScroll();
					}
				}
			}
		}

		/**
		 * The indicator is given the real banner count, not the padded page count that getCount
		 * returns.
		 */
		public void bindIndicator(HomeTopViewPagerIndicator indicator)
		{
			this.bannerIndicator = indicator;
			if (indicator != null && banners != null)
			{
				indicator.setViewCount(banners.size());
			}
		}
	}

	/**
	 * Being static with a weak reference, this handler's queued messages do not keep a finished
	 * activity reachable.
	 */
	private static class AutoScrollHandler extends Handler
	{
		private final Reference<HomeActivity> activityRef;

		AutoScrollHandler(HomeActivity activity)
		{
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg)
		{
			// If the activity has been collected, or no banner pager was ever shown, the message
			// is dropped and the scroll chain ends.
			if (activityRef.get() != null && activityRef.get().bannerPager != null)
			{
				int cur = activityRef.get().bannerPager.getCurrentItem();
				// The page advances with animation; the resulting finishUpdate handles wrap-around
				// and schedules the next step.
				activityRef.get().bannerPager.setCurrentItem(cur + 1);
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// This stops the home key ad watcher each time the screen leaves the foreground.
		HomeKeyAdUtil.getInstance().stopWatching(HomeActivity.this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(exitHandler!=null){
			exitHandler.removeCallbacks( finishRunnable );
		}
	}

	/**
	 * Sends one Umeng event "home_item_click" with the tag stored under the same key and a value
	 * of 1. It is static and package-private so that GifClickListener can report through it.
	 */
	static void reportHomeItemClick(Context context, String item)
	{
		Map<String, String> map = new HashMap<>();
		map.put("home_item_click", item);
		MobclickAgent.onEventValue(context, "home_item_click", map, 1);
	}

	/**
	 * The group's icon url is the map key, and the value is the item label or "more".
	 */
	private static void reportHotItemClick(Context context,String result,String info)
	{
		Map<String, String> map = new HashMap<>();
		map.put(result, info);
		MobclickAgent.onEventValue(context, "home_hot_item_click", map, 1);
	}
}
