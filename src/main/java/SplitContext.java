import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * This class contains readers, Writers, inputStreams, OutputStreams and String, used for splitting of files.
 */

public final class SplitContext{
	
    /**
     * Package-private fields shared with the split code; there is one output stream slot for each
     * part.
     */
    BufferedOutputStream[] outputStreams;
    
    BufferedInputStream inputStream;
    
    FileWriter mergeWriter;
    FileWriter batWriter;
    FileWriter shWriter;
    
    BufferedWriter mergeBuffer;
    BufferedWriter batBuffer;
    BufferedWriter shBuffer;
    
    PrintWriter mergePrinter;
    PrintWriter batPrinter;
    PrintWriter shPrinter;
    
    /**
     * Starts empty rather than null, so it can be concatenated without a null check.
     */
    String prefix;
    
    int partno;
    
    public SplitContext() {
    	this.prefix = "";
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

    /*This method closes Writer safely*/
    public static void closeQuietly(Writer writer) {
        if (writer != null) {
            try {
            	writer.close();
            } catch (Exception e) {
                // ignore it intentionally.
            }
        }
    }
}
