/*
 * Uploads a saved crash record from external storage when run as a Runnable. The file's first
 * three lines must parse as integers for liege id, server id and channel id; the remaining lines
 * are trimmed and joined with newlines as the error text. After reading, the file is deleted and
 * one request is sent through the activity. A missing file or a bad number only prints the stack
 * trace.
 */
package net.garvalix.app;

import android.os.Environment;
import android.util.Log;

import com.garvalix.common.log.vo.ClientErrorLogMessageReq;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import net.garvalix.activities.base.AbstractActivity;

/**
 * 程序异常信息上传
 */
public class UploadErrorLog implements Runnable {
	AbstractActivity mActivity;

	public UploadErrorLog(AbstractActivity activity) {
		this.mActivity = activity;
	}

	@Override
	public void run() {

		FileInputStream fi;
		try {
			// 读取Errorlog.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/garvalix";

				final File file = new File(path, "crash.bat");
				fi = new FileInputStream(file);
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(fi));
				String s = reader.readLine();
				// A missing or non-numeric line throws a NumberFormatException, handled below.
				int liegeId = Integer.parseInt(s);
				Log.e("SL", "liege" + liegeId);
				s = reader.readLine();
				int serversId = Integer.parseInt(s);
				Log.e("SL", "ServerId" + serversId);

				s = reader.readLine();
				int chanelId = Integer.parseInt(s);
				Log.e("SL", "ServerId" + chanelId);

				StringBuffer buffer = new StringBuffer();
				// At loop entry s still holds the third line, so the first read inside the loop
				// returns line four; the loop ends at end of file.
				while (s != null) {
					s = reader.readLine();
					if (s != null) {
						buffer.append(s.trim() + "\n");
					}
				}
				fi.close();
				// Reached only after all three numbers parse, so a malformed file is left in place
				// and read again on a later run.
				file.delete();
				// 上传log.
				final ClientErrorLogMessageReq request = new ClientErrorLogMessageReq();
				request.setLiegeId(liegeId);
				request.setChannelId(chanelId);
				request.setServersId(serversId);
				// Caps the text at 5000 characters: a 6200-character buffer sends only its first
				// 5000.
				request.setErrorMsg(buffer.length() > 5000 ? buffer.substring(
						0, 5000) : buffer.toString());
				mActivity.send(request);
			}

		} catch (IOException e) {
			// A missing crash file arrives here as FileNotFoundException, a kind of IOException.
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

}
