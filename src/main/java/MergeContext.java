import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * This class contains readers, inputStreams, OutputStream, File and String, used for merging of files.
 */

public final class MergeContext{
	
	/**
	 * Package-private state for merging: one output and one buffered input for each part.
	 */
	BufferedOutputStream outputStream;
    
    BufferedInputStream[] inputStreams;
    
    BufferedReader reader;
    BufferedReader secondReader;
    
    /**
     * Unlike SplitContext, listDir is left null until it is set.
     */
    int partIndex;
    
    File destDir;
    
    String listDir;
    
    public MergeContext() {
    }

    /*This method closes InputStream safely*/
    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                // ignore it intentionally.
            }
        }
    }

    /*This method closes OutputStream safely*/
    public static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
            	out.close();
            } catch (Exception e) {
                // ignore it intentionally.
            }
        }
    }

    /*This method closes Reader safely*/
    public static void closeQuietly(Reader reader) {
        if (reader != null) {
            try {
            	reader.close();
            } catch (Exception e) {
                // ignore it intentionally.
            }
        }
    }
}
