package com.pelbevia.wtp;

/*******************************************************************************
* <p>A class of file processing interface to provide file download and upload function
********************************************************************************
*/
public class WtpClient
{
    /**
     * Every construction loads the native library, so each instance pays for the call; a missing
     * library makes the constructor throw before any native method can be reached.
     */
    public WtpClient()
    {
        // The JVM resolves "jwtp_api" to a platform file name, such as libjwtp_api.so on Linux or
        // jwtp_api.dll on Windows, searched on java.library.path.
        System.loadLibrary("jwtp_api");
    }
    /**
     * get file download configuratiion
     * @param wtpUser          Logon user object
     * @param wtpConn          Server  connection object
     * @param downLoadConf     file download configuratiion
     * @return                 0-Success,otherwise failed
     * @throws                 WtpException
     */
    public native int getWtpDownLoadConf (WtpUser wtpUser,WtpConn wtpConn,WtpDownLoadConf downLoadConf) throws WtpException;
     /**
     * get file upload configuration
     * @param wtpUser          Logon user object
     * @param wtpConn          Server connection object
     * @param upLoadConf       File upload configuration
     * @return                 0-Success,otherwise failed
     * @throws                 WtpException
     */
    public native int getWtpUpLoadConf (WtpUser wtpUser,WtpConn wtpConn,WtpUpLoadConf upLoadConf) throws WtpException;
     /**
     * upload file interface
     * @param wtpUser          Logon user object
     * @param wtpConn          Server connection object
     * @param upLoadConf       File upload configuration
     * @return                 0-Success,otherwise failed
     * @throws                 WtpException
     */
    public native int wtpUpLoad(WtpUser wtpUser,WtpConn wtpConn,WtpUpLoadConf upLoadConf) throws WtpException;
    /**
     * download file interface
     * @param wtpUser          Logon user object
     * @param wtpConn          Server connection object
     * @param downLoadConf     File download configuration
     * @return                 0-Success,otherwise failed
     * @throws                 WtpException
     */
    public native int wtpDownLoad(WtpUser wtpUser,WtpConn wtpConn,WtpDownLoadConf downLoadConf) throws WtpException;
}
