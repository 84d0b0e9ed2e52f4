/*
 * Constant string keys, in numbered blocks, that other code can use to store and fetch values by a
 * shared name.
 */
package com.sw.bupwha.common;

public class Extra {

	public static final String OBJ_USER_VO			= "EXTRA_KEY_1000";
	public static final String OBJ_GAME_INFO		= "EXTRA_KEY_1001";
	
	public static final String STR_VIDEO_URL 		= "EXTRA_KEY_2000";
	
	public static final String INT_ONGOING_POSITION	= "EXTRA_KEY_3000";
	
	public static final String BOOL_IS_LOGOUT		= "EXTRA_KEY_4000";
}
