/*
 * Gives two process-level helpers through one lazily created shared instance. The first reads a
 * system property by reflection on android.os.SystemProperties. The second runs a shell command
 * through a spawned sh process and collects its standard output. Both return null instead of
 * throwing when anything fails, so callers must treat null as unavailable.
 */
package common.app.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CommandUtil {

    private CommandUtil() {
    }


    /**
     * The holder class is initialized on the first call, and JVM class initialization makes that
     * creation thread-safe.
     */
    public static final CommandUtil getSingleInstance() {
        return SingletonHolder.INSTANCE;
    }


    private static class SingletonHolder {
        private static final CommandUtil INSTANCE = new CommandUtil();
    }


    /**
     * Any Throwable, such as a missing class or method or a failed invoke, is swallowed and gives
     * null.
     */
    public String getProperty(String key) {
        String result = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method getMethod = cls.getMethod("get", new Class<?>[]{String.class});
            // The receiver is null because get is a static method.
            Object object = getMethod.invoke(null, new Object[]{key});
            if (object != null) {
                result = (String) object;
            }
        } catch (Throwable e) {
        }
        return result;
    }


    /**
     * Sends the command and a newline to sh's standard input and returns only standard output; an
     * exception, including an interrupted waitFor, gives null.
     */
    public String exec(String command) {
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            bufferedOutputStream.write(command.getBytes());
            bufferedOutputStream.write('\n');
            bufferedOutputStream.flush();
            // Closing standard input ends sh's input, so it exits after running the command
            // instead of waiting for more lines.
            bufferedOutputStream.close();
            // Output is read before waiting for the process to exit, so a full pipe buffer
            // cannot keep the process from finishing.
            String output = getStrFromBufferInputSteam(bufferedInputStream);
            process.waitFor();
            return output;
        } catch (Exception e) {
            // 执行失败时返回 null
        } finally {
            // The finally block also runs on success, after the return value is already fixed, so
            // it only releases resources.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != process) {
                // Kills the process if an exception left it running.
                process.destroy();
            }
        }
        return null;
    }

    /**
     * Reads until the end of the stream is reached.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream) {
        // A null stream gives an empty string rather than null.
        if (null == bufferedInputStream) {
            return "";
        }
        int BUFFER_SIZE = 512;
        byte[] buffer = new byte[BUFFER_SIZE];
        StringBuilder result = new StringBuilder();
        try {
            while (true) {
                // read returns -1 at end of stream, which ends the loop; each chunk is decoded
                // with the platform default charset.
                int read = bufferedInputStream.read(buffer);
                if (read > 0) {
                    result.append(new String(buffer, 0, read));
                }
                if (read < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            // On a read error, the text gathered so far is still returned.
            e.printStackTrace();
        }
        return result.toString();
    }
}
