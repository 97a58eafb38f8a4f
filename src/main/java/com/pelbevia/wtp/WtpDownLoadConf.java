package com.pelbevia.wtp;

/*******************************************************************************
 * <p>File download configuration
 ********************************************************************************
 */
public class WtpDownLoadConf {
	/** Download file server file name ,supports file permutation expression*/
	String downLoadFileName = "";
	/** Saved name of local file ,respectively in Unix/Linux/Windows systems */
	String saveFileName = "";
	/** Resume transmission flag, values are {Y, N} */
	char retransFlag = '\0';
	/** Whether cover ,values are { true,false } */
	boolean overWrite = true;
	/** Local file saving path , respectively in Unix/Linux/Windows systems */
	String fileSaveDir = "";
	/** WTP application id, please check WTP docking documents */
	String appID = "rootbiz";
	/** WTP Transaction id, please check WTP docking documents */
	String transID = "";
	/**
	 * get WTP Transaction id
	 * @return
	 */
	public String getTransID() {
		// This getter and its setter use the field transID, while the upload class stores the same
		// value in a field named transferID.
		return transID;
	}
	/**
	 * Set WTP Transaction id
	 * @param transID
	 */
	public void setTransID(String transID) {
		this.transID = transID;
	}
	/**
	 * Get download file server file name
	 * @return
	 */
	public String getDownLoadFileName() {
		// Because the name may be a permutation expression, one call may match more than one
		// server file.
		return downLoadFileName;
	}
	/**
	 * Set download file server file name ,supports file permutation expression
	 * @param downLoadFileName
	 */
	public void setDownLoadFileName(String downLoadFileName) {
		this.downLoadFileName = downLoadFileName;
	}
	/**
	 * Get local saved file name
	 * @return
	 */
	public String getSaveFileName() {
		return saveFileName;
	}
	/**
	 * Set local saved file name, respectively in Unix/Linux/Windows systems
	 * @param saveFileName
	 */
	public void setSaveFileName(String saveFileName) {
		this.saveFileName = saveFileName;
	}
	/**
	 * Get Resume transmission flag
	 * @return
	 */
	public char getRetransFlag() {
		// Defaults to the zero char, which is neither of the documented values Y and N, so callers
		// should set it before a download.
		return retransFlag;
	}
	/**
	 * Set Resume transmission flag, values are {Y, N}
	 * @param retransFlag
	 */
	public void setRetransFlag(char retransFlag) {
		// Any char is accepted here; nothing in this class restricts the value to Y or N.
		this.retransFlag = retransFlag;
	}
	/**
	 * Get whether cover, values are { true,false }
	 * @return
	 */
	public boolean getOverWrite() {
		// Defaults to true, so an existing local file is covered unless this is set to false.
		return overWrite;
	}
	/**
	 * Set Whether cover, values are { true,false }
	 * @param overWrite
	 */
	public void setOverWrite(boolean overWrite) {
		this.overWrite = overWrite;
	}
	/**
	 * Get local file saving path
	 * @return
	 */
	public String getFileSaveDir() {
		return fileSaveDir;
	}
	/**
	 * Set local file saving path , respectively in Unix/Linux/Windows systems
	 * @param fileSaveDir
	 */
	public void setFileSaveDir(String fileSaveDir) {
		// Paths are passed as given, without any check or normalisation for the Unix/Linux/Windows
		// separator.
		this.fileSaveDir = fileSaveDir;
	}
	/**
	 * Get WTP application ID
	 * @return
	 */
	public String getAppID() {
		// Defaults to "rootbiz" when no application id is set; the transaction id defaults to an
		// empty string.
		return appID;
	}
	/**
	 * Set WTP application id, please check WTP docking documents
	 * @param appID
	 */
	public void setAppID(String appID) {
		this.appID = appID;
	}
}
