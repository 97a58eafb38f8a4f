/*
 * Carries a failure reason as a JMS exception, while keeping its own error string that can be
 * replaced later, and reports that string with the system and WTP error numbers in toString.
 */
package com.pelbevia.wtp;

import javax.jms.JMSException;

/*******************************************************************************
 * <p>WTP异常类
 ********************************************************************************
 */
public final class WtpException extends JMSException {
	private int wtpExpno;
	private int sysExpno;
	private String errstr;

	public WtpException(String reason) {
		super(reason);
		errstr = reason;
	}

	public int getWtpErrno() {
		return wtpExpno;
	}

	public int getSysErrno() {
		return sysExpno;
	}

	public String getErrstr() {
		return errstr;
	}

	public void setErrstr(String errstr) {
		this.errstr = errstr;
	}

	/**
	 * Output is the JMSException text followed by ":syserr:<sys>,wtperrno:<wtp>:<errstr>"; errstr
	 * starts equal to the reason, but after setErrstr it can differ from the message.
	 */
	public String toString() {

		StringBuffer sb = new StringBuffer();

		sb.append(super.toString());
		sb.append(":syserr:");
		sb.append(sysExpno);
		sb.append(",wtperrno:");
		sb.append(wtpExpno);
		sb.append(":");
		sb.append(errstr);
		return sb.toString();
	}
}
