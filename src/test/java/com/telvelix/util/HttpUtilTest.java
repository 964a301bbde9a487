/*
 * Checks HttpUtil.getHtml against a local JDK HttpServer: the request must carry the given
 * User-Agent, and a UTF-8 body with non-ASCII text must come back unchanged.
 */
package com.telvelix.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;

public class HttpUtilTest {
	@Test
	public void getHtmlSendsUserAgentAndReadsUtf8Body() throws Exception {
		final String[] agent = new String[1];
		final byte[] body = "<p>影视 página</p>".getBytes("UTF-8");
		// Port 0 lets the system pick a free port, which is read back from getAddress when
		// building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			agent[0] = exchange.getRequestHeaders().getFirst("User-Agent");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
			assertEquals("<p>影视 página</p>", HttpUtil.getHtml(url, "TestAgent/1.0"));
			assertEquals("TestAgent/1.0", agent[0]);
		} finally {
			server.stop(0);
		}
	}
}
