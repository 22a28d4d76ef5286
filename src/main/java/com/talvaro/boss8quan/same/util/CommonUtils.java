/*
 * Static helpers for app info (version code and name, manifest meta-data), file MD5 hex digests,
 * showing and hiding the soft keyboard, and opening the dialer. getFileMd5 streams a file into an
 * MD5 digest and formats it with bytesToHex; the other methods are independent calls on Context or
 * Activity services.
 */
package com.talvaro.boss8quan.same.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class CommonUtils {
	static {
		String sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static int getVersionCode(Context con) {
		try {
			// Falls back to 0 if the package lookup fails.
			return con.getPackageManager().getPackageInfo(con.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getVersionName(Context con){
		String versionName = null;
		try {
			String pkName = con.getPackageName();
			versionName = con.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Stays null when the lookup failed.
		return versionName;
	}

	public static String getFileMd5(File dest){
		
		// Directories and missing paths give null without opening anything.
		if(!dest.isFile()){
			return null;
		}
		
		MessageDigest digest = null;  
		FileInputStream in = null;  
		byte buffer[] = new byte[1024]; 
		int len;  
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(dest);
			
			// Reads up to 1024 bytes per pass, so a file of any size fits through a fixed buffer;
			// read returns -1 at end of file.
			while ((len = in.read(buffer, 0, 1024)) != -1) {  
				digest.update(buffer, 0, len);  
			}  
			in.close();  
		} catch (Exception e) {  
			e.printStackTrace();  
			// Any failure, including an unknown algorithm or a read error, closes the stream if it
			// was opened and returns null.
			if (in != null) { try { in.close(); } catch (Exception ignored) { } }
			return null;  
		} 
		return bytesToHex(digest.digest());  
	}
	
	public static String bytesToHex(byte[] b) {  
		StringBuilder hs = new StringBuilder("");  
	  
		if (b == null || b.length <= 0) {  
			return null;  
		}  
	  
		for (int i = 0; i < b.length; i++) {  
			// Masking with 0xFF turns the signed byte into 0..255 so negative bytes don't
			// sign-extend; e.g. byte -1 gives "ff", byte 10 gives "a", padded below to "0a", so
			// every byte takes two hex digits.
			String temp = Integer.toHexString(b[i] & 0xFF);  
			if (temp.length() < 2) {  
				hs.append(0);  
			}  
			hs.append(temp);  
		}  
		return hs.toString();  
	} 

	/**
	 * 收起软键盘
	 */
	public static void hideKeyboard(Activity context){
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null rather than creating the decor view when the window has none
		// yet.
		View view = context.getWindow().peekDecorView();
		if(view != null){
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**
	 * 收起软键盘
	 */
	public static void hideKeyboardFromView(Activity context, View view){
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		if(view == null){
			// With no view given, the token of the focused view is used.
			view = context.getWindow().getCurrentFocus();
		}

		if(view != null){
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**
	 * 呼出软键盘
	 */
	public static void showKeyboard(Activity context, View view){
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				
		// Forces the keyboard on by toggling when no view is active in the input method, then also
		// asks it to show for the target view.
		if(!inputMethodManager.isActive()){
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
		}

		if(view == null){
			view = context.getWindow().getCurrentFocus();
		}

		if(view != null){
			inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
		
	}
	
	/** 拨打电话*/
	public static void dialPhone(Context context, String phone){
		// ACTION_DIAL opens the dialer with the number filled in; it doesn't place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
		context.startActivity(intent);
	}
	
	/** 获取application中metadata中的值*/
	public static String getMetaDataString(Context context, String key){
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An empty string, not null, marks a failed package lookup.
		return "";
	}
}
