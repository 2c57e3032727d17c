/*
 * Builds a text summary of a throwable: its toString, then the file, method and line of each stack
 * frame whose class name contains a fixed package fragment.
 */
package common.app.utils;

public class ExceptionUtils {
    public static String getTargetStackTraceElement(Throwable exp) {
        StackTraceElement[] targetClassElements = exp.getStackTrace();
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("exMsg:\t");
        stringBuffer.append(exp);

        for (StackTraceElement ste : targetClassElements) {
            // Frames from other packages are skipped, so with no match only the exMsg part is
            // returned; the value under className is the source file name.
            if (ste.getClassName().contains("com.zskj.app")) {
                stringBuffer.append("className:\t");
                stringBuffer.append(ste.getFileName());

                stringBuffer.append("\nmethodName:\t");
                stringBuffer.append(ste.getMethodName());

                stringBuffer.append("\nlineNumber:\t");
                stringBuffer.append(ste.getLineNumber());
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }
}
