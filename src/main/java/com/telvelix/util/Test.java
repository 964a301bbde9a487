/*
 * Prints the part of a hard-coded URL from "info_" up to, but not including, ".html", e.g.
 * "info_2_2555".
 */
package com.telvelix.util;

public class Test {

	
	public static void main(String[] args) {
		String url = "https://www.16apk.com/down/android_pc_info_2_2555.html";
		int a1 = url.indexOf("info_");
		int b1 = url.indexOf(".html");
		  url = url.substring(a1, b1);
		 System.out.println(url);
	}

}
