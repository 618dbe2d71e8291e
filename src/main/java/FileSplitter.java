/*
 * Runs on its own thread to cut one file into numbered parts of a chosen size, reading the source
 * once and writing each part as name.N.split next to the source or in a given directory. Alongside
 * the parts it writes three ways to reassemble them: a .merge list with one part name per line
 * (the format FileMerger reads), a Windows batch copy command and a bash cat script. Progress,
 * status and the start button go to the SplitPanel listener, and setParameters must be called
 * before start. Open streams are kept in a SplitContext so the finally block can close them
 * whatever the outcome.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class FileSplitter extends Thread {
	
	private String filePath,outputDir,sizeValue,sizeUnit; 
	private SplitPanel listener;
	private SplitContext ctx;
	
	public FileSplitter(SplitPanel listener){
		ctx=new SplitContext();
		this.listener=listener;
	}
	
	public FileSplitter(){
		ctx=new SplitContext();
	}
	
	public final void setParameters(final String inFilePath,final String outFilesPath,
			final String sizeValue,final String unit){
		this.filePath=inFilePath;
		this.outputDir=outFilesPath;
		this.sizeValue=sizeValue;
		this.sizeUnit=unit;
	}
	
	public final void run(){
		
		byte[] buff = new byte[4096];
        
        String path = null, osname;
        osname = System.getProperty("os.name");
        osname = osname.toLowerCase();
        long remaining =0;
        
        try{
        	
        ctx.inputStream = new BufferedInputStream(new FileInputStream(filePath));
        String name = new File(filePath).getName();
        long fileLength = new File(filePath).length();
        new File(filePath).getParentFile().getAbsolutePath();
        long size = Long.parseLong(sizeValue);
        // Each shift by 10 multiplies by 1024, so "Mega Bytes" with 5 gives 5 << 20 = 5242880
        // bytes. Any other unit leaves size as a plain byte count.
        if (  sizeUnit.equalsIgnoreCase( "Giga Bytes" ) ) { size = (size << 10 << 10 << 10 );}
        if (  sizeUnit.equalsIgnoreCase( "Mega Bytes" ) ) { size = (size << 10 << 10 );}
        if (  sizeUnit.equalsIgnoreCase( "Kilo Bytes" ) ) { size = (size << 10) ;}
         
       
        
        // For example, a 12 MiB file with 5 MiB parts gives 2 full parts plus a 2 MiB remainder,
        // so 3 parts. A size of zero throws ArithmeticException here, which the catch reports as a
        // failed split.
        int parts = (int)(fileLength / size);
        if ((fileLength % size) != 0) {  remaining = (fileLength % size) ; parts++; }
       
        ctx.outputStreams=new BufferedOutputStream[parts];
        
        
        int read = 0;
        long partread=0,net=0;
        // An empty outputDir writes the parts and scripts next to the source file.
        if(!outputDir.equals("")){
        	 new File(outputDir).mkdir();
             if (osname.indexOf("win") >= 0) {
                 path = outputDir + "\\" + name;//windows
             }else if(osname.indexOf("nux") >= 0 || osname.indexOf("nix") >= 0||osname.indexOf("mac") >= 0){
            	 path = outputDir+"/" + name;//nix based systems
             }
        	
        }else{
        	path=filePath;
        }
        // path serves as the prefix for every output, so "a.zip" produces "a.zip.merge",
        // "a.zip.bat", "a.zip.sh" and "a.zip.N.split".
        ctx.mergeWriter=new FileWriter(path+"."+"merge");
        ctx.mergeBuffer=new BufferedWriter(ctx.mergeWriter);
        ctx.mergePrinter=new PrintWriter(ctx.mergeBuffer,true);
        
        
        ctx.batWriter=new FileWriter(path+"."+"bat");
        ctx.batBuffer=new BufferedWriter(ctx.batWriter);
        ctx.batPrinter=new PrintWriter(ctx.batBuffer,true);
        // Batch form is copy /B with the parts joined by "+", then /B and the target name, which
        // is appended after the loop.
        ctx.batPrinter.print("copy /B ");
        
        ctx.shWriter=new FileWriter(path+"."+"sh");
        ctx.shBuffer=new BufferedWriter(ctx.shWriter);
        ctx.shPrinter=new PrintWriter(ctx.shBuffer,true);
        // Shell counterpart of the batch file: cat of the parts in order, redirected to the
        // original name. Names are single-quoted, so the shell expands nothing in them.
        ctx.shPrinter.println("#!/bin/bash");
        ctx.shPrinter.print("cat ");
        
        
        
        ctx.partno=0;
		while(ctx.partno <parts){
			ctx.outputStreams[ctx.partno]=new BufferedOutputStream(new FileOutputStream(path + "." + ctx.partno + ".split"));
			
			listener.setFileProgressMax(100);
	    	listener.setTotalProgressMax(100);
	    	listener.stopFileProgressIndeterminate();
	    	listener.stopTotalProgressIndeterminate();
			
	    	// Only the last part shrinks, and only when the length does not divide evenly; it then
	    	// takes the remainder as its target size.
	    	if((ctx.partno==parts-1)&&((fileLength % size) != 0)){
	    		size=remaining;
	    	}
			while (true) {
								
                // never read past the end of the current part
                read = ctx.inputStream.read(buff, 0, (int)Math.min(buff.length, size-partread));
                // Capping the request at size minus partread means a part never takes bytes that
                // belong to the next one; for example, with 1000 bytes left only 1000 are read.
                if (read != -1) {
                    ctx.outputStreams[ctx.partno].write(buff, 0, read);
                    partread+=read;
                    net+=read;
    
                }
                
                // This is the current part's fraction against its own target size, while
                // netprogvalue below measures against the whole file length.
                double progvalue=(double)(partread)/(size);
    			listener.setFileProgressText("Progress of each split file: "+(ctx.partno+1)+"/"+ parts +" " + (int)(progvalue*100) + "%");
    			listener.setFileProgress( (int)(progvalue*100) );
    			
    			double netprogvalue=(double)(net)/(fileLength);
    			listener.setTotalProgressText("Total Progress of Splitting: " + (int)(netprogvalue*100) + "%");
    			listener.setTotalProgress( (int)(netprogvalue*100) );
                
                // The loop keeps reading until the part reaches its target size or the source
                // ends; either way partread is reset for the next part.
                if (partread < size) {
                	ctx.outputStreams[ctx.partno].flush();
                	if (read != -1) {
                		continue;
                	}
                }
                partread=0;
                break;
            }
            ctx.outputStreams[ctx.partno].close();
            // Writes only the bare part name, without a directory, because FileMerger resolves
            // names against the list file's folder.
            ctx.mergePrinter.println(name+"."+ctx.partno+".split");
            
            
            // From the second part on, prefix is "+", giving a line such as copy /B
            // "a.0.split"+"a.1.split" /B "a".
            ctx.batPrinter.print(ctx.prefix+"\""+name + "."+ctx.partno+".split"+"\"");
            // Each single quote in the name becomes '\'', which closes the quoted string, adds an
            // escaped quote and reopens the string.
            ctx.shPrinter.print(" '"+name.replace("'", "'\\''") + "."+ctx.partno+".split"+"'");
            
			ctx.prefix="+";
            ctx.partno++;
            
            
		}
        	
            ctx.inputStream.close();
            
            ctx.mergePrinter.close();
            
            
            ctx.batPrinter.print(" /B "+"\""+name+"\"");
            ctx.batPrinter.close();
            
            ctx.shPrinter.print(" >'"+name.replace("'", "'\\''")+"'");
            ctx.shPrinter.close();
            
            listener.setStatus("Status:Splitting Completed");
            listener.enableStartButton();
    		listener.stopFileProgressIndeterminate();
    		listener.setFileProgress(100);
    		listener.stopTotalProgressIndeterminate();
    		listener.setTotalProgress(100);
    		
        }
        catch (Exception e) {
        	listener.setStatus("Status:Splitting Failed");
        	listener.enableStartButton();
        	listener.stopFileProgressIndeterminate();
        	listener.stopTotalProgressIndeterminate();
        }
        finally{
        	try{
        		
        		SplitContext.closeQuietly(ctx.inputStream);
                SplitContext.closeQuietly(ctx.mergePrinter);
                // partno indexes the part being written if the split stopped partway, so that
                // stream is the one closed here.
                SplitContext.closeQuietly(ctx.outputStreams[ctx.partno]);
                SplitContext.closeQuietly(ctx.batPrinter);
                SplitContext.closeQuietly(ctx.shPrinter);
        		
        	}catch(Exception exc){
        	}
        }
	}
}
