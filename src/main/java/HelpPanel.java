/*
 * Shows fixed usage instructions for splitting and merging as green-on-black, read-only,
 * word-wrapped text that fills a 356 by 326 panel, which MainFrame swaps into its content area.
 */
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public final class HelpPanel extends JPanel{
	
	 private JTextArea helpTextArea;
	  
	public HelpPanel() {
		this.setSize(356,326);
		// With no layout manager, the text area shows only because of the explicit setBounds
		// below, which makes it cover the whole panel.
		this.setLayout(null);
		// The two arguments are rows and columns and only shape the preferred size; the bounds set
		// below decide what is actually shown.
		this.helpTextArea = new JTextArea(356,326);
		this.helpTextArea.setBackground(Color.BLACK);
		this.helpTextArea.setForeground(Color.GREEN);
		this.helpTextArea.setBounds(0,0,356,326);
		this.helpTextArea.setText("How to use WoodCutter:-\n"
	       		+"This is a free small utility software which provides functionality to break a file into smaller sizes, and then join "
	       		+"it in the correct order when the need arises.\n\n"+
	       		"When we need to split a file, select the file which needs to be split, specify the maximum size of split file and start the "
	       		+"process of splitting.\n\nThis process results in number of split files along with a merge file.\n"
	       		+"When we need to merge the files, all the files including "
	       		+ "merge file must be present in same directory,select the merge file and start process of merging."
	       		+ "This will produce the original file.\n\n"
	       		+"Merging can also be done by executing batch "
	       		+ "or shell script file for Windows and Linux systems respectively, while keeping all the split files "
	       		+ "as well as batch/shell script in same directory.");
		this.helpTextArea.setEditable(false);
		this.helpTextArea.setLineWrap(true);
		// Wrapping at word boundaries lets the long paragraphs fit the fixed 356-pixel width
		// instead of running off the right edge.
		this.helpTextArea.setWrapStyleWord(true);
		this.helpTextArea.setEnabled(true);
		this.add(this.helpTextArea);
		this.helpTextArea.setVisible(true);
		this.setVisible(true);
	}
}
