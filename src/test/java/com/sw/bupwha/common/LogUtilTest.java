/*
 * Checks LogUtil against Robolectric's captured log. Untagged calls log under CLIPKER, tagged
 * calls log under their tag, each message carries a file-and-line prefix before a '>', and turning
 * off isPrintLog silences everything. assertLogs keeps only the two tags, so lines from other code
 * don't count, and then compares level, tag and message in order. The byte helpers are checked on
 * their own as plain functions.
 */
package com.sw.bupwha.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	private static final Exception TH = new IllegalStateException("boom");

	// Expected {level, tag, message after the "<file>:<line>" prefix} for each log line, in order.
	private static void assertLogs(Object[]... expected) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs().stream()
				.filter(item -> item.tag.equals("CLIPKER") || item.tag.equals("T")).collect(Collectors.toList());
		assertEquals(expected.length, logs.size());
		for (int i = 0; i < expected.length; i++) {
			ShadowLog.LogItem item = logs.get(i);
			assertEquals("line " + i, expected[i][0], item.type);
			assertEquals("line " + i, expected[i][1], item.tag);
			// The prefix is any text without '>', then ':', an integer that may be negative, and
			// '>'. \Q and \E make the expected message literal, so characters such as '.' or '$'
			// match only themselves.
			assertTrue(item.msg, item.msg.matches("[^>]*:-?\\d+>\\Q" + expected[i][2] + "\\E"));
		}
	}

	@Test
	public void untaggedFormsLogUnderClipkerAtTheirLevel() {
		LogUtil.d("d");
		LogUtil.i("i");
		LogUtil.w("w");
		LogUtil.v("v");
		LogUtil.e("e");
		// Both throwable-only forms log the exception's toString as the whole message.
		LogUtil.e(TH);
		LogUtil.logE(TH);
		assertLogs(new Object[] {Log.DEBUG, "CLIPKER", "d"}, new Object[] {Log.INFO, "CLIPKER", "i"},
				new Object[] {Log.WARN, "CLIPKER", "w"}, new Object[] {Log.VERBOSE, "CLIPKER", "v"},
				new Object[] {Log.ERROR, "CLIPKER", "e"}, new Object[] {Log.ERROR, "CLIPKER", TH.toString()},
				new Object[] {Log.ERROR, "CLIPKER", TH.toString()});
	}

	@Test
	public void taggedFormsLogUnderTheGivenTagAtTheirLevel() {
		LogUtil.d("T", "d");
		LogUtil.i("T", "i");
		LogUtil.w("T", "w");
		LogUtil.e("T", "e");
		LogUtil.v("T", "v");
		// A message and a throwable are joined with no separator: "i" then
		// "java.lang.IllegalStateException: boom".
		LogUtil.i("T", "i", TH);
		LogUtil.w("T", TH);
		LogUtil.e("T", "e", TH);
		LogUtil.w("T", "w", TH);
		assertLogs(new Object[] {Log.DEBUG, "T", "d"}, new Object[] {Log.INFO, "T", "i"},
				new Object[] {Log.WARN, "T", "w"}, new Object[] {Log.ERROR, "T", "e"},
				new Object[] {Log.VERBOSE, "T", "v"}, new Object[] {Log.INFO, "T", "i" + TH},
				new Object[] {Log.WARN, "T", TH.toString()}, new Object[] {Log.ERROR, "T", "e" + TH},
				new Object[] {Log.WARN, "T", "w" + TH});
	}

	@Test
	public void nothingIsLoggedWhilePrintingIsOff() {
		LogUtil.isPrintLog = false;
		try {
			LogUtil.d("d");
			LogUtil.e("T", "e");
		} finally {
			// isPrintLog is static, so it is restored in finally; otherwise it would silence the
			// tests that run after this one.
			LogUtil.isPrintLog = true;
		}
		// Called with no arguments, it expects zero lines under either tag.
		assertLogs();
	}

	@Test
	public void byteHelpers() throws Exception {
		// Only the low byte of 300 is kept: 300 - 256 = 44.
		assertArrayEquals(new byte[] {44}, LogUtil.writeByteOne(300));
		// Big-endian: 258 = 1*256 + 2 gives 0, 0, 1, 2.
		assertArrayEquals(new byte[] {0, 0, 1, 2}, LogUtil.writeByteInt(258));
		assertArrayEquals(new byte[] {1, 2, 3}, LogUtil.addBytes(new byte[] {1, 2}, new byte[] {3}));
		// A null side counts as empty, and two nulls give an empty array rather than null.
		assertArrayEquals(new byte[] {3}, LogUtil.addBytes(null, new byte[] {3}));
		assertArrayEquals(new byte[] {1}, LogUtil.addBytes(new byte[] {1}, null));
		assertArrayEquals(new byte[0], LogUtil.addBytes(null, null));
	}
}
