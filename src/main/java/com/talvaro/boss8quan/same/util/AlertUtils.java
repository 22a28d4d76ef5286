/*
 * Plays the app's bundled notify_sound on the system stream, or runs one short vibration.
 */
package com.talvaro.boss8quan.same.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.talvaro.boss8quan.R;

public class AlertUtils {
	/** 播放提示音 */
	public static void playRingtone(Context context) {
		Ringtone rt = RingtoneManager.getRingtone(context,
				Uri.parse("android.resource://" + context.getPackageName()
						+ "/" + R.raw.notify_sound));
		rt.setStreamType(AudioManager.STREAM_SYSTEM);
		rt.play();
	}

	/** 震动 */
	public static void vibrate(Context context) {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrator patterns alternate off and on durations in ms, starting with off: no delay, 500
		// ms on, then zero-length steps.
		long[] pattern = { 0, 500, 0, 0, 0 }; // OFF/ON/OFF/ON
		vibrator.vibrate(pattern, -1); // -1为不重复
	}
}
