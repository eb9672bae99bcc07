/*
 * Checks two rules the start chain rests on: VersionUtil's three-way version comparison and
 * FileDownloader's ranged, threaded download. The downloader runs against a local HttpServer built
 * by serve, which StartJobsTest reuses together with content and url.
 */
package net.garvalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import cn.itcast.net.download.DownloadProgressListener;
import cn.itcast.net.download.FileDownloader;

import net.garvalix.sg.utils.VersionUtil;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

	@Test
	public void versionCompareAdvisesOnLastPartAndForcesAbove() {
		// The same or an older first version gives IGNORE, a newer last part gives ADVICE, and a
		// newer first or second part gives FORCE; 2.1.10 over 2.1.9 shows that parts compare as
		// numbers.
		assertEquals(VersionUtil.IGNORE, VersionUtil.compare("2.1.0", "2.1.0"));
		assertEquals(VersionUtil.IGNORE, VersionUtil.compare("2.0.9", "2.1.0"));
		assertEquals(VersionUtil.ADVICE, VersionUtil.compare("2.1.10", "2.1.9"));
		assertEquals(VersionUtil.FORCE, VersionUtil.compare("2.2.0", "2.1.9"));
		assertEquals(VersionUtil.FORCE, VersionUtil.compare("3.0.0", "2.9.9"));
		// Anything but three numeric parts is rejected: too few, too many, a letter prefix, or
		// empty.
		for (String bad : new String[] { "2.1", "2.1.0.1", "v2.1.0", "" }) {
			try {
				VersionUtil.compare(bad, "2.1.0");
				fail(bad);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void downloaderFetchesRangesInThreadsAndReportsTheTotal() throws Exception {
		byte[] apk = content(10000);
		List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
		HttpServer http = serve(apk, true, ranges);
		File dir = Files.createTempDirectory("dl").toFile();
		try {
			// The size is known right after construction; the last argument, 3, gives the three
			// ranges checked below.
			FileDownloader loader = new FileDownloader(null, url(http, "sg.apk"), dir, 3);
			assertEquals(apk.length, loader.getFileSize());
			final int[] last = new int[1];
			loader.download(new DownloadProgressListener() {
				public void onDownloadSize(int size) {
					// Keeps the last size reported, which must reach the full length.
					last[0] = size;
				}
			});
			assertEquals(apk.length, last[0]);
			assertArrayEquals(apk, Files.readAllBytes(new File(dir, "sg.apk").toPath()));
			Collections.sort(ranges);
			// 10000 bytes in three parts: blocks of 3334 at 0-3333 and 3334-6667, and the rest at
			// 6668-9999.
			assertEquals("[bytes=0-3333, bytes=3334-6667, bytes=6668-9999]", ranges.toString());
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void downloaderFailsWithoutRangesOrSize() throws Exception {
		// A server that ignores Range and always sends the whole file with 200.
		HttpServer http = serve(content(100), false, new ArrayList<String>());
		File dir = Files.createTempDirectory("dl").toFile();
		try {
			// sg.apk fails for lack of range support and missing.apk for the 404; each must throw.
			for (String name : new String[] { "sg.apk", "missing.apk" }) {
				FileDownloader loader = new FileDownloader(null, url(http, name), dir, 2);
				try {
					loader.download(null);
					fail(name);
				} catch (RuntimeException expected) {
				}
			}
		} finally {
			http.stop(0);
		}
	}

	static byte[] content(int size) {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++) {
			// A pattern that varies with position, so any misplaced block fails the byte compare:
			// i 1 gives 31, and i 256 gives 7937, whose low byte is 1.
			data[i] = (byte) (i * 31 + i / 256);
		}
		return data;
	}

	static String url(HttpServer http, String name) {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + name;
	}

	/** Serves the file as /sg.apk (any other path: 404), honouring Range when ranges is true. */
	static HttpServer serve(final byte[] file, final boolean ranges, final List<String> seen) throws Exception {
		// Port 0 lets the system pick a free port, which url reads back.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) {
				try {
					String range = ex.getRequestHeaders().getFirst("Range");
					int from = 0;
					int to = file.length - 1;
					if (!ex.getRequestURI().getPath().equals("/sg.apk")) {
						// A length of -1 sends the 404 with no body.
						ex.sendResponseHeaders(404, -1);
						return;
					}
					// bytes=A-B is answered with 206 and Content-Range; bytes=3334-6667 sends 6667
					// - 3334 + 1 = 3334 bytes.
					if (range != null && ranges) {
						seen.add(range);
						String[] part = range.substring("bytes=".length()).split("-");
						from = Integer.parseInt(part[0]);
						to = Integer.parseInt(part[1]);
						ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
						ex.sendResponseHeaders(206, to - from + 1);
					} else {
						// Without range support the full file goes out with 200, whatever was
						// asked.
						ex.sendResponseHeaders(200, file.length);
					}
					OutputStream out = ex.getResponseBody();
					out.write(file, from, to - from + 1);
					out.close();
				} catch (Exception e) {
					// the size probe hangs up before the body is read
				} finally {
					// Closing in finally ends every exchange, the aborted ones too.
					ex.close();
				}
			}
		});
		http.start();
		return http;
	}
}
