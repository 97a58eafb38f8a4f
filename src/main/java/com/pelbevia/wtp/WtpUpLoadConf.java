package com.pelbevia.wtp;

/*******************************************************************************
 * <p>File Description information
 ********************************************************************************
 */
public class WtpUpLoadConf {

	/** Upload File Server file name, supports file permutative expressions */
	String upLoadFileName = "";

	/** Local file name , in Unix / Linux / Windows respectively */
	String localFile = "";
	/**The file name at Server */
	String destFileName = "";

	/** Resume transmission flag,values are {Y,N} */
	char retransFlag = '\0';

	/** Upload file server directory */
	String destDir = "";
	/** WTP application id, please check WTP API documents */
	String appID = "rootbiz";
	/** WTP Transaction id, please check WTP API documents */
	String transferID = "";

	/**
	 * get upload file server file name, supports file permutative expressions
	 * 
	 * @return
	 */
	public String getUpLoadFileName() {
		// String fields default to empty strings rather than null, so the getters return "" until
		// a setter is called.
		return upLoadFileName;
	}

	/**
	 * set upload file server file name
	 * 
	 * @param upLoadFileName
	 */
	public void setUpLoadFileName(String upLoadFileName) {
		this.upLoadFileName = upLoadFileName;
	}

	/**
	 * Get Resume transmission flag
	 * 
	 * @return
	 */
	public char getRetransFlag() {
		// Defaults to the zero char, outside the documented Y and N values, and the setter accepts
		// any char.
		return retransFlag;
	}

	/**
	 * set Resume transmission flag
	 * 
	 * @param retransFlag
	 */
	public void setRetransFlag(char retransFlag) {
		this.retransFlag = retransFlag;
	}

	/**
	 * Get upload file server directory
	 * 
	 * @return
	 */
	public String getDestDir() {
		return destDir;
	}

	/**
	 * Set upload file server directory
	 * 
	 * @param destDir
	 */
	public void setDestDir(String destDir) {
		this.destDir = destDir;
	}

	/**
	 * Get WTP application id, please check WTP API documents
	 * 
	 * @return
	 */
	public String getAppID() {
		// Defaults to "rootbiz" when no application id is set.
		return appID;
	}

	/**
	 * Set WTP application id, please check WTP API documents
	 * 
	 * @param appID
	 */
	public void setAppID(String appID) {
		this.appID = appID;
	}

	/**
	 * get WTP Transaction id, please check WTP API documents
	 * 
	 * @return
	 */
	public String getTransID() {
		// The getter and setter are named TransID while the field is transferID, matching the
		// naming used by the download class.
		return transferID;
	}

	/**
	 * Set WTP Transaction id, please check WTP API documents
	 * 
	 * @param transferID
	 */
	public void setTransID(String transferID) {
		this.transferID = transferID;
	}

	/**
	 * The local source file name, given as a Unix/Linux/Windows path.
	 */
	public String getLocalFile() {
		return localFile;
	}

	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}

	/**
	 * The file name to store on the server; the server directory is held separately in destDir.
	 */
	public String getDestFileName() {
		return destFileName;
	}

	public void setDestFileName(String destFileName) {
		this.destFileName = destFileName;
	}

}
