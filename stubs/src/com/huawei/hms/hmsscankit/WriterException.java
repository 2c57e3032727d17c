// Stand-in for the Huawei Scan Kit's WriterException (not served by Maven Central): a code image
// could not be made.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
