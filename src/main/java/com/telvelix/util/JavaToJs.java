/*
 * Bridge object whose @JavascriptInterface methods let page scripts in a CustomWebView read device
 * parameters, open activities or settings, play a video externally, change the shared score and ad
 * flag in SystemUtil, clear the cache and reload the view. Calls that touch context or webView
 * need the two-argument constructor, because the no-argument one leaves both null. SCRIPT is
 * static, so setSCRIPT from any page changes it for every instance.
 */
package com.telvelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.tint.ui.activities.TintBrowserActivity;
import org.tint.ui.components.CustomWebView;

public class JavaToJs {
	public static String SCRIPT = "javascript:document.getElementsByTagName('video')[0].play();document.getElementsByTagName('video')[0].webkitRequestFullScreen();";
	/**
	 * Computed once at class load from the initial SCRIPT, so later setSCRIPT calls do not change
	 * it.
	 */
	public static String URLSCRIPT = "javascript:" + SCRIPT;
	private Context context;
	private CustomWebView webView;
	@android.webkit.JavascriptInterface
	public String getSCRIPT() {
		return SCRIPT;
	}
	@android.webkit.JavascriptInterface
	public void setSCRIPT(String sCRIPT) {
		SCRIPT = sCRIPT;
	}
	@android.webkit.JavascriptInterface
	public String getUrl() {
		return url;
	}
	/**
	 * Not annotated, so only Java code can set url, while page scripts can read it through getUrl.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	private String url;
	public JavaToJs(){
		
	}
	
	public JavaToJs(Context context, CustomWebView webView) {
		this.context = context;
		this.webView = webView;
	}
	@android.webkit.JavascriptInterface
	public String getParam(String type) {
		// Returns the single URL-encoded string built by NetworkTool.getParam, with type included
		// as the TYPE field.
		return NetworkTool.getParam(context, type);
	}

	@android.webkit.JavascriptInterface
	public void start() {
		Intent intent = new Intent(context, TintBrowserActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Finishes the hosting screen, which requires context to be an Activity, and then ends the
	 * whole process.
	 */
	@android.webkit.JavascriptInterface
	public void finish() {
		((Activity) context).finish();
		System.exit(0);

	}
	@android.webkit.JavascriptInterface
	public void setNet() {
		try {
			 
			Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
				context.startActivity(intent);
			 
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	@android.webkit.JavascriptInterface
	public boolean player(String url, String title, int type) {
		boolean play = false;
		 if( type == 3){
			 try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url),
							"video/mp4");
					context.startActivity(intent); 
					play = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
		 }
		return play;
	}
	@android.webkit.JavascriptInterface
	public boolean addScoresToAd(int score){
		try {
			InitStartUtil.addScore(score);
			return true; 
		} catch (Exception e) {
			return false;
		}
	}
	@android.webkit.JavascriptInterface
	public void chapin() {
		try {
			// The ad hook runs only when the shared flag is exactly "1", as set through setOpen;
			// any exception is swallowed without logging.
			if("1".equals(SystemUtil.adOpen))
			InitStartUtil.chapin(context);
			
		} catch (Exception e) {
			 
		}

	}
	@android.webkit.JavascriptInterface
	public int getScore() {
		int score = 0;
		try {
			score = InitStartUtil.getScore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return score;
	}
	@android.webkit.JavascriptInterface
	public void setOpen(String ad){
		SystemUtil.adOpen = ad;
	}
	@android.webkit.JavascriptInterface
	public int clearCache(){

		
		// Using the current time as the cutoff selects every entry modified before this moment,
		// which in practice is the whole cache directory.
		return clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());

	}
	
	/**
	 * Recursively deletes entries older than cutoffTime and returns how many deletions succeeded,
	 * counting files and emptied directories alike; a null or non-directory input returns 0.
	 */
	private int clearCacheFolder(File dir, long cutoffTime) {
    	int deletedFiles = 0;
		try {
			
		
	    if (dir!= null && dir.isDirectory()) {

	        try {
	            // listFiles can return null on an I/O error; the resulting exception is caught and
	            // the count reached so far is returned.
	            for (File child:dir.listFiles()) {

	                //first delete subdirectories recursively
	                if (child.isDirectory()) {
	                    deletedFiles += clearCacheFolder(child, cutoffTime);
	                }
	  
	                //then delete the files and subdirectories in this dir
	                //only empty directories can be deleted, so subdirs have been done first
	                if (child.lastModified() < cutoffTime) {
	                    if (child.delete()) {
	                        deletedFiles++;
	                    }
	                }
	            }
	        }
	        catch(Exception e) {
	        	 e.printStackTrace();
	        }
	    } 
	} catch (Exception e) {
		e.printStackTrace();
	}
	    return deletedFiles;
	}
	@android.webkit.JavascriptInterface
	public int getVerCode() {
		// Stays -1 when Config.getVerCode throws, so callers can tell a failed lookup apart from a
		// real version code.
		int verCode = -1;

		try {
			verCode = Config.getVerCode(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verCode;
	}
	@android.webkit.JavascriptInterface
	public void reload(){
		webView.reload();
	}
}
