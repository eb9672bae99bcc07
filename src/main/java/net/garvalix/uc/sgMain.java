/*
 * Startup activity that gates entry to the game. It checks the network, runs the operator welcome
 * and then an update check over a freshly reset connection. handleUpdate either offers the new
 * package for download or moves on to operator init, operator login and a channel login request,
 * whose response opens the server selection. A download runs on a worker thread, reports progress
 * to the UI thread, and starts the package installer when it finishes.
 */
package net.garvalix.uc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.itcast.net.download.DownloadProgressListener;
import cn.itcast.net.download.FileDownloader;

import com.garvalix.common.log.vo.ClientErrorLogMessageResp;
import com.garvalix.common.login.vo.ChannelsLoginMessageReq;
import com.garvalix.common.login.vo.ChannelsLoginMessageResp;
import com.garvalix.common.login.vo.EditionUpdateMessageResp;
import com.garvalix.common.message.Message;

import java.io.File;
import java.io.IOException;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.app.UploadErrorLog;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.operator.IOnResultListener;
import net.garvalix.operator.Operators;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.AppUpdateInfo;
import net.garvalix.sg.net.Conn;
import net.garvalix.sg.utils.ActivityStack;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.utils.VersionUtil;

public class sgMain extends AbstractActivity {
	/**
	 * Request code passed to confirmDialog and matched in onConfirm; beginUpdate also calls
	 * onConfirm with it directly while a download is running.
	 */
	private static final int CONFIRM_DOWNLOAD_APP = 0x2105;
	
	
	/**
	 * Replaced in onCreate by the package versionName, and set back to this default if that lookup
	 * throws; it is compared against the server's program edition.
	 */
	private static String APP_VERSION = "2.1.0";
	private static final String SDCARD_PATH = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * Folder handed to FileDownloader and used by getTempFile to build the install file path.
	 */
	private static final String DOWNLOAD_DIRECTORY = SDCARD_PATH + "/Download";
	
	/**
	 * Set in onCreate; the download callbacks and getInstance reach the activity through it.
	 */
	static sgMain instance;
	private Handler mHandler;
	/**
	 * Makes startOperatorLogin run operator init and login only once per activity.
	 */
	private boolean mBlockStarLoginTwice = false;

	int i = 0;

	/**
	 * The first OK response of any observed type triggers the single error-log upload.
	 */
	boolean sendErrorLogOnlyOne = false;

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (!sendErrorLogOnlyOne) {
				uploadErrorLog();
				sendErrorLogOnlyOne = true;
			}

			if (msg instanceof EditionUpdateMessageResp) {
				EditionUpdateMessageResp resp = (EditionUpdateMessageResp) msg;
				AppUpdateInfo info = new AppUpdateInfo();
				// The comparison result becomes the update flag; handleUpdate treats any value
				// above zero as an available update.
				int update = VersionUtil.compare(resp.getProgramEdition(),
						APP_VERSION);

				info.setUpdate(update);
				info.setDownloadUrl(resp.getProgramDownload());

				handleUpdate(info);
			} else if (msg instanceof ChannelsLoginMessageResp) {
				ChannelsLoginMessageResp resp = (ChannelsLoginMessageResp) msg;

				// The login id is stored as both the login id and the account id.
				RtUserData.setLoginId(resp.getLoginId());
				RtUserData.setAccountId(resp.getLoginId());
				RtUserData.setSessionId(resp.getSessionId());

				// 操作符登录成功
				if (!launchTwice) {
					// Repeated login responses open the server selection only once.
					launchActivity(ServerSelectDialog.class);
					launchTwice = true;
				}
			}
		}
	}
	
	public void uploadErrorLog() {
		// Runs the upload on its own thread so the UI thread is not blocked.
		Thread t = new Thread(new UploadErrorLog(this));
		t.start();
	}

	public static sgMain getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			APP_VERSION = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;

			Log.i("appversion", APP_VERSION);
		} catch (Exception e) {
			APP_VERSION = "2.1.0";
			e.printStackTrace();
		}

		// Assigned before super.onCreate, so the static reference already points here while the
		// base class sets up.
		instance = this;
		log_d(" 游戏开始");

		super.onCreate(savedInstanceState);

		// 加入考栈管理
		ActivityStack.pushActivity(this);

		setContentView(R.layout.activity_empty);

		Log.w("app_package_name", getApplication().getPackageName());

		observeMessageType(ChannelsLoginMessageResp.class);
		observeMessageType(EditionUpdateMessageResp.class);
		observeMessageType(ClientErrorLogMessageResp.class);

		// Created in onCreate on the main thread, so the delayed runnables run there; it must
		// exist before updatecheck posts to it.
		mHandler = new Handler();

		updatecheck();
	}

	protected void updatecheck() {

		// Without a network, the only path is an alert whose listener finishes the activity;
		// nothing else is scheduled.
		if (!isNetworkAvailable(this)) {
			alertMessage("网络不可用,退出游戏", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sgMain.this.finish();
				}
			});
		} else {

			// The welcome runs 2000 ms after startup and beginUpdate 1500 ms after that, so the
			// welcome always comes first.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// 操作符
					Operators.getInstance().welcome(sgMain.this, null);

				}
			}, 2000);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					beginUpdate();
				}
			}, 3500);
		}

	}

	@Override
	protected void destoryViews() {
		unbindReferences(this, R.id.rootView);
	}

	private void beginUpdate() {
		// The views are looked up only after this layout is set, because the progress bar and
		// status text live in it.
		setContentView(R.layout.activity_download_resource);

		mProgressDownload = (ProgressBar) findViewById(R.id.downloadProgress);
		mStatusText = (TextView) findViewById(R.id.status_text);

		// mDownloading is static and outlives this activity. If a download is already running, the
		// update check is skipped and onConfirm only reveals the progress view.
		if (!mDownloading) {
			// This thread only hands connThread back to the UI thread; connThread then starts its
			// own worker to reset the connection.
			new Thread() {
				@Override
				public void run() {

					sgMain.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							connThread();
						}
					});
				}

			}.start();
		} else {
			onConfirm(CONFIRM_DOWNLOAD_APP);
		}
	}

	private void connThread() {

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				// Once Conn reports a connection, checkUpdate runs on the UI thread.
				Conn.resetConnection(new Conn.OnConnntedListener() {

					@Override
					public void onConnected() {
						sgMain.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								checkUpdate();
							}
						});
					}
				});
			}
		});
		t.start();
	}

	private void checkUpdate() {
		Operators.getInstance().checkUpgrade(sgMain.this, new IOnResultListener() {
			@Override
			public boolean onResult(int mirrockStatus, Object data) {

				AppUpdateInfo info = (AppUpdateInfo) data;
				// Status 1 with data goes to handleUpdate, and status 1 without data does nothing.
				// Any other status builds an info with update 0, so handleUpdate goes straight to
				// startGame.
				if (mirrockStatus == 1) {
					if (info != null)
						handleUpdate(info);
				} else {
					LogUtil.log("更新", "失败！");
					info = new AppUpdateInfo();
					info.setUpdate(0);
					handleUpdate(info);
				}

				return false;
			}
		});
	}

	private void handleUpdate(AppUpdateInfo info) {
		int update = info.getUpdate();
		// Kept in a field for the download started later in onConfirm.
		mAppUrl = info.getDownloadUrl();
		if (update > 0) {
			
				Log.e("SL", mAppUrl);
			// Download app resource
			if (mAppUrl.startsWith("http") || mAppUrl.startsWith("ftp")) {

				// For update 1 the dialog listener starts the game; for update 2 it finishes the
				// activity. Other positive values show no dialog.
				if (update == 1) {
					if (!isActivityFinished()) {
						confirmDialog("游戏有更新，下载最新版？", CONFIRM_DOWNLOAD_APP,
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {

										startGame();
									}
								});
					}
				} else if (update == 2) {
					if (!isActivityFinished()) {
						confirmDialog("您的客户端需要更新,才能继续游戏",
								CONFIRM_DOWNLOAD_APP, new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										finish();
									}
								});
					}

				}

			} else {
				alertMessage("更新地址有误");
			}
		} else {
			startGame();
		}
	}

	public void startGame() {
		
		startOperatorLogin();

	}

	private boolean launchTwice = false;

	private TextView mStatusText;
	
	private ProgressBar mProgressDownload;
	

	/**
	 * Static default name. It is replaced with the URL's last path segment when a download starts;
	 * updateProgress checks its extension and getTempFile uses it as the file name.
	 */
	private static String mDownloadFile = "sg.tar.gz";

	/**
	 * Set when a download thread starts, and cleared on failure or when the progress reaches its
	 * maximum; being static, it is shared by every instance.
	 */
	private static boolean mDownloading = false;

	@Override
	protected void onConfirm(int request) {
		if (request == CONFIRM_DOWNLOAD_APP) {
			// The progress view is shown even when no new download is started.
			findViewById(R.id.download_progress).setVisibility(View.VISIBLE);
			if (!mDownloading) {
				mDownloading = true;
				new Thread(new Runnable() {
					@Override
					public void run() {
						FileDownloader loader = new FileDownloader(
								getApplicationContext(), mAppUrl, new File(
										DOWNLOAD_DIRECTORY), 3);
						mDownloadFile = getFileNameFromUrl(mAppUrl);

						// The downloader's file size becomes the progress bar's maximum.
						mProgressDownload.setMax(loader.getFileSize());
						final int totalsize = loader.getFileSize();
						try {
							loader.download(new DownloadProgressListener() {
								@Override
								public void onDownloadSize(int size) {
									log_d("size --> " + size);
									// Callbacks go through the static instance, which onCreate
									// reassigns, so after recreation they update the newest
									// activity's views.
									instance.mProgressDownload
											.setMax(totalsize);
									instance.updateProgress(size);
									instance.downloadSize(size, totalsize);
								}
							});
						} catch (Exception e) {
							// Clearing the flag lets a later confirm start over; the toast is
							// posted to the UI thread and skipped if the activity is finishing.
							mDownloading = false;
							sgMain.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (!instance.isFinishing()) {
										Toast.makeText(instance, "下载发生中断",
												Toast.LENGTH_SHORT).show();
									}
								}
							});
						}
					}
				}).start();
			}
		}
	}
	@Override
	protected void onDestroy() {
		log_d("游戏结束");
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any cancelled result closes every activity; other results are ignored.
		if (resultCode == RESULT_CANCELED) {
			finishAllActivitys();
		}
	}

	@Override
	protected void onTick() {
		Conn.test();
	}

	private void updateProgress(final int p) {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mProgressDownload.setProgress(p);
				// Completion is detected when the reported size equals the file size. The flag is
				// then cleared, and the installer starts only if the file name ends with "apk".
				if (mProgressDownload.getProgress() == mProgressDownload
						.getMax()) {
					mDownloading = false;
					if (mDownloadFile.endsWith("apk")) {
						goInstallApp();
					} else {
						alertMessage("下载文件不是程序包");
					}
				}
			}
		});

	}

	/**
	 * Makes sure the download folder exists, replacing a non-folder entry of that name, and
	 * returns the file named by mDownloadFile. With forceRecreate an existing file is deleted and
	 * recreated empty; creation failures are only logged, and the file is still returned.
	 */
	private File getTempFile(boolean forceRecreate) {
		File dDir = new File(DOWNLOAD_DIRECTORY);
		if (!dDir.exists()) {
			dDir.mkdirs();
		} else if (!dDir.isDirectory()) {
			dDir.delete();
			dDir.mkdirs();
		}

		File tmp = new File(DOWNLOAD_DIRECTORY, mDownloadFile);
		if (!tmp.exists()) {
			try {
				boolean createNewFile = tmp.createNewFile();
				if (createNewFile == false) {
					log_d("创建临时文件失败");
				}
			} catch (IOException e) {
				log_d("创建临时文件出错");
				e.printStackTrace();
			}
		} else {
			if (forceRecreate) {
				log_d("删除已经下载的文件");
				tmp.delete();
				try {
					tmp.createNewFile();
				} catch (IOException e) {
					log_d("创建临时文件出错");
					e.printStackTrace();
				}
			}
		}
		return tmp;
	}

	private void goInstallApp() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// ACTION_VIEW with the package-archive MIME type hands the file to the installer;
				// false keeps the downloaded content.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(
						Uri.fromFile(getTempFile(false)),
						"application/vnd.android.package-archive");

				startActivity(intent);

			}
		});
		// goInstallApp is called from the UI thread, where runOnUiThread runs the runnable at
		// once, so startActivity happens before finish.
		finish();
	}

	private void log_d(String msg) {
		// Logs at error level under one fixed tag.
		android.util.Log.e("---check package---", msg);
	}

	private void downloadSize(final float size, final float total) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Bytes are divided by 1024 twice and shown to two decimals: 5242880 gives "5.00".
				String s1 = String.format("%.2f",
						Float.valueOf(size / 1024 / 1024).floatValue());
				String sall = String.format("%.2f",
						Float.valueOf(total / 1024 / 1024).floatValue());
				mStatusText.setText("正在下载更新" + s1 + "M" + " (" + sall + "M" + ")");

			}
		});

	}

	private String mAppUrl;

	private String getFileNameFromUrl(String url) {
		// Example: "a/b/c.apk" gives "c.apk"; with no slash, -1 + 1 = 0 returns the whole string,
		// and a trailing slash gives an empty name.
		int lastSplash = url.lastIndexOf("/");
		String filename = url.substring(lastSplash + 1, url.length());
		return filename;
	}

	public static boolean enable_ticker = true;

	private void startOperatorLogin(){
		// A second call only logs and does nothing else.
		if (!mBlockStarLoginTwice) {
			mBlockStarLoginTwice = true;
			setContentView(R.layout.activity_empty);
			Operators.getInstance().init(this, new IOnResultListener() {
				@Override
				public boolean onResult(int code, Object data) {
					// 1: success
					if (code == 1) {
						Operators.getInstance().startLogin(sgMain.this, new IOnResultListener() {
							@Override
							public boolean onResult(int code, Object data) {
								// 1: success, 7: login canceled
								if (code == 1) {
									loginChannel();
								} else if (code == 7) {
									Toast.makeText(sgMain.this, "取消登录", Toast.LENGTH_SHORT).show();
									// Cancelling login closes all activities.
									finishAllActivitys();
								}
								return false;
							}
						});
					}							
					return false;
				}
			});
		}else{
			log("试图两次启动登录");
		}
	}
	public void loginChannel() {
		// Builds the channel login request from the operator's uin, channel id and session id; the
		// matching ChannelsLoginMessageResp is handled in onRemoteMessageReceive.
		postRunnable(new Runnable() {
			@Override
			public void run() {
				LogUtil.log("sessionId", Operators.getInstance().getSessionId(sgMain.this));
				LogUtil.log("uin", Operators.getInstance().getUin());
				ChannelsLoginMessageReq msg = new ChannelsLoginMessageReq();

				msg.setLoginChar(Operators.getInstance().getUin());
				msg.setChannelId(Operators.getInstance().getChannelId());
				msg.setSid(Operators.getInstance().getSessionId(sgMain.this));
				
				sendAndWait(msg);
			}
		});
	}
}
