/*
 * Stand-in for the vendor's native WTP client library (jwtp_api) and the WTP server behind it,
 * so that WtpClient's native calls run here. The server's file area is the local directory
 * named by the environment variable WTP_SERVER_DIR; a transaction's files live in
 * <appID>/<transaction id> under it.
 */
#include <jni.h>
#include <errno.h>
#include <glob.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

/* The stand-in's WTP error numbers, one per kind of failure. */
#define WTP_ERR_SERVER  9001 /* WTP_SERVER_DIR is not set */
#define WTP_ERR_LOGON   9002 /* the user has no userId */
#define WTP_ERR_TRANS   9003 /* empty transaction id */
#define WTP_ERR_IO      9004 /* a file could not be read or written */
#define WTP_ERR_NOMATCH 9005 /* no server file matches */
#define WTP_ERR_EXISTS  9006 /* the local file exists and overWrite is false */

/* Throws WtpException with its two error numbers set; returns the native calls' failure value. */
static int fail(JNIEnv *env, int wtpno, int sysno, const char *what)
{
    char msg[PATH_MAX + 128];
    jclass cls = (*env)->FindClass(env, "com/pelbevia/wtp/WtpException");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    jobject ex;

    snprintf(msg, sizeof msg, "%s%s%s", what, sysno ? ": " : "", sysno ? strerror(sysno) : "");
    ex = (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, msg));
    (*env)->SetIntField(env, ex, (*env)->GetFieldID(env, cls, "wtpExpno", "I"), wtpno);
    (*env)->SetIntField(env, ex, (*env)->GetFieldID(env, cls, "sysExpno", "I"), sysno);
    (*env)->Throw(env, ex);
    return -1;
}

static jfieldID fieldId(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, sig);
}

/* Copies the String field name of obj into buf (PATH_MAX bytes); null reads as "". */
static void getString(JNIEnv *env, jobject obj, const char *name, char *buf)
{
    jstring s = obj ? (*env)->GetObjectField(env, obj, fieldId(env, obj, name, "Ljava/lang/String;")) : NULL;
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;

    snprintf(buf, PATH_MAX, "%s", c ? c : "");
    if (c)
        (*env)->ReleaseStringUTFChars(env, s, c);
}

static void setString(JNIEnv *env, jobject obj, const char *name, const char *value)
{
    (*env)->SetObjectField(env, obj, fieldId(env, obj, name, "Ljava/lang/String;"), (*env)->NewStringUTF(env, value));
}

static const char *baseName(const char *path)
{
    const char *slash = strrchr(path, '/');
    return slash ? slash + 1 : path;
}

/* Logs the user on; returns the server area, or NULL after throwing. */
static const char *logon(JNIEnv *env, jobject user)
{
    const char *root = getenv("WTP_SERVER_DIR");
    char userId[PATH_MAX];

    if (!root || !*root) {
        fail(env, WTP_ERR_SERVER, 0, "WTP_SERVER_DIR is not set");
        return NULL;
    }
    getString(env, user, "userId", userId);
    if (!*userId) {
        fail(env, WTP_ERR_LOGON, 0, "logon refused: no userId");
        return NULL;
    }
    return root;
}

/* Reads the transaction id from field transField and writes <appID>/<transaction id> to buf. */
static int transaction(JNIEnv *env, jobject conf, const char *transField, char *buf)
{
    char appID[PATH_MAX], trans[PATH_MAX];

    getString(env, conf, "appID", appID);
    getString(env, conf, transField, trans);
    if (!*trans)
        return fail(env, WTP_ERR_TRANS, 0, "empty transaction id");
    snprintf(buf, PATH_MAX, "%s/%s", appID, trans);
    return 0;
}

/* Copies from into to; with resume, where to exists only the bytes of from past its length are appended. */
static int transfer(JNIEnv *env, const char *from, const char *to, int resume)
{
    struct stat st;
    long skip = resume && stat(to, &st) == 0 ? (long) st.st_size : 0;
    FILE *in = fopen(from, "rb"), *out;
    char buf[8192];
    size_t n;
    int err = 0;

    if (!in)
        return fail(env, WTP_ERR_IO, errno, from);
    if (fseek(in, skip, SEEK_SET) != 0 || !(out = fopen(to, skip ? "ab" : "wb"))) {
        err = errno;
        fclose(in);
        return fail(env, WTP_ERR_IO, err, to);
    }
    while ((n = fread(buf, 1, sizeof buf, in)) > 0 && fwrite(buf, 1, n, out) == n)
        ;
    if (ferror(in) || ferror(out))
        err = errno ? errno : EIO;
    if (fclose(out) != 0 && !err)
        err = errno;
    fclose(in);
    return err ? fail(env, WTP_ERR_IO, err, to) : 0;
}

JNIEXPORT jint JNICALL Java_com_pelbevia_wtp_WtpClient_getWtpUpLoadConf(JNIEnv *env, jobject self, jobject user, jobject conn, jobject conf)
{
    const char *root = logon(env, user);
    char dir[PATH_MAX], path[PATH_MAX];
    char *p;

    if (!root || transaction(env, conf, "transferID", dir) != 0)
        return -1;
    snprintf(path, sizeof path, "%s/%s", root, dir);
    for (p = path + 1;; p++) {
        if (*p != '/' && *p)
            continue;
        char end = *p;
        *p = '\0';
        if (mkdir(path, 0777) != 0 && errno != EEXIST)
            return fail(env, WTP_ERR_IO, errno, path);
        if (!(*p = end))
            break;
    }
    setString(env, conf, "destDir", dir);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pelbevia_wtp_WtpClient_wtpUpLoad(JNIEnv *env, jobject self, jobject user, jobject conn, jobject conf)
{
    const char *root = logon(env, user);
    char localFile[PATH_MAX], destDir[PATH_MAX], destFileName[PATH_MAX], path[3 * PATH_MAX];
    jchar retransFlag;

    if (!root)
        return -1;
    getString(env, conf, "localFile", localFile);
    getString(env, conf, "destDir", destDir);
    getString(env, conf, "destFileName", destFileName);
    retransFlag = (*env)->GetCharField(env, conf, fieldId(env, conf, "retransFlag", "C"));
    snprintf(path, sizeof path, "%s/%s/%s", root, destDir, *destFileName ? destFileName : baseName(localFile));
    return transfer(env, localFile, path, retransFlag == 'Y');
}

JNIEXPORT jint JNICALL Java_com_pelbevia_wtp_WtpClient_getWtpDownLoadConf(JNIEnv *env, jobject self, jobject user, jobject conn, jobject conf)
{
    const char *root = logon(env, user);
    char dir[PATH_MAX], pattern[PATH_MAX + 2];

    if (!root || transaction(env, conf, "transID", dir) != 0)
        return -1;
    snprintf(pattern, sizeof pattern, "%s/*", dir);
    setString(env, conf, "downLoadFileName", pattern);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pelbevia_wtp_WtpClient_wtpDownLoad(JNIEnv *env, jobject self, jobject user, jobject conn, jobject conf)
{
    const char *root = logon(env, user);
    char name[PATH_MAX], saveFileName[PATH_MAX], fileSaveDir[PATH_MAX], pattern[2 * PATH_MAX], local[2 * PATH_MAX];
    jchar retransFlag;
    jboolean overWrite;
    struct stat st;
    glob_t found;
    size_t i;
    int rc;

    if (!root)
        return -1;
    getString(env, conf, "downLoadFileName", name);
    getString(env, conf, "saveFileName", saveFileName);
    getString(env, conf, "fileSaveDir", fileSaveDir);
    retransFlag = (*env)->GetCharField(env, conf, fieldId(env, conf, "retransFlag", "C"));
    overWrite = (*env)->GetBooleanField(env, conf, fieldId(env, conf, "overWrite", "Z"));
    snprintf(pattern, sizeof pattern, "%s/%s", root, name);
    rc = glob(pattern, 0, NULL, &found);
    if (rc == GLOB_NOMATCH)
        return fail(env, WTP_ERR_NOMATCH, 0, name);
    if (rc != 0)
        return fail(env, WTP_ERR_IO, errno, name);
    for (i = 0, rc = 0; i < found.gl_pathc && rc == 0; i++) {
        snprintf(local, sizeof local, "%s%s%s", fileSaveDir, *fileSaveDir ? "/" : "",
                 *saveFileName ? saveFileName : baseName(found.gl_pathv[i]));
        if (retransFlag != 'Y' && !overWrite && stat(local, &st) == 0)
            rc = fail(env, WTP_ERR_EXISTS, 0, local);
        else
            rc = transfer(env, found.gl_pathv[i], local, retransFlag == 'Y');
    }
    globfree(&found);
    return rc;
}
