/*
 * Model-view-presenter contract for the home screen. HomeTaskPresenter is an abstract
 * BasePresenter bound to HomeTaskView, which HomeActivity implements to show banners and hot
 * material rows and refresh them. HomeTask is a source-retention annotation marking the task
 * strings that onEntryClicked takes, such as "collage", "single" or "setting" from HomeActivity.
 */
package photoeditor.photocollage.collageframepro.hometask;

import android.content.Context;
import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialGroup;
import photoeditor.photocollage.collageframepro.mvpbase.BasePresenter;
import photoeditor.photocollage.collageframepro.mvpbase.MvpView;

public interface HomeTaskContract
{

	abstract class HomeTaskPresenter extends BasePresenter<HomeTaskView>
	{

		public abstract void openSettings();

		public abstract void onBannerClicked(int index);

		public abstract void onEntryClicked(@HomeTask String task);

		public abstract void onHotItemClicked(HomeTaskItem item);

		/**
		 * Returns whether the result was handled; HomeActivity passes the result to the superclass
		 * only when this returns false.
		 */
		public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);

		public abstract List<HomeTaskItem> getBanners();

		public abstract void onViewStarted();
	}

	interface HomeTaskView extends MvpView
	{

		void showBanners(List<HomeTaskItem> banner);

		void showHotMaterials(List<HotMaterialGroup> hotMaterials);

		void refreshHotItem();

		void refreshHotMaterials();

		Context getContext();
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface HomeTask
	{

	}
}
