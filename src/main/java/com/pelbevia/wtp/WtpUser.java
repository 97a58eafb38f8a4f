package com.pelbevia.wtp;

/*******************************************************************************
 * <p>Logon information
 ********************************************************************************
 */

public class WtpUser {
	/** WTP user id */
	private String userId;
	/** WTP user password */
	private String userPasswd;
	/** WTP certificate type */
	private char certType;
	/** WTP certificate file */
	private String certFile;
	/** WTP certificate password */
	private String certPwd;
	/** WTP certificate list（CA listener）*/
	private String certList;
	/** WTP client log file path */
	private String logPath;
	
	/**
	 * Get WTP user id
	 * @return the userId
	 */
	public String getUserId() {
		// Unlike the config classes, every field here starts as null and certType starts as the
		// zero char until a setter is called.
		return userId;
	}
	/**
	 * Set WTP user id
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Get WTP user password
	 * @return the userPasswd
	 */
	public String getUserPasswd() {
		// The password is held as a plain String in memory for as long as this object is
		// reachable.
		return userPasswd;
	}
	/**
	 * Set WTP user password
	 * @param userPasswd the userPasswd to set
	 */
	public void setUserPasswd(String userPasswd) {
		this.userPasswd = userPasswd;
	}
	/**
	 * Get WTP certificate type    
	 * @return the certType
	 */
	public char getCertType() {
		// The setter accepts any char; no valid certificate types are defined in this class.
		return certType;
	}
	/**
	 * Set  WTP certificate type
	 * @param certType the certType to set
	 */
	public void setCertType(char certType) {
		this.certType = certType;
	}
	/**
	 * Get WTP certificate file
	 * @return the certFile
	 */
	public String getCertFile() {
		return certFile;
	}
	/**
	 * Set WTP certificate file
	 * @param certFile the certFile to set
	 */
	public void setCertFile(String certFile) {
		this.certFile = certFile;
	}
	/**
	 * Get WTP certificate password
	 * @return the certPwd
	 */
	public String getCertPwd() {
		// Like the user password, the certificate password is kept as a plain String with no
		// clearing.
		return certPwd;
	}
	/**
	 * Set WTP certificate password
	 * @param certPwd the certPwd to set
	 */
	public void setCertPwd(String certPwd) {
		this.certPwd = certPwd;
	}
	/**
	 * Get WTP certificate list（CA listener）
	 * @return the certList
	 */
	public String getCertList() {
		return certList;
	}
	/**
	 * Set  WTP certificate list（CA listener）
	 * @param certList the certList to set
	 */
	public void setCertList(String certList) {
		this.certList = certList;
	}
	/**
	 * Get WTP client log file path
	 * @return the logPath
	 */
	public String getLogPath() {
		// Stays null unless set; no default log path is chosen in Java code.
		return logPath;
	}
	/**
	 * Set WTP client log file path
	 * @param logPath the logPath to set
	 */
	public void setLogPath(String logPath) {
		this.logPath = logPath;
	}
	
	
}
