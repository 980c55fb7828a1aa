/*
 * Settings screen that shows the installed version, mirrors the grab-order, single-order and push
 * switches, and offers password change, cache clearing, update check and download, the about page
 * and logout. initData reads the package info, sets the toggles from UserInfo and stored
 * preferences, and starts an update check. Switch-update replies return through onRequestSuccess
 * and onRequestFailure, which match on the request URL. The check state in checkingVersion and
 * latestUpdate decides what the version row does in viewsClicked.
 */
package com.garsator.yimi.app.b.activity.set;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.util.SpUtils;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.client.activity.userinfo.UpdatePwdActivity;
import com.garsator.yimi.app.b.bean.AppUpdateBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.DataCleanManager;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

/**
 * 设置
 * 
 */
public class SetActivity extends BaseActivity {

	private static final String TAG = "SetActivity";

	private PackageManager packageManager;
	private PackageInfo packageInfo;
	@Bind(R.id.qiangdanTogBtn)
	ToggleButton qiangdanTogBtn;
	@Bind(R.id.jiedanTogBtn)
	ToggleButton jiedanTogBtn;
	@Bind(R.id.jPushTogBtn)
	ToggleButton jPushTogBtn;
	@Bind(R.id.versionCodeTv)
	TextView tv_newVwesion;
	/**
	 * Created in initData; onRequestSuccess hides it on every reply, so it must exist before any
	 * reply arrives.
	 */
	ProgressDialog2 loadingDialog;
	String lastUrl;
	private final int updateRequestCode = 1001;
	private final int downloadRequestCode = 1002;
	/**
	 * While true, a tap on the version row only shows a toast instead of sending a second check.
	 */
	boolean checkingVersion = false;
	/**
	 * Stays null until a check result is stored; its getIsUpdated value of 1 means the installed
	 * build is current.
	 */
	AppUpdateBean latestUpdate = null;
	@Override
	public int getLayoutId() {
		return R.layout.activity_set;
	}

	@Override
	public void initView() {
		setTitleText("设置");
		showBackButton();
	}

	@Override
	public void initData() {
		packageManager = this.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);

		}catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			LogUtils.debug(TAG,e);
		}
		// Shows "V" plus versionName; for example, versionName 2.3.1 shows V2.3.1.
		tv_newVwesion.setText("V"+packageInfo.versionName);
		loadingDialog = new ProgressDialog2(this);
		// A toggle is checked only for the exact string "1"; null or any other value leaves it
		// off. The push toggle defaults to off when nothing is stored.
		qiangdanTogBtn.setChecked("1".equals(UserInfo.getInstance().getGrabSwitch()));
		jiedanTogBtn.setChecked("1".equals(UserInfo.getInstance().getSingleSwitch()));
		jPushTogBtn.setChecked(SpUtils.getBoolean2("JPUSH_SWITCH", false, this));
		// The automatic check passes true; the manual retry in viewsClicked passes false after
		// opening its own message dialog.
		checkVersion(true);
	}

	@OnClick({R.id.updatePwdLayout,R.id.cleancacheLayout,R.id.checkVersionLayout,R.id.aboutOurLayout
	,R.id.logout_button})
	void  viewsClicked(View view){
		// A rejected fast repeat tap returns at once; this guard sits on top of the binder's
		// debouncing listeners.
		if (ClickUtil.isFastDoubleClick()){
			return;
		}
		switch (view.getId()){
			case R.id.updatePwdLayout://修改密码
				startActivity(new Intent(this, UpdatePwdActivity.class));
				break;
			case R.id.cleancacheLayout:// 清理缓存
				DialogHelper.showConfirmDialog(
						this,
						R.drawable.dialog_icon,
						"清理缓存",
						"是否清理缓存" ,
						"取消",
						new String[]{"确定"},
						new ClearCacheConfirmListener(this)
				);
				break;
			case R.id.checkVersionLayout:// 检查新版本
				// The branches are tried in order: a check in flight wins, then a missing result
				// starts a fresh check, then isUpdated 1 means up to date, and any other value
				// starts the download.
				if (checkingVersion) {
					showToast(getString(R.string.set_check_update_checking));
				}else if (latestUpdate==null){
					showMessageDialog(getString(R.string.set_check_update_checking_tip));
					checkVersion(false);
				}else if (latestUpdate.getIsUpdated()==1){
					showToast(getString(R.string.set_check_update_newest));//现在就是最新版本
				}else {
					showToast(getString(R.string.set_check_update_downloading));//最新版本,开始下载
					downloadNewVersion();
				}
				break;
			case R.id.aboutOurLayout:// 关于我们
				startActivity(new Intent(this, AboutActivity.class));
				break;
			case R.id.logout_button:// 注销
				DialogHelper.showConfirmDialog(
						this,
						R.drawable.dialog_icon,
						"注销",
						"是否退出当前账户" ,
						"取消",
						new String[]{"确定"},
						new LogoutConfirmListener(this)
				);
				break;
		}
	}

	@Override
	protected void initEvents() {
		qiangdanTogBtn.setOnCheckedChangeListener(new GrabReceiveSwitchListener(this));
		jiedanTogBtn.setOnCheckedChangeListener(new SingleOrderSwitchListener(this));
		jPushTogBtn.setOnCheckedChangeListener(new PushSwitchListener(this));
	}

	@Override
	protected void onRequestSuccess(HttpResponse obj) {
		// The dialog is hidden for every reply, but only the two switch URLs copy the toggle's
		// current checked state into UserInfo as "1" or "0". So the stored switch changes only
		// after the server answers with success.
		super.onRequestSuccess(obj);
		loadingDialog.hide();
		if (obj.getUrl().equals("http://backend.example/updateGrabSwitch")) {
			if(qiangdanTogBtn.isChecked()){
				UserInfo.getInstance().setGrabSwitch("1");
			}else{
				UserInfo.getInstance().setGrabSwitch("0");
			}
		} else if (obj.getUrl().equals("http://backend.example/updateSingleSwitch")) {
			if(jiedanTogBtn.isChecked()) {
				UserInfo.getInstance().setSingleSwitch("1");
			}else{
				UserInfo.getInstance().setSingleSwitch("0");
			}
		}
	}

	@Override
	protected void onRequestFailure(HttpResponse obj) {
		super.onRequestFailure(obj);
		// On failure, only the two switch requests hide the dialog, and UserInfo is left
		// unchanged.
		if (obj.getUrl().equals("http://backend.example/updateGrabSwitch")) {
			loadingDialog.hide();
		} else if (obj.getUrl().equals("http://backend.example/updateSingleSwitch")) {
			loadingDialog.hide();
		}
	}

	private void checkVersion(boolean loadingp){
		try {
			// The flag is raised before posting; this method lowers it only when building or
			// sending the request throws.
			checkingVersion = true;
			JsonObject json = new JsonObject();
			json.addProperty("version", packageInfo.versionCode);
			postRequestWithCallback(
					"http://api.shop.example/checkVersion",
					json,
					new AppUpdateCallback(this,this,loadingp));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.debug(TAG,e);
			checkingVersion = false;
		}
	}

	final void downloadNewVersion(){
		DownloadManager downLoad = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		// Requires latestUpdate to be non-null; viewsClicked calls this only when a result exists
		// and is not marked current.
		Uri url = Uri.parse(latestUpdate.getNew_Url());

		DownloadManager.Request down = new DownloadManager.Request(url);
		// 设置允许使用的网络类型，这里是移动网络和wifi都可以
		down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
				| DownloadManager.Request.NETWORK_WIFI);
		down.setAllowedOverRoaming(false);// 禁止漫游
		//设置文件类型
		MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
		String mimeString = mimeTypeMap
				.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(latestUpdate.getNew_Url()));
		down.setMimeType(mimeString);
		down.setShowRunningNotification(true);
		down.setVisibleInDownloadsUi(true);

		// 设置通知的显示类型，这里是在下载过程中和下载完成后均显示通知
		down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// This later call replaces the type guessed from the URL's extension, so the request
		// always carries the APK type.
		down.setMimeType("application/vnd.android.package-archive");
		down.allowScanningByMediaScanner();
		down.setVisibleInDownloadsUi(true);// 是否在系统下载列表中显示
		// 获取下载后的本地保存路径
		String path = latestUpdate.getNew_Url();
		// The file name is everything after the last slash, so a/b/app.apk is saved as
		// Downloads/HSB/app.apk; with no slash, lastIndexOf gives -1 and the whole string is used.
		String localPath = path.substring(path.lastIndexOf("/") + 1);
		// a public directory must be a standard one (Android 10 on): the HSB folder goes under Downloads
		down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "HSB/" + localPath);

		// enqueue returns the download id, which is written to the private preferences file
		// downloadplato under key plato with a synchronous commit.
		long plato = downLoad.enqueue(down);
		SharedPreferences this_ = getSharedPreferences("downloadplato",   MODE_PRIVATE);
		//使用put提交键值对到文件中
		this_.edit().putLong("plato", plato).commit();

	}

	public void findViews() {
		// Starts a ClearCacheThread for this activity rather than clearing on the calling thread.
		new ClearCacheThread(this).start();
	}
	Handler handler = new ClearCacheHandler(this);

	public void clearAllCache() {
		DataCleanManager.cleanInternalCache(this);
		// The external cache is cleared only when SDK_INT is above 8; the internal cache and both
		// ImageLoader caches are always cleared.
		if (Build.VERSION.SDK_INT > 8) {
			DataCleanManager.cleanExternalCache(this);
		}
		ImageLoaderManager.getManager().clearDiskCache();//清理ImageLoader管理的磁盘缓存
		ImageLoaderManager.getManager().clearMemoryCache();//清理ImageLoader管理的内存缓存
	}
}
