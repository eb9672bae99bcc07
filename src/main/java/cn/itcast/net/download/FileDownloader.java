/*
 * Downloads one HTTP resource with several threads into a local file. The constructor asks the
 * server for the length. download then presizes the file, gives each thread one contiguous byte
 * range, and blocks until all threads end. Each thread fetches its range with a Range request and
 * writes it at its own offset, adding to a shared counter that feeds the listener.
 */
package cn.itcast.net.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 多线程下载器：文件按线程数分成若干字节段，每段由一个线程用 Range 请求下载，
 * 写入下载目录中与网址同名的文件。
 */
public class FileDownloader {
	private String downloadUrl;
	private File saveFile;
	private int threadNum;
	/** 文件大小 */
	private int fileSize = 0;
	/** 已下载大小 */
	private int downloadSize = 0;

	/**
	 * 连接网址取得文件大小（Content-Length）
	 * 
	 * @param fileSaveDir 下载目录
	 * @param threadNum 下载线程数
	 */
	public FileDownloader(Context context, String downloadUrl, File fileSaveDir, int threadNum) {
		this.downloadUrl = downloadUrl;
		this.threadNum = threadNum;
		if (!fileSaveDir.exists())
			fileSaveDir.mkdirs();
		// Saves under the text after the last '/', so a URL ending in /b.apk gives b.apk.
		String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
		this.saveFile = new File(fileSaveDir, name);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			// On any other response or on a failure, fileSize stays 0, so download refuses to
			// start.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
				fileSize = conn.getContentLength();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getFileSize() {
		return fileSize;
	}

	/**
	 * Synchronized because every download thread adds here; listener calls therefore arrive one at
	 * a time, each with the running total.
	 */
	private synchronized void append(int size, DownloadProgressListener listener) {
		downloadSize += size;
		if (listener != null)
			listener.onDownloadSize(downloadSize);
	}

	/**
	 * 开始下载，返回时文件已下载完毕；每写入一块数据都把已下载的总字节数报告给监听器
	 */
	public void download(final DownloadProgressListener listener) throws Exception {
		if (fileSize <= 0)
			throw new RuntimeException("unknown file size");
		RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
		// Sizing the file first lets each thread seek straight to its own offset.
		file.setLength(fileSize);
		file.close();
		// Ceiling division: size 10 over 3 threads gives block 4 and ranges 0-3, 4-7 and 8-9.
		int block = (fileSize + threadNum - 1) / threadNum;
		Thread[] threads = new Thread[threadNum];
		// If several threads fail, only one exception survives to be rethrown after the joins.
		final Exception[] error = new Exception[1];
		for (int i = 0; i < threadNum; i++) {
			final int start = i * block;
			final int end = Math.min(start + block, fileSize) - 1;
			threads[i] = new Thread(new Runnable() {
				public void run() {
					try {
						downloadRange(start, end, listener);
					} catch (Exception e) {
						error[0] = e;
					}
				}
			});
			threads[i].start();
		}
		for (Thread t : threads)
			t.join();
		if (error[0] != null)
			throw error[0];
	}

	private void downloadRange(int start, int end, DownloadProgressListener listener) throws Exception {
		// Happens when threads outnumber bytes: size 10 over 20 threads gives block 1 and leaves
		// threads 10 to 19 with start 10 and end 9.
		if (start > end)
			return;
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(5000);
		conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
			throw new RuntimeException("range not supported: " + conn.getResponseCode());
		InputStream in = conn.getInputStream();
		RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
		file.seek(start);
		byte[] buffer = new byte[8192];
		int len;
		int left = end - start + 1;
		// Reads are capped at what is left, so extra bytes from the server never spill into the
		// next range.
		while (left > 0 && (len = in.read(buffer, 0, Math.min(buffer.length, left))) != -1) {
			file.write(buffer, 0, len);
			left -= len;
			append(len, listener);
		}
		file.close();
		in.close();
		conn.disconnect();
		if (left > 0)
			throw new IOException("connection closed early, " + left + " bytes missing");
	}
}
