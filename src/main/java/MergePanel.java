/*
 * Provides the merge screen: the user picks a .merge file and, optionally, a separate output
 * folder, then starts a FileMerger run. Every widget is built and positioned with absolute bounds
 * in an instance initializer, since the class declares no constructor. actionPerformed handles
 * four action commands: two browse dialogs that fill the path fields and remember the last folder,
 * a checkbox toggle that enables the output controls, and a start command that validates input,
 * makes both bars indeterminate, disables the start button and starts a new worker. The public
 * setters that follow take status text, progress values and the start-button reset.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

public final class MergePanel extends JPanel implements ActionListener{
	
	  /**
	   * Rebuilt on each browse so that the dialog opens in the current lastDirectory.
	   */
	  private JFileChooser fileChooser;
         
	//The folder last used for Open
	private File lastDirectory;
	{
		// Shared by both browse actions, so choosing a merge file also sets where the
		// output-folder dialog opens, and the reverse.
		lastDirectory = null;
	}
	/**
	 * Set only through the browse dialog; the merge run reads mergePathField instead, so a path
	 * typed by hand is used as well.
	 */
	private File mergeFile;
    private File outputFile;

	private JButton browseMergeButton;
	private JButton browseOutputButton;
	private JButton startButton;
	private JLabel mergeFileLabel;
	private JLabel fileMergeLabel;
	private JLabel totalMergeLabel;
	private JLabel statusLabel;
	private JProgressBar fileMergeBar;
	private JProgressBar totalMergeBar;
	private JRadioButton otherDirCheckBox;
	private JTextField mergePathField;
	private JTextField outputPathField;
	   
	/**
	 * The instance made at the end of the initializer is replaced with a new one before every run,
	 * so only replacements are ever started.
	 */
	private FileMerger mergeWorker;
	{
		// Each panel applies the look and feel in its own initializer, before its components are
		// created; a failure is dropped and the current look and feel is kept.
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
		
		// All widgets are created before any is configured or added, so none of the setters below
		// meets a null field.
		this.mergeFileLabel = new javax.swing.JLabel();
       	this.mergePathField = new javax.swing.JTextField();
        this.browseMergeButton = new javax.swing.JButton();
        this.outputPathField = new javax.swing.JTextField();
        this.browseOutputButton = new javax.swing.JButton();
        this.otherDirCheckBox = new javax.swing.JRadioButton();
        this.fileMergeBar = new javax.swing.JProgressBar();
        this.totalMergeBar = new javax.swing.JProgressBar();
        this.fileMergeLabel = new javax.swing.JLabel();
        this.totalMergeLabel = new javax.swing.JLabel();
        this.statusLabel = new javax.swing.JLabel();
        this.startButton = new javax.swing.JButton();
		
		this.setBorder(javax.swing.BorderFactory
                .createTitledBorder(null,
                        "Merge the Split Files",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11),
                        new java.awt.Color(255,0,51)));
		this.setMaximumSize(new java.awt.Dimension(356,326));
		
		// With no layout manager, each component added below appears only at the bounds set right
		// after it is added.
		this.setLayout(null);
        
      

        this.mergeFileLabel.setText("Open the Merge File(.merge):-");

        
        this.browseMergeButton.setText("Browse");
        
        this.browseMergeButton.setActionCommand("browse1");
        this.browseMergeButton.addActionListener(this);

        this.browseOutputButton.setText("Browse");
       
        this.browseOutputButton.setActionCommand("browse2");
        this.browseOutputButton.addActionListener(this);

        this.otherDirCheckBox.setText("Save the Obtained File in different directory");
      
        this.otherDirCheckBox.setActionCommand("savetoanother");
		this.otherDirCheckBox.addActionListener(this);

        this.fileMergeLabel.setText("Progress of merging of individual file:");

        this.totalMergeLabel.setText("Total Progress of Merging:");

        this.statusLabel.setText("Status:");

        this.startButton.setText("Start the process of Merging");
        
        this.startButton.setActionCommand("merging");
        
        this.startButton.addActionListener(this);
        
		
		// The output controls start disabled and are enabled only while the checkbox is selected,
		// as handled in the savetoanother branch.
		this.outputPathField.setEnabled(false);
        this.browseOutputButton.setEnabled(false);
		
		this.add(mergeFileLabel);
		this.mergeFileLabel.setBounds(10,20,240,14);
	    this.add(mergePathField);
	    this.mergePathField.setBounds(10,40,240,27);
	    this.add(browseMergeButton);
	    this.browseMergeButton.setBounds(260,40,80,23);
	    this.add(outputPathField);
	    this.outputPathField.setBounds(10,100,240,27);
	    this.add(browseOutputButton);
	    this.browseOutputButton.setBounds(260,100,80,23);
	    this.add(otherDirCheckBox);
	    this.otherDirCheckBox.setBounds(10,70,310,23);
	    this.add(fileMergeBar);
	    this.fileMergeBar.setBounds(10,200,330,19);
	    this.add(totalMergeBar);
	   	this.totalMergeBar.setBounds(10,250,330,19);
	   	this.add(fileMergeLabel);
	   	this.fileMergeLabel.setBounds(10,180,330,14);
	   	this.add(totalMergeLabel);
	   	this.totalMergeLabel.setBounds(10,230,330,14);
	   	this.add(statusLabel);
	   	this.statusLabel.setBounds(10,280,330,14);
	   	this.add(this.startButton);
	   	this.startButton.setBounds(60,140,230,23);
	//Setting the Panel Size:-
       	this.setBackground(new java.awt.Color(224,223,227));
       	this.setSize(356,326);
		this.mergeWorker = new FileMerger();
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
       if(event.getActionCommand()=="browse1") {
    	   
    	   // A new chooser is made on each click so that it starts in the most recently used
    	   // folder, or in the chooser's default folder when none has been chosen yet.
    	   this.fileChooser = null;
	    	if(MergePanel.this.lastDirectory == null)
	    	   fileChooser = new JFileChooser();
	       else
	    	   fileChooser = new JFileChooser(MergePanel.this.lastDirectory);
	       fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	       fileChooser.setAcceptAllFileFilterUsed(false);
	       
	       // A null parent means the dialog is not tied to this panel's window.
	       int returnValue = fileChooser.showOpenDialog(null);
	       if(returnValue == JFileChooser.APPROVE_OPTION) {
	    	   try {
		    	   this.mergeFile = fileChooser.getSelectedFile();
		    	   // The merge file's folder becomes the starting folder for the next dialog of
		    	   // either kind.
		    	   this.lastDirectory =  this.mergeFile.getParentFile();
		    	   
		    	   this.mergePathField.setText(this.mergeFile.getAbsolutePath());
	    	   }
	    	   catch(Exception e) {
	    		   
	    	   }
	       }
       }
       
       if(event.getActionCommand()=="browse2") {
    	   
    	   this.fileChooser = null;
	    	if(MergePanel.this.lastDirectory == null)
	    	   fileChooser = new JFileChooser();
	       else
	    	   fileChooser = new JFileChooser(MergePanel.this.lastDirectory);
	       // Only folders can be picked here, since the merged output is placed in a folder rather
	       // than named as a file.
	       fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	       fileChooser.setAcceptAllFileFilterUsed(false);
	       
	       int returnValue = fileChooser.showSaveDialog(null);
	       if(returnValue == JFileChooser.APPROVE_OPTION) {
	    	   try {
		    	   this.outputFile = fileChooser.getSelectedFile();
		    	   
		    	   // For a chosen folder this records its parent, so the next dialog opens one
		    	   // level above the chosen output folder.
		    	   this.lastDirectory =  this.outputFile.getParentFile();
		    	   
		    	   this.outputPathField.setText(this.outputFile.getAbsolutePath());
	    	   }
	    	   catch(Exception e) {
	    		   
	    	   }
	       }
       }
       
       if(event.getActionCommand()=="merging") {
    	   
    	   // The merge path is always required, but the output path only when the checkbox is
    	   // selected; for example, an empty output field with the checkbox cleared passes this
    	   // check.
    	   if(this.mergePathField.getText().equals("") || ((this.otherDirCheckBox.isSelected() && this.outputPathField.getText().equals("")))) {
    		   JOptionPane.showMessageDialog(this,"Please fill the required fields","Error",JOptionPane.INFORMATION_MESSAGE);
    		   return;
    	   }
    	   else {
    		   // Existence is checked on the text of the field rather than on mergeFile, so a
    		   // typed path is validated the same way as a browsed one.
    		   File file = new File(this.mergePathField.getText());
    		   if(!file.exists()) {
    			   JOptionPane.showMessageDialog(this,"The merge file does not exist","Error",JOptionPane.INFORMATION_MESSAGE);
    			   return;
    		   }
    		   else {
    			   // The extension test ignores case: "parts.MERGE" passes, while
    			   // "parts.merge.txt" is rejected with a message and nothing is started.
    			   if(!this.mergePathField.getText().toLowerCase().endsWith(".merge")) {
    				   JOptionPane.showMessageDialog(this,"Please select the file with .merge extension","Error",JOptionPane.INFORMATION_MESSAGE);
    			   }
    			   else {
    				   this.statusLabel.setText("Status:Merging in Progress");
    				   // Builds a new worker for each run and passes this panel to it, which is
    				   // what lets it call the setters below.
    				   if(this.mergeWorker!=null) {
        				   this.mergeWorker = null;
        				   this.mergeWorker = new FileMerger(this);
        			   }
    				   // With the checkbox cleared, null is passed as the output path, even if the
    				   // output field still holds a folder chosen earlier.
    				   if(this.otherDirCheckBox.isSelected() && this.outputPathField.getText()!=null)
    			          this.mergeWorker.setPaths(this.mergePathField.getText(),this.outputPathField.getText());
    				   else 
    					   this.mergeWorker.setPaths(this.mergePathField.getText(),null);
       			       // Both bars animate until their stop methods below are called, and the
       			       // start button stays off until enableStartButton is called, so this button
       			       // cannot start a second run in the meantime.
       			       this.fileMergeBar.setIndeterminate(true);
       			       this.totalMergeBar.setIndeterminate(true);
       			       this.startButton.setEnabled(false);
       			       this.mergeWorker.start();
    			   }
    		   }
    	   }
       }
       
       // Only the enabled state changes; any text already in the output field stays and is simply
       // not used while the checkbox is cleared.
       if(event.getActionCommand()=="savetoanother") {
           	 if(this.otherDirCheckBox.isSelected()) {
           		 this.outputPathField.setEnabled(true);
               	 this.browseOutputButton.setEnabled(true);
           	 }
           	 else {
           		this.outputPathField.setEnabled(false);
            	this.browseOutputButton.setEnabled(false); 
           	 }
        }
	}
	
	/*All these methods are required for FileMerger Class to communicate to us*/
	
	//1.Setting the current status
	public final void setStatus(String status) {
		this.statusLabel.setText(status);
	}
	
	//2.Setting the progress of each file
	public final void setFileMergeText(String fileMerge) {
		this.fileMergeLabel.setText(fileMerge);
	}
	
	//3.Setting Total Progress
	public final void setTotalMergeText(String totalMerge) {
		this.totalMergeLabel.setText(totalMerge);
	}
	
	//4.Setting Maximum of individual file progress
	public final void setFileMergeMax(int max) {
		this.fileMergeBar.setMaximum(100);
	}
	
	//5.Setting Maximum of merge operation
	public final void setTotalMergeMax(int max) {
		this.totalMergeBar.setMaximum(100);
	}

	
	//6.Stopping the Indeterminate ProgressBar of Individual Files
	public final void stopFileMergeIndeterminate() {
		// Must be called before progress values become visible, because an indeterminate bar
		// animates instead of showing its value.
		this.fileMergeBar.setIndeterminate(false);
	}
	
	//7.Stopping the Indeterminate ProgressBar of merge Operation
	public final void stopTotalMergeIndeterminate() {
		this.totalMergeBar.setIndeterminate(false);
	}
	
	//8.Indicating the individual file merge progress
	public final void setFileMergeProgress(int fileProgress) {
		// The value counts against the bar's maximum set in setFileMergeMax; it shows only after
		// stopFileMergeIndeterminate.
		this.fileMergeBar.setValue(fileProgress);
	}
	
	//9.Indicating the total progress of Operation
	public final void setTotalMergeProgress(int totalProgress) {
		// Same as above for the overall bar, which shows only after stopTotalMergeIndeterminate.
		this.totalMergeBar.setValue(totalProgress);
	}
	
	//10.To enable the Start Button again
	public final void enableStartButton() {
		// Restores the button that was disabled when the run started; until this is called, no
		// further merge can be started from this panel.
		this.startButton.setEnabled(true);
	}
}
