/*
 * Pins PageInfo's paging arithmetic and setUrlParam's query editing with fixed examples.
 */
package com.telvelix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageInfoTest {
	@Test
	public void pagingClampsPagesAndIndexesRows() {
		// With arguments 10, 3, 5 the start index is (3-1)*10 = 20 and the end is 30, next is 4
		// and last is 2. A page of 9 clamps to 5 and 0 clamps to 1. Next stops at 5 and last stops
		// at 1.
		PageInfo info = new PageInfo(10, 3, 5);
		assertEquals(20, info.getPageStartIndex());
		assertEquals(30, info.getPageEndIndex());
		assertEquals(4, info.getNextPage());
		assertEquals(2, info.getLastPage());
		assertEquals(5, new PageInfo(10, 9, 5).getPage());
		assertEquals(5, new PageInfo(10, 5, 5).getNextPage());
		assertEquals(1, new PageInfo(10, 0, 5).getPage());
		assertEquals(1, new PageInfo(10, 1, 5).getLastPage());
	}

	@Test
	public void setUrlParamAddsOrReplaces() {
		assertEquals("http://h/list?page=2", PageInfo.setUrlParam("page", "2", "http://h/list"));
		assertEquals("http://h/list?type=1&page=2", PageInfo.setUrlParam("page", "2", "http://h/list?type=1"));
		// Names match without regard to case, so "Page=1" is replaced in place with its spelling
		// kept, but they must match whole, so "key" leaves "keyword" alone.
		assertEquals("http://h/list?Page=2&type=1", PageInfo.setUrlParam("page", "2", "http://h/list?Page=1&type=1"));
		assertEquals("http://h/list?keyword=a&key=b", PageInfo.setUrlParam("key", "b", "http://h/list?keyword=a"));
	}
}
