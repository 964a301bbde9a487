/*
 * Startup, scoring and playback helpers that share the static score and ad flag held in
 * SystemUtil. firstStart runs on a background thread: when the installed versionCode is newer than
 * the one kept in default preferences, it resets the score to 2, asks the launcher for a
 * home-screen shortcut and stores the new version. addScore and getScore change and read that
 * shared score, and qvodPlay takes one point per successful launch. qvodPlay tries a custom
 * video-play action and, if that fails, copies a bundled APK to external storage and offers to
 * install it.
 */
package com.telvelix.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.lorleza.tgst.yjjs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.tint.ui.activities.TintBrowserActivity;

public class InitStartUtil {
	/**
	 * Reports the "start" event through baiduTongji; any failure is only logged, so the caller's
	 * start-up continues.
	 */
	public static void initStart(Context paramContext) {
		try {
			baiduTongji(paramContext, "start");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	 public static void firstStart(final  Context paramContext  ){
		// The work runs on a new thread so the package lookup and the preference commit stay off
		// the caller's thread; nothing is returned or awaited.
		new  Thread(){
			public void run(){
				try {
					PackageInfo info = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
					int currentVersion = info.versionCode; 
					SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(paramContext );
					// Defaults to 0 when nothing was stored, so on the very first launch any
					// versionCode above 0 counts as newer.
					int lastVersion = prefs.getInt("VERSION_KEY", 0);      
					if (currentVersion > lastVersion) {      
						// Example: upgrading from versionCode 3 to 4 resets the shared score to 2
						// and requests the shortcut again.
						SystemUtil.score = 2;
						createShortCut(paramContext);
					 
					    // Written last, so an exception in an earlier step leaves the stored
					    // version unchanged and the whole block runs again on the next launch.
					    prefs.edit().putInt("VERSION_KEY", currentVersion).commit();          
					  
					} 
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		}.start();
		 
	 }
	/**
	 * Adds a signed delta to the shared static score; negative values deduct and there is no lower
	 * bound, so the score can go below zero.
	 */
	public static void addScore(int addScore ){
		try {
			SystemUtil.score += addScore;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static int getScore(){
		int score = 0;
		try {
			score = SystemUtil.score;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return score;
	}
	
	/**
	 * Runs the chapinDao hook and then reports the "dydcp" event; a failure in either is logged
	 * and not passed to the caller.
	 */
	public static void chapin(final Context paramContext) {
		try {
			chapinDao(paramContext);
			baiduTongji(paramContext, "dydcp");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void jifenqiang(){
		
	}
	
	public static void initDaoyoud(final Context paramContext){
		
	}
	
	public static void chapinDao(final Context paramContext){
		
	}
	 /**
	  * Broadcasts the launcher install-shortcut action, carrying the app's name, its launcher icon
	  * and an intent that opens TintBrowserActivity.
	  */
	 public static void createShortCut(Context paramContext) { 
			try {  
				Intent intent = new Intent(  
	                    "com.android.launcher.action.INSTALL_SHORTCUT");  
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, paramContext.getString(R.string.ApplicationName));  
	            intent.putExtra("duplicate", false);  //不允许重复创建
	            Parcelable icon = Intent.ShortcutIconResource.fromContext(paramContext,R.drawable.ic_launcher);  
	            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);  
	            Intent start = new Intent(paramContext, TintBrowserActivity.class);  
	            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, start);  
				// The broadcast returns at once; whether a shortcut appears depends on the
				// launcher that receives it.
				paramContext.sendBroadcast(intent); 
			}catch(Exception e){
				e.printStackTrace();
			}
	       
	    }  
	/**
	 * Builds a string from the app label followed by versionName, e.g. label "Foo" and version
	 * "1.2" give "Foo1.2"; lookup failures are logged.
	 */
	public static void baiduTongji(final Context paramContext,final String shijian) {
		try {
			
			PackageManager pm = paramContext.getPackageManager();
		    PackageInfo pInfo = pm.getPackageInfo(paramContext.getPackageName(),
		                                           PackageManager.GET_CONFIGURATIONS);
		    String appName = pInfo.applicationInfo.loadLabel(pm).toString();
		    appName = appName + pInfo.versionName;
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void baiduTongji2(final Context paramContext,final String shijian,final String label) {
		
		
	}
	/**
	 * Returns true when playback started, or when the fallback APK file exists so an install
	 * prompt is attempted; false only if the play intent failed and no APK file exists afterwards.
	 */
	public static boolean qvodPlay(final String url,final Context paramContext){
		boolean play = false ;
		try {
			// startActivity throws when no installed app handles this custom action, which sends
			// control to the catch block below.
			Intent intent = new Intent("QvodPlayer.VIDEO_PLAY_ACTION");
			intent.setDataAndType(Uri.parse(url),
					"video/*");  
			paramContext.startActivity(intent); 
			play = true;
			// Each successful launch costs one point from the shared score and reports a "play"
			// event.
			InitStartUtil.addScore(-1);
			InitStartUtil.baiduTongji(paramContext, "play");
		} catch (Exception e1) {
			// The fallback copies the bundled APK asset into a fixed folder on external storage,
			// creating the folder first, so the package installer can open the file.
			final File file = new File(Environment.getExternalStorageDirectory() + "/kuaiboyingshi/" +"qvodPlay" +  ".apk");
			OutputStream os = null;
			InputStream inputStream = null;
			try {
				file.getParentFile().mkdirs();
				inputStream = paramContext.getResources().getAssets()
					  .open("qvod.apk");
				os = new FileOutputStream(file);  
				byte[] buffer = new byte[4 * 1024];  
				int len ;
				while ((len = inputStream.read(buffer)) != -1) {  
					os.write(buffer, 0, len);  
				}  
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				try {
					inputStream.close();
					os.close();
					os.flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Tests only whether the file exists, not whether this copy succeeded, so a file left
			// by an earlier run still leads to the prompt.
			if(file.exists()){
				play = true;
		   		try {
		   			Dialog dialog = new AlertDialog.Builder(paramContext)  
		                    .setTitle("安装快播播放器")//设置对话框标题  
		                    .setMessage("系统检测出你没有安装快播  请安装快播  来播放视频！")//设置显示的内容  
		                    .setPositiveButton("安装快播",new DialogInterface.OnClickListener() {//添加确定按钮  
		  
		                        @Override  
		                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件  
		                        	// Opening the copied file with the APK MIME type hands it to
		                        	// the system package installer.
		                        	Intent intent = new Intent(Intent.ACTION_VIEW);
		   		     			intent.setDataAndType(Uri.fromFile(file),
		   		     					"application/vnd.android.package-archive");
		   		     			paramContext.startActivity(intent);
		                        }  
		  
		                    }).setNegativeButton("以后再说",new DialogInterface.OnClickListener() {//添加返回按钮  
		  
		                        // The negative button only dismisses the dialog; the method has
		                        // already set play to true.
		                        @Override  
		                        public void onClick(DialogInterface dialog, int which) {//响应事件  
		                              

		                        }  
		  
		                    }).create();
		   			dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
		     	
			 }
		}
		return play ;
	}
}
