/*
 * Receives compressed image paths, either as a batch array or as a single path.
 */
package common.app.utils;

public interface TinyCallBack {
    void OnSuccess(String[] outfile);

    void OnSuccess(String outfile);
}
