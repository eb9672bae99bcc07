package net.garvalix.music;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.garvalix.dangle.R;

public class PlayMediaSound {
	 public static final String LOADING = "loading";

	private static Context context;

	private static HashMap<String, MediaPlayer> MusicMap = new HashMap<String, MediaPlayer>();
	private static MediaPlayer CurrentMusic = null;

	private static void addMusic(String type, Integer file) {
		MediaPlayer mp = MediaPlayer
				.create(context, file);
		mp.setLooping(true);
		MusicMap.put(type, mp);
	}

	/**
	 * Must be called before any playback, because addMusic needs the context to create the looping
	 * player.
	 */
	public static void init(Context c) {
		context = c;
		addMusic(LOADING, R.drawable.lodingmussic);
		
	}

	/**
	 * Pauses the player that is playing, then starts the one for target from the beginning.
	 * Target must have been registered by init, or get returns null and start throws.
	 */
	public static void playMusicByTarget(String target) {
		if (CurrentMusic != null) {
			// Players are kept for reuse, so the same target can be started again later.
			CurrentMusic.pause();
		}
		MediaPlayer mp = MusicMap.get(target);
		CurrentMusic = mp;
		mp.seekTo(0);
		mp.start();
	}

	public static void releaseAllMusic() {
		Iterator iter = MusicMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, MediaPlayer> entry = (Map.Entry) iter.next();
			MediaPlayer m = entry.getValue();
			if (m != null)
				m.release();
		}
		CurrentMusic = null;
	}
}
