/*
 * Gives a per-installation id that survives restarts: the first call writes a random UUID string
 * to a file in the files directory, and every call reads the whole file back as UTF-8.
 */
package com.telvelix.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

/** 本次安装的 id：第一次调用时生成，保存在应用的 files 目录里 **/
public class Installation {
	private static final String INSTALLATION = "INSTALLATION";

	/**
	 * Static synchronized locks on the class, so two threads can't both find the file missing and
	 * write different ids.
	 */
	public synchronized static String id(Context context) {
		try {
			File installation = new File(context.getFilesDir(), INSTALLATION);
			if (!installation.exists()) {
				FileOutputStream out = new FileOutputStream(installation);
				out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
				out.close();
			}
			RandomAccessFile in = new RandomAccessFile(installation, "r");
			byte[] bytes = new byte[(int) in.length()];
			in.readFully(bytes);
			in.close();
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
