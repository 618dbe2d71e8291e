/*
 * Provides the split screen: the user picks a source file, a maximum part size as a whole number
 * with a unit, and optionally a separate destination folder, then starts a FileSplitter run.
 * Widgets are built and placed with absolute bounds in an instance initializer. actionPerformed
 * handles a checkbox toggle, two browse dialogs and a start command. The start command checks the
 * fields in a fixed order and then hands the raw text of the paths, size and unit to a new worker.
 * The public setters take status text, progress values and the start-button reset.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

public final class SplitPanel extends JPanel implements ActionListener{
	
    //File Chooser:-
	   private JFileChooser fileChooser;
         
	//The folder last used for Open
	private File lastDirectory;
	{
		// Shared by both browse dialogs, so picking a source file also sets where the destination
		// dialog opens, and the reverse.
		lastDirectory = null;
	}
	/**
	 * Set only through the browse dialogs; the split run reads the text fields, so typed paths are
	 * used as they stand.
	 */
	private File sourceFile;
       private File destFile;

	private JButton browseSourceButton;
	private JButton browseDestButton;
	private JButton startButton;
	/**
	 * Its selected label is passed to the worker as text together with the size digits.
	 */
	private JComboBox<String> sizeUnitBox;
	private JLabel maxSizeLabel;
	private JLabel fileProgressLabel;
	private JLabel totalProgressLabel;
	private JLabel statusLabel;
	private JLabel sourceLabel;
	private JProgressBar fileProgressBar;
	private JProgressBar totalProgressBar;
	private JRadioButton otherDirCheckBox;
	private JTextField sourcePathField;
	private JTextField maxSizeField;
	private JTextField destPathField;
	   
	/**
	 * The instance built at the end of the initializer is replaced with a new one before every
	 * run, so only replacements are started.
	 */
	private FileSplitter splitWorker;
	{
		// The look and feel is applied here as well, before this panel's components exist; if it
		// fails, the exception is dropped and the current one is kept.
		UIManager.LookAndFeelInfo[] installedLookAndFeels=UIManager.getInstalledLookAndFeels();
        boolean useNimbus = false;
        int useIt = 0;
        int index = 0;
        //Uses the last Nimbus look and feel found, else the cross-platform one
        for (UIManager.LookAndFeelInfo laf : installedLookAndFeels) {
            if (laf.getClassName().toLowerCase().contains("nimbus")){
            	useNimbus = true;
            	useIt = index;
            }
            index++;
        }
        try {
        	if(useNimbus) {
        		 UIManager.setLookAndFeel(installedLookAndFeels[useIt].getClassName());
        	}
        	else {
        		 UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        	}	
        } catch (Exception e) {}
		
		// All widgets are created first, so the configuring and adding below never meets a null
		// field.
		this.sourcePathField = new javax.swing.JTextField();
        this.browseSourceButton = new javax.swing.JButton();
        this.sourceLabel = new javax.swing.JLabel();
        this.maxSizeField = new javax.swing.JTextField();
        this.sizeUnitBox = new javax.swing.JComboBox<>();
        this.otherDirCheckBox = new javax.swing.JRadioButton();
        this.destPathField = new javax.swing.JTextField();
        this.browseDestButton = new javax.swing.JButton();
        this.startButton = new javax.swing.JButton();
        this.fileProgressBar = new javax.swing.JProgressBar();
        this.totalProgressBar = new javax.swing.JProgressBar();
        this.fileProgressLabel = new javax.swing.JLabel();
        this.totalProgressLabel = new javax.swing.JLabel();
        this.statusLabel = new javax.swing.JLabel();
        this.maxSizeLabel = new javax.swing.JLabel();

		this.setBorder(javax.swing.BorderFactory
                .createTitledBorder(null,
                        "Split a File",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11),
                        new java.awt.Color(255,0,51)));
		this.setMaximumSize(new java.awt.Dimension(356,326));

		this.browseSourceButton.setText("Browse");
        
        this.browseSourceButton.setActionCommand("Browse1");
        this.browseSourceButton.addActionListener(this);

		this.maxSizeLabel.setText("Maximum size of split file:-");

		// The same three-unit model is set again further down, replacing this one; in both, the
		// first entry, Giga Bytes, starts selected.
		this.sizeUnitBox.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[] { "Giga Bytes", "Mega Bytes", "Kilo Bytes"}));

		this.otherDirCheckBox.setText("Save the split files in different directory");
		this.otherDirCheckBox.setActionCommand("Savetoanother");
		
		this.otherDirCheckBox.addActionListener(this);
		
		this.browseDestButton.setText("Browse");
		
		this.browseDestButton.setActionCommand("Browse2");
		this.browseDestButton.addActionListener(this);
		this.startButton.setText("Start the process of Splitting");
		
		this.startButton.setActionCommand("splitting");
		this.startButton.addActionListener(this);
		this.fileProgressLabel.setText("Progress of each split file:");

		this.totalProgressLabel.setText("Total progress of splitting:");

		this.statusLabel.setText("Status:");

		this.sourceLabel.setText("Open the file to split:-");

		// The destination controls start disabled and follow the checkbox, as handled in the
		// Savetoanother branch.
		this.destPathField.setEnabled(false);
       	this.browseDestButton.setEnabled(false);
        // With no layout manager, each component appears only at the bounds set right after it is
        // added.
        this.setLayout(null);
        this.add(this.browseSourceButton);
        this.browseSourceButton.setBounds(260,40,80,23);
        this.add(this.maxSizeLabel);
        this.maxSizeLabel.setBounds(10,70,180,14);
        this.add(this.sourcePathField);
        this.sourcePathField.setBounds(10,38,240,27);
        this.add(this.maxSizeField);
        this.maxSizeField.setBounds(182,70,60,23);
        this.sizeUnitBox.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[] { "Giga Bytes", "Mega Bytes", "Kilo Bytes"}));
        this.add(sizeUnitBox);
        this.sizeUnitBox.setBounds(245,70,100,20);	
        this.add(otherDirCheckBox);
        this.otherDirCheckBox.setBounds(10,100,310,24);
        this.add(this.destPathField);
        this.destPathField.setBounds(10,130,240,27);
        this.add(this.browseDestButton);
        this.browseDestButton.setBounds(260,130,80,23);
        this.add(this.startButton);
        this.startButton.setBounds(70,170,230,23);
        this.add(this.fileProgressBar);
        this.fileProgressBar.setBounds(10,220,330,19);
        this.add(this.totalProgressBar);
        this.totalProgressBar.setBounds(10,270,330,19);
        this.add(this.fileProgressLabel);
        this.fileProgressLabel.setBounds(10,200,330,14);
        this.add(this.totalProgressLabel );
        this.totalProgressLabel.setBounds(10,250,330,14);
        this.add(this.statusLabel);
        this.statusLabel.setBounds(10,290,330,14);
        this.add(sourceLabel); 
        this.sourceLabel.setBounds(10,20,330,14);
        //Setting the Panel Size:-
        this.setSize(356,326);
		this.setBackground(new java.awt.Color(224,223,227));
		// Passing this panel lets the worker report back through the setters below.
		this.splitWorker = new FileSplitter(this);
	}
	
	/**The methods by which the other classes like:FileSplitter.java can communicate to this Panel:*/
	//1.Setting the current status
	public final void setStatus(String status) {
		this.statusLabel.setText(status);
	}
	
	//2.Setting the progress of each file
	public final void setFileProgressText(String fileProgress) {
		this.fileProgressLabel.setText(fileProgress);
	}
	
	//3.Setting Total Progress
	public final void setTotalProgressText(String totalProgress) {
		this.totalProgressLabel.setText(totalProgress);
	}
	
	//4.Setting Maximum of attribute of split file
	public final void setFileProgressMax(int max) {
		this.fileProgressBar.setMaximum(100);
	}
	
	//5.Setting Maximum of split operation
	public final void setTotalProgressMax(int max) {
		this.totalProgressBar.setMaximum(100);
	}

	
	//6.Stopping the Indeterminate ProgressBar of Individual Files
	public final void stopFileProgressIndeterminate() {
		// Must be called before progress values become visible, because an indeterminate bar
		// animates instead of showing its value.
		this.fileProgressBar.setIndeterminate(false);
	}
	
	//7.Stopping the Indeterminate ProgressBar of split Operation
	public final void stopTotalProgressIndeterminate() {
		this.totalProgressBar.setIndeterminate(false);
	}
	
	//8.Indicating the split part file progress
	public final void setFileProgress(int fileProgress) {
		// The value counts against the bar's maximum set in setFileProgressMax and shows only
		// after stopFileProgressIndeterminate.
		this.fileProgressBar.setValue(fileProgress);
	}
	
	//9.Indicating the total progress of Operation
	public final void setTotalProgress(int totalProgress) {
		// Same as above for the overall bar, which shows only after
		// stopTotalProgressIndeterminate.
		this.totalProgressBar.setValue(totalProgress);
	}
	
	//10.To enable the Start Button again
	public final void enableStartButton() {
		// Restores the button that was disabled when the run started; until this is called, no
		// further split can be started from this panel.
		this.startButton.setEnabled(true);
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		
		// Only the enabled state changes; a destination left in the field is ignored while the
		// checkbox is cleared, because the start branch then passes an empty string.
		if(event.getActionCommand()=="Savetoanother") {
       	 if(this.otherDirCheckBox.isSelected()) {
       		 this.destPathField.setEnabled(true);
           	this.browseDestButton.setEnabled(true);
       	 }
       	 else {
       		this.destPathField.setEnabled(false);
        	this.browseDestButton.setEnabled(false); 
       	 }
        }
       if(event.getActionCommand()=="Browse1") {
    	   
    	   // A new chooser is made on each click so that it opens in the most recently used
    	   // folder, or in its default folder before any choice.
    	   this.fileChooser = null;
	    	if(SplitPanel.this.lastDirectory == null)
	    	   fileChooser = new JFileChooser();
	       else
	    	   fileChooser = new JFileChooser(SplitPanel.this.lastDirectory);
	       fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	       fileChooser.setAcceptAllFileFilterUsed(false);
	       
	       // A null parent means the dialog is not tied to this panel's window.
	       int returnValue = fileChooser.showOpenDialog(null);
	       if(returnValue == JFileChooser.APPROVE_OPTION) {
	    	   try {
		    	   this.sourceFile = fileChooser.getSelectedFile();
		    	   // The source file's folder becomes the starting folder for the next dialog of
		    	   // either kind.
		    	   this.lastDirectory =  this.sourceFile.getParentFile();
		    	   
		    	   this.sourcePathField.setText(this.sourceFile.getAbsolutePath());
	    	   }
	    	   catch(Exception e) {
	    		   
	    	   }
	       }
       }
       
       if(event.getActionCommand()=="Browse2") {
    	   
    	   this.fileChooser = null;
	    	if(SplitPanel.this.lastDirectory == null)
	    	   fileChooser = new JFileChooser();
	       else
	    	   fileChooser = new JFileChooser(SplitPanel.this.lastDirectory);
	       // Only folders can be picked, since the split parts are written into a folder.
	       fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	       fileChooser.setAcceptAllFileFilterUsed(false);
	       
	       int returnValue = fileChooser.showSaveDialog(null);
	       if(returnValue == JFileChooser.APPROVE_OPTION) {
	    	   try {
		    	   this.destFile = fileChooser.getSelectedFile();
		    	   
		    	   // For a chosen folder this records its parent, so the next dialog opens one
		    	   // level above the chosen destination.
		    	   this.lastDirectory =  this.destFile.getParentFile();
		    	   
		    	   this.destPathField.setText(this.destFile.getAbsolutePath());
	    	   }
	    	   catch(Exception e) {
	    		   
	    	   }
	       }
       }
       
       if(event.getActionCommand()=="splitting") {  
    	   // The size and source fields are always required, while the destination only matters
    	   // when the checkbox is selected; an empty destination with the checkbox cleared passes.
    	   if(this.maxSizeField.getText().equals("") || this.sourcePathField.getText().equals("") || (this.otherDirCheckBox.isSelected() && this.destPathField.getText().equals(""))) {
    		   JOptionPane.showMessageDialog(this,"Please fill the required fields!","Error",JOptionPane.INFORMATION_MESSAGE);
    		   return;
    	   }
    	   else{
    		   // The checks run in this order, traced by example: "abc" or "1.5" fails the
    		   // whole-number parse, "0" fails the zero check, "-5" parses and is non-zero but
    		   // fails the sign check, and "200" goes on to the file check.
    		   boolean isValid = isValidLong(this.maxSizeField.getText());
    		   if(!isValid) {
    			   JOptionPane.showMessageDialog(this,"Please fill maximum size as Integer!","Error",JOptionPane.INFORMATION_MESSAGE);
    			   return;
    		   }
    		   else{
    			   String string = this.maxSizeField.getText();
    			   // This parse cannot throw, because isValidLong has just accepted the same text.
    			   isValid = (Long.parseLong(string)!=0);
    			   if(!isValid) {
    				   JOptionPane.showMessageDialog(this,"Zero is not allowed as Maximum size!","Error",JOptionPane.INFORMATION_MESSAGE);
    				   return;
    			   }
    			   else {
    				   string = this.maxSizeField.getText();
    				   isValid = (Long.parseLong(string)>=0);
    				   if(!isValid) {
        				   JOptionPane.showMessageDialog(this,"Negative Integer is not allowed!","Error",JOptionPane.INFORMATION_MESSAGE);
        				   return;
    				   }
    				   else {
    					   // Existence is checked on the text of the source field, so a typed path
    					   // is validated the same way as a browsed one.
    					   File file = new File(this.sourcePathField.getText());
    					   if(!file.exists()) {
    						   JOptionPane.showMessageDialog(this,"File selected for splitting does not exist!","Error",JOptionPane.INFORMATION_MESSAGE);
            				   return;
    					   }
    					   else {
    						   this.statusLabel.setText("Status:Splitting in Progress");
    						   // Builds a new worker for each run, bound to this panel so that it
    						   // can call the setters above.
    						   if(this.splitWorker!=null) {
                				   this.splitWorker = null;
                				   this.splitWorker = new FileSplitter(SplitPanel.this);
                			   }
        			           // Everything is passed as raw text: the source path, the
        			           // destination path or "" when the checkbox is cleared, the size
        			           // digits such as "200", and the unit label such as "Mega Bytes";
        			           // turning these into a byte count happens in the worker.
        			           this.splitWorker.setParameters(this.sourcePathField.getText(),this.otherDirCheckBox.isSelected() ? this.destPathField.getText() : "", this.maxSizeField.getText(), this.sizeUnitBox.getSelectedItem().toString());
                			   // Both bars animate until their stop methods are called, and the
                			   // start button stays off until enableStartButton, so this button
                			   // cannot start a second run in the meantime.
                			   this.fileProgressBar.setIndeterminate(true);
                			   this.totalProgressBar.setIndeterminate(true);
                			   this.startButton.setEnabled(false);
                			   this.splitWorker.start();
    					   }
    				   }
    			   }
    		   }
    	   }
       }
	}
	
	/**
	 * Returns true only when Long.parseLong accepts the whole text, an optional sign followed by
	 * decimal digits within the long range; "+7" and "-3" pass, while " 7", "7KB" and
	 * "9999999999999999999" fail, and any exception counts as invalid.
	 */
	private static boolean isValidLong(String string) {
		
        try {
            Long.parseLong(string);
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
