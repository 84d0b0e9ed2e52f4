/*
 * Wraps android.util.Log so each message is prefixed with the calling file name and line number,
 * read from the current thread's stack trace. The public d/i/w/v/e methods build that prefix and
 * hand the text to one of two printLog overloads, which filter by isPrintLog and DEBUG_LEVEL and
 * pick the Log call. It also holds small byte helpers for building big-endian integers and joining
 * arrays.
 */
package com.sw.bupwha.common;

import android.util.Log;

public class LogUtil {

	/**
	 * 로그 표시 관련 지정
	 */
	
	public static final int DEBUG_LEVEL = 0;

	/**
	 * Public and mutable, so setting it false anywhere silences every later call until it is set
	 * back.
	 */
	public static boolean isPrintLog = true;	// 디버그 하기 위해서 

	private static final int LOG_D = 0;
	private static final int LOG_I = 1;
	private static final int LOG_W = 2;
	private static final int LOG_E = 3;
	private static final int LOG_V = 4;
	private static final String TAG = "CLIPKER";
	
	/*
	 * 메시지는 "파일명:줄번호>내용" 형식으로 기록된다.
	 */
	
	private static void printLog(int level, String msg) {
		if(isPrintLog) {
			// With DEBUG_LEVEL at 0 and levels 0 to 4, no level is filtered here; raising
			// DEBUG_LEVEL to 2 would drop LOG_D and LOG_I but keep W, E and V.
			if(level < DEBUG_LEVEL) return;
			
			switch (level) {
			case LOG_D:
				Log.d(TAG, msg);
				break;
			case LOG_I:
				Log.i(TAG, msg);
				break;
			case LOG_W:
				Log.w(TAG, msg);
				break;
			case LOG_E:
				Log.e(TAG, msg);
				break;
			case LOG_V:
				Log.v(TAG, msg);
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Same as the overload above but logs under the caller's tag instead of TAG.
	 */
	private static void printLog(String tag, int level, String msg) {
		if(isPrintLog) {
			if(level < DEBUG_LEVEL) return;
			
			switch (level) {
			case LOG_D:
				Log.d(tag, msg);
				break;
			case LOG_I:
				Log.i(tag, msg);
				break;
			case LOG_W:
				Log.w(tag, msg);
				break;
			case LOG_E:
				Log.e(tag, msg);
				break;
			case LOG_V:
				Log.v(tag, msg);
				break;
			default:
				break;
			}
		}
	}

	private static final String getFileName(int offset) {
		
		String fname = "FFF";
		
		// An index past the stack depth is caught, so the fallback text is returned instead of an
		// exception.
		try {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[offset];
			// StackTraceElement.getFileName can return null when the frame has no source info, and
			// that null is then concatenated as text.
			fname = caller.getFileName();
		} catch(Throwable th) {
			
		}
		
		return fname;
	}

	private static final String getLineNumber(int offset) {
		
		String ln = "LLL";
		
		try {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[offset];
			ln = String.valueOf(caller.getLineNumber());
		} catch(Throwable th) {
			
		}
		
		return ln;
	}

	private static final String getFileLine(int offset) {
		
		// Adds one to skip this method's own frame, so both lookups index the same caller frame.
		return getFileName(offset + 1) + ":" + getLineNumber(offset + 1);
	}
	
	public static final void d(String message) {
		// The fixed offset 4 assumes application code calls this method directly; wrapping it in
		// another helper shifts the reported file and line to that helper.
		printLog(LOG_D, getFileLine(4) + ">" + message);
	}

	public static final void i(String message) {
		printLog(LOG_I, getFileLine(4) + ">" + message);
	}

	public static final void w(String message) {
		printLog(LOG_W, getFileLine(4) + ">" + message);
	}
	
	public static final void v(String message) {
		printLog(LOG_V, getFileLine(4) + ">" + message);
	}

	public static final void e(String message) {
		printLog(LOG_E, getFileLine(4) + ">" + message);
	}
	
	public static final void e(Throwable th) {
		printLog(LOG_E, getFileLine(4) + ">" + th.toString());
	}

	public static final void d(String tag, String message) {
		printLog(tag, LOG_D, getFileLine(4) + ">" + message);
	}

	public static final void i(String tag, String message) {
		printLog(tag, LOG_I, getFileLine(4) + ">" + message);
	}
	
	public static final void i(String tag, String message, Throwable th) {
		// The throwable's toString is appended with no separator, and a null th throws
		// NullPointerException.
		printLog(tag, LOG_I, getFileLine(4) + ">" + message + th.toString());
	}

	public static final void w(String tag, String message) {
		printLog(tag, LOG_W, getFileLine(4) + ">" + message);
	}

	public static final void w(String tag, Throwable e) {
		printLog(tag, LOG_W, getFileLine(4) + ">" + e.toString());
	}

	public static final void e(String tag, String message) {
		printLog(tag, LOG_E, getFileLine(4) + ">" + message);
	}
	
	public static final void v(String tag, String message) {
		printLog(tag, LOG_V, getFileLine(4) + ">" + message);
	}	

	public static final void e(String tag, String message, Throwable th) {
		printLog(tag, LOG_E, getFileLine(4) + ">" + message + th.toString());
	}

	public static final void w(String tag, String message, Throwable th) {
		printLog(tag, LOG_W, getFileLine(4) + ">" + message + th.toString());
	}

	public static final void logE(Throwable tr) {
		printLog(LOG_E, getFileLine(4) + ">" + tr.toString());
	}
	
	public static final byte[] LOG_SPLIT_ITEM  = new byte[] {0x2C};
	public static final byte[] LOG_SPLIT_LINE  = new byte[] {0x0D};	
	
	/**
	 * Keeps only the low eight bits, for example 300 becomes 44.
	 */
	public static byte[] writeByteOne(int i) throws Exception {

		byte[] b = new byte[1];
		b[0] = (byte)i;
		return b;
	}

	/**
	 * Big-endian, most significant byte first: 258 gives {0, 0, 1, 2}, and -1 gives four 0xFF
	 * bytes.
	 */
	public static byte[] writeByteInt(int i) throws Exception {

		byte[] b = new byte[4];
		b[0] = (byte)((i >> 24) & 0xFF);
		b[1] = (byte)((i >> 16) & 0xFF);
		b[2] = (byte)((i >> 8) & 0xFF);
		b[3] = (byte)(i & 0xFF);

		return b;
	}
	
	/**
	 * A null input counts as empty, so two nulls give a zero-length array, never null; both inputs
	 * are copied into a new array and left unchanged.
	 */
	public static byte[] addBytes(byte[] byte1, byte[] byte2) throws Exception {
		
    	byte[] root = null;

    	int byte1_length = 0;
    	int byte2_length = 0;

    	if(byte1 != null) {
    		byte1_length = byte1.length;
    	}
    	if(byte2 != null) {
    		byte2_length = byte2.length;
    	}
    	
    	root = new byte[byte1_length+byte2_length];
    	
    	if(byte1 != null) {
    		System.arraycopy( byte1, 0, root, 0, byte1_length );
    	}
    	if(byte2 != null) {
    		System.arraycopy( byte2, 0, root, byte1_length, byte2_length );    
    	}
    	return root;
	}
	
}
