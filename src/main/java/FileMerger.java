/*
 * Runs on its own thread to rebuild one file from split parts named, one per line, in a list file.
 * The output goes to the list's path minus its six-character suffix, or into outputDir when one is
 * given. The list is read twice: a first pass sums the part sizes for the percentages, and a
 * second streams each part in list order into the single output. Progress, status and the start
 * button are reported to the MergePanel listener, so the listener constructor and setPaths must
 * both be used before start. Streams live in a shared MergeContext so the finally block can close
 * whatever is still open after success or failure.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public final class FileMerger extends Thread {
	private String sourceListPath, outputDir;
	private MergePanel listener;
	private MergeContext ctx=new MergeContext();
	
	public FileMerger(MergePanel listener){
		this.listener=listener;
	}
	
	public FileMerger(){}
	
	public final void setPaths(final String listPath,final String destDir){
		sourceListPath=listPath;
		outputDir=destDir;
	}
	
	public final void run(){
		
		byte[] buff = new byte[4096];
        // sepchar is set only for Windows, Linux/Unix and Mac names in os.name.
        String path = null, osname, sepchar = null;
        osname = System.getProperty("os.name");
        osname = osname.toLowerCase();
        if (osname.indexOf("win") >= 0) {
            sepchar = "\\";//windows
        }else if(osname.indexOf("nux") >= 0 || osname.indexOf("nix") >= 0||osname.indexOf("mac") >= 0){
        	sepchar="/";//nix based systems
        }
        
        try{
        	
        // The list may hold at most 5000 non-empty entries, the length of this array and of the
        // files and filesizes arrays below.
        ctx.inputStreams=new BufferedInputStream[5000];
  
        ctx.reader = new BufferedReader(new FileReader(sourceListPath));
        // Part names in the list are resolved relative to the list file's own folder.
        ctx.listDir=new File(sourceListPath).getParentFile().getAbsolutePath();
		
        // Drops the last six characters, so "/d/a.zip.merge" becomes "/d/a.zip".
        path =sourceListPath.substring(0, sourceListPath.length()-6);
		if(outputDir!=null){
			
			  ctx.destDir = new File(outputDir);
	          ctx.destDir.mkdir();
	          // Keeps only the base name, so the output becomes outputDir plus separator plus
	          // "a.zip".
	          path=outputDir + sepchar + new File(path).getName();
			
		}
		
		
        ctx.outputStream = new BufferedOutputStream (new FileOutputStream(path));
		ctx.partIndex=0;
        int read = 0;
		long partread=0,net=0,netsize=0;
        
        String name=null;
        File[] files=new File[ctx.inputStreams.length];
        long[] filesizes=new long[ctx.inputStreams.length];
        
        // The first pass over the list only gathers part sizes and their total for the progress
        // bars. ctx.reader, opened above, does the copying.
        ctx.secondReader=new BufferedReader(new FileReader(sourceListPath));
        String temp=ctx.secondReader.readLine();
        int count=0;
        while(temp!=null){
        	// Blank lines are skipped in both passes, so count here and partIndex below refer to
        	// the same entries and filesizes[partIndex] matches the part being copied.
        	if(!temp.equals("")){
        	System.out.println( temp + " read merge " );
        	files[count]=new File(ctx.listDir+sepchar+temp);
        	filesizes[count]=files[count].length();
        	
        	netsize+=filesizes[count];
        	count++;
        	}
            temp=ctx.secondReader.readLine();
            
        	}
        ctx.secondReader.close();
        
        listener.setFileMergeMax(100);
    	listener.setTotalMergeMax(100);
    	listener.stopFileMergeIndeterminate();
    	listener.stopTotalMergeIndeterminate();
        
        name=ctx.reader.readLine();
		while(name!=null ){
			
			if(!name.equals("")){
			ctx.inputStreams[ctx.partIndex]=new BufferedInputStream(new FileInputStream(ctx.listDir+sepchar+name));
		
            // Copies in chunks of up to 4096 bytes until read returns -1 at the end of the current
            // part.
            do {
            if ((read = ctx.inputStreams[ctx.partIndex].read(buff)) != -1) {
                ctx.outputStream.write(buff, 0, read);
                partread+=read;
                net+=read;
                // Fraction of the current part copied so far; for example, 2048 of 8192 bytes
                // gives 25 percent.
                double progvalue=(double)(partread)/(filesizes[ctx.partIndex]);
    			listener.setFileMergeText("Progress of Individual file: "+(ctx.partIndex+1)+"/"+ count +" " + (int)(progvalue*100) + "%");
    			listener.setFileMergeProgress( (int)(progvalue*100) );
    			
    			double netprogvalue=(double)(net)/(netsize);
    			listener.setTotalMergeText("Total Progress of Merging: " + (int)(netprogvalue*100) + "%");
    			listener.setTotalMergeProgress( (int)(netprogvalue*100) );
            }
			// Flushes after every chunk, so the output file grows steadily while the merge is
			// running.
			ctx.outputStream.flush();
            } while (read != -1);
			
            ctx.inputStreams[ctx.partIndex].close();
            // Resets the per-part count so the next part's percentage starts at zero; net keeps
            // counting across parts.
            partread=0;
			ctx.partIndex++;
			}
			name=ctx.reader.readLine();
		}
        	
            ctx.reader.close();
           
           ctx.outputStream.close();
          listener.setStatus("Status:Merging Completed");
          listener.enableStartButton();
          listener.stopFileMergeIndeterminate();
       	  listener.setFileMergeProgress(100);
       	  listener.stopTotalMergeIndeterminate();
       	  listener.setTotalMergeProgress(100);
           
        }
        catch (IOException e) {
        	listener.setStatus("Status:Merging Failed");
        	listener.enableStartButton();
        	listener.stopFileMergeIndeterminate();
        	listener.stopTotalMergeIndeterminate();
        }
		finally{
        	try{	
        		// partIndex points at the part that was being copied if an exception occurred, so
        		// that stream is the one closed here.
        		MergeContext.closeQuietly(ctx.inputStreams[ctx.partIndex]);
        		MergeContext.closeQuietly(ctx.outputStream);
        		MergeContext.closeQuietly(ctx.reader);
        	}catch(Exception ex){
        	}
        }
	}
}
