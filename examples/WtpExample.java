/*
 * Uploads one local file under a transaction id, then downloads every file of that transaction
 * into a directory, printing what each client call returns. One user and one connection serve both
 * transfers, and each transfer takes the same order of calls: fill the configuration with the
 * matching get call, set the local file or save directory, then transfer.
 */
import com.pelbevia.wtp.WtpClient;
import com.pelbevia.wtp.WtpConn;
import com.pelbevia.wtp.WtpDownLoadConf;
import com.pelbevia.wtp.WtpUpLoadConf;
import com.pelbevia.wtp.WtpUser;

/*******************************************************************************
 * <p>Example: uploads a file under a transaction id, then downloads that transaction's files.
 * Usage: WtpExample localFile transID saveDir
 ********************************************************************************
 */
public class WtpExample {
	/**
	 * Needs three arguments: the local file, the transaction id and the save directory; with
	 * fewer, reading args fails with ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) throws Exception {
		WtpClient client = new WtpClient();
		WtpUser user = new WtpUser();
		user.setUserId("example");
		WtpConn conn = new WtpConn();

		WtpUpLoadConf up = new WtpUpLoadConf();
		up.setTransID(args[1]);
		// The destination directory is printed after the configuration call returns, so it shows
		// what that call left in the configuration.
		System.out.println("getWtpUpLoadConf: " + client.getWtpUpLoadConf(user, conn, up) + ", destDir " + up.getDestDir());
		up.setLocalFile(args[0]);
		System.out.println("wtpUpLoad " + args[0] + ": " + client.wtpUpLoad(user, conn, up));

		WtpDownLoadConf down = new WtpDownLoadConf();
		down.setTransID(args[1]);
		// The file names are read only after the download configuration call, and the save
		// directory is set after it.
		System.out.println("getWtpDownLoadConf: " + client.getWtpDownLoadConf(user, conn, down) + ", files " + down.getDownLoadFileName());
		down.setFileSaveDir(args[2]);
		System.out.println("wtpDownLoad into " + args[2] + ": " + client.wtpDownLoad(user, conn, down));
	}
}
