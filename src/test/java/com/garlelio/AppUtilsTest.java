/*
 * Unit tests of AppUtils covering hex round trips, the cache's version line and tag block, and the
 * bracket check.
 */
package com.garlelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The rules the wall's cache and list check rest on
public class AppUtilsTest {
	final AppUtils utils = new AppUtils();

	@Test
	public void onlyPlainHexIsDecoded() {
		assertEquals("Hé[]", utils.hexToString(utils.toHex("Hé[]")));
		assertEquals("48C3A95B5D", utils.toHex("Hé[]"));
		// Text with non-hex letters, and odd-length hex such as "ABC", come back unchanged.
		assertEquals("7469746rxequbC65", utils.hexToString("7469746rxequbC65"));
		assertEquals("ABC", utils.hexToString("ABC"));
	}

	@Test
	public void aBrokenCacheGivesNoVersionAndNoList() {
		assertEquals(-1, utils.parseVersionCode(""));
		assertEquals(-1, utils.parseVersionCode("76657273rxequb696F6E3Dx\n"));
		// Only the closing tag is present, so the block is empty.
		assertEquals("", utils.extractAppInfo("76657273rxequb696F6E3D1\n3C2F4A6F736Erxequb496E666F3E"));
	}

	@Test
	public void aListNeedsTextBetweenBrackets() {
		assertTrue(utils.hasBracketedText("[{\"a\":1}]"));
		assertFalse(utils.hasBracketedText("[]"));
		assertFalse(utils.hasBracketedText("{\"a\":1}"));
	}
}
