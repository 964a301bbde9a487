/*
 * Fetches a URL with a caller-supplied User-Agent and returns the whole response body as a UTF-8
 * string; any connection or read failure propagates to the caller.
 */
package com.telvelix.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

public class HttpUtil {
	
    public static String getHtml(String url,String UA) throws Exception{

    	String content = ""; 
    

    	 URI uri = new URI(url);
    	 HttpURLConnection conn = (HttpURLConnection) uri.toURL().openConnection();
    	 conn.setRequestProperty("User-Agent", UA);
    	 InputStream in = conn.getInputStream();
    	 ByteArrayOutputStream out = new ByteArrayOutputStream();
    	 byte[] buffer = new byte[4 * 1024];
    	 int len;
    	 while ((len = in.read(buffer)) != -1) {
    		 out.write(buffer, 0, len);
    	 }
    	 in.close();
    	 // Decoding as ISO-8859-1 maps each byte to exactly one char, so the getBytes call below
    	 // restores the original bytes before they are decoded as UTF-8.
    	 content = out.toString("ISO-8859-1");

    	 content = new String(content.getBytes("ISO-8859-1"), "UTF-8");

    	 return content;
	}
}
