package com.telvelix.util;

import java.net.URI;

public class HttpUtil {
	
    public static String getHtml(String url,String UA) throws Exception{

    	String content = ""; 
    

    	 URI uri = new URI(url);

    	 

    	 content = new String(content.getBytes("ISO-8859-1"), "UTF-8");

    	 return content;
	}
}
