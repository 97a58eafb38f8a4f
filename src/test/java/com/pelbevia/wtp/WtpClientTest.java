/*
 * Tests WtpClient uploads and downloads against the server directory named by WTP_SERVER_DIR, with
 * local files and save folders in a JUnit temporary folder. The helpers follow the caller's order
 * of calls: get the configuration, set the file or directory, then transfer, asserting a zero
 * return at each step. Refused calls are checked as a WtpException carrying a nonzero WTP error
 * number.
 */
package com.pelbevia.wtp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*******************************************************************************
 * <p>WtpClient's jobs, run through the stand-in for jwtp_api against the server area WTP_SERVER_DIR
 ********************************************************************************
 */
public class WtpClientTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * WTP_SERVER_DIR must be set: if it is not, getenv returns null, new File(null) throws
	 * NullPointerException, and no test can be constructed.
	 */
	private final File server = new File(System.getenv("WTP_SERVER_DIR"));
	/**
	 * JUnit 4 builds a new instance for each test method, so each test gets its own client,
	 * connection and user.
	 */
	private final WtpClient client = new WtpClient();
	private final WtpConn conn = new WtpConn();
	private final WtpUser user = new WtpUser();
	{
		// Gives the shared user an id; transferRules shows that a user without one is refused.
		user.setUserId("tester");
	}

	private File local(String name, String content) throws IOException {
		File file = tmp.newFile(name);
		// Written as UTF-8 so that read decodes the same text.
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** Uploads the files under transID through the client, as a caller does. */
	private WtpUpLoadConf upload(String transID, File... files) throws WtpException {
		// One configuration serves every file: it is filled once, and only the local file changes
		// between uploads. With no files, the helper just fetches the configuration.
		WtpUpLoadConf conf = new WtpUpLoadConf();
		conf.setTransID(transID);
		assertEquals(0, client.getWtpUpLoadConf(user, conn, conf));
		for (File file : files) {
			conf.setLocalFile(file.getPath());
			assertEquals(0, client.wtpUpLoad(user, conn, conf));
		}
		return conf;
	}

	private WtpDownLoadConf downLoadConf(String transID, File saveDir) throws WtpException {
		WtpDownLoadConf conf = new WtpDownLoadConf();
		conf.setTransID(transID);
		assertEquals(0, client.getWtpDownLoadConf(user, conn, conf));
		conf.setFileSaveDir(saveDir.getPath());
		return conf;
	}

	@Test
	public void uploadPutsEachFileInTheTransactionsServerDirectory() throws Exception {
		WtpUpLoadConf conf = upload("up", local("a.txt", "first"), local("b.txt", "second"));

		// The destination is "rootbiz/" plus the transaction id, relative to the server directory.
		assertEquals("rootbiz/up", conf.getDestDir());
		assertEquals("first", read(new File(server, "rootbiz/up/a.txt")));
		assertEquals("second", read(new File(server, "rootbiz/up/b.txt")));
	}

	@Test
	public void downloadBringsBackEveryFileOfTheTransaction() throws Exception {
		upload("down", local("a.txt", "first"), local("b.txt", "second"));
		File saveDir = tmp.newFolder("in");

		assertEquals(0, client.wtpDownLoad(user, conn, downLoadConf("down", saveDir)));

		String[] saved = saveDir.list();
		// Sorted because File.list gives no guaranteed order.
		Arrays.sort(saved);
		assertArrayEquals(new String[] { "a.txt", "b.txt" }, saved);
		assertEquals("first", read(new File(saveDir, "a.txt")));
		assertEquals("second", read(new File(saveDir, "b.txt")));
	}

	@Test
	public void aFailedCallReportsItsErrorNumbers() throws Exception {
		// Called with no files, so it only fetches a configuration that can be reused for the
		// failing upload.
		WtpUpLoadConf conf = upload("missing");
		conf.setLocalFile(new File(tmp.getRoot(), "absent.txt").getPath());
		try {
			client.wtpUpLoad(user, conn, conf);
			fail("upload of a missing file succeeded");
		} catch (WtpException e) {
			assertEquals(2, e.getSysErrno());
			assertNotEquals(0, e.getWtpErrno());
			// The message format ":syserr:<n>,wtperrno:<m>" carries both numbers.
			assertTrue(e.toString(), e.toString().contains(":syserr:2,wtperrno:"));
		}
	}

	@Test
	public void transferRules() throws Exception {
		upload("rules", local("data.txt", "0123456789"));
		File saveDir = tmp.newFolder("rules");
		File saved = new File(saveDir, "data.txt");
		// The local copy holds only the first five of the server file's ten characters.
		Files.write(saved.toPath(), "01234".getBytes(StandardCharsets.UTF_8));

		WtpDownLoadConf conf = downLoadConf("rules", saveDir);
		conf.setOverWrite(false);
		// With overwrite off, the download is refused and the existing local file is left as it
		// was.
		refused(() -> client.wtpDownLoad(user, conn, conf));
		assertEquals("01234", read(saved));

		conf.setRetransFlag('Y');
		// Overwrite is still off, yet with the retransmission flag set to 'Y' the download goes
		// through and the file holds all ten characters.
		assertEquals(0, client.wtpDownLoad(user, conn, conf));
		assertEquals("0123456789", read(saved));

		// A configuration without a transaction id is refused, and so is a user without an id even
		// when a transaction id is given.
		refused(() -> client.getWtpUpLoadConf(user, conn, new WtpUpLoadConf()));
		refused(() -> client.getWtpDownLoadConf(user, conn, new WtpDownLoadConf()));
		WtpUpLoadConf noUser = new WtpUpLoadConf();
		noUser.setTransID("rules");
		refused(() -> client.getWtpUpLoadConf(new WtpUser(), conn, noUser));
	}

	/**
	 * Lets the lambdas throw the checked WtpException, which Runnable does not allow.
	 */
	private interface Call {
		int run() throws WtpException;
	}

	/**
	 * Passes only if the call throws WtpException with a nonzero WTP error number; a normal return
	 * fails the test.
	 */
	private static void refused(Call call) {
		try {
			call.run();
			fail("the call was not refused");
		} catch (WtpException e) {
			assertNotEquals(0, e.getWtpErrno());
		}
	}
}
