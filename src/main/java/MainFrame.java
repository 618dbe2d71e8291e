/*
 * Builds the application's single window: a fixed-size frame with Task and Help menus whose
 * content area shows one panel at a time, starting with a logo image. The four task and help
 * panels are created once up front and reused. Each menu item carries an action command that
 * actionPerformed maps to a panel, and the content GroupLayout swaps that panel in place of the
 * one recorded in currentPanel. The look and feel is chosen before the menu components are
 * created, and pack then sizes the frame to the logo panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class MainFrame extends JFrame implements ActionListener{
	
	   private SplitPanel splitPanel;
	   
	   private MergePanel mergePanel;
	   
	   private AboutPanel aboutPanel;
	   
	   private HelpPanel helpPanel;
	   
	   private ImagePanel logoPanel;
	   
	   /**
	    * The panel the content layout currently holds; it must always match what the layout
	    * manages, because every swap names it as the component to replace.
	    */
	   private JPanel currentPanel;
	   
	   /**
	    * Kept as a field so actionPerformed can call replace on the same layout that was installed
	    * on the content pane.
	    */
	   private GroupLayout contentLayout;
	   
	    private JMenu taskMenu;
	    
	    private JMenu helpMenu;
	    
	    private JMenuBar menuBar;
	    
	    private JMenuItem splitItem;

	    private JMenuItem mergeItem;
	    
	    private JMenuItem howToItem;

	    private JMenuItem aboutItem;

	/** Creates new form MainFrame */
	public MainFrame() {
		
		   this.splitPanel = new SplitPanel();
		   this.mergePanel = new MergePanel();
		   this.aboutPanel = new AboutPanel();
		   this.helpPanel = new HelpPanel();
		   this.logoPanel = new ImagePanel("resources/initialpanellogo.jpg");
		   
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
	        // If setting the look and feel throws, the exception is discarded and whatever look
	        // and feel was active stays in place.
	        try {
	        	if(useNimbus) {
	        		 UIManager.setLookAndFeel(installedLookAndFeels[useIt].getClassName());
	        	}
	        	else {
	        		 UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	        	}	
	        } catch (Exception e) {}
		  
	    	this.menuBar = new JMenuBar();
	        this.taskMenu = new JMenu();
	        this.splitItem = new JMenuItem();
	        this.mergeItem = new JMenuItem();
	        this.howToItem = new JMenuItem();
	        this.aboutItem = new JMenuItem();
	        this.helpMenu = new JMenu();
	         

	        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	        setResizable(false);
	       setTitle("WoodCutter: File Split & Merge Utility");
	        setIconImage((new ImageIcon(getClass().getResource("resources/iconsoftware.gif"))).getImage());
            // The logo panel's own layout holds only a gap with a preferred size of 356 by 326,
            // which gives the panel that preferred size for pack to use; the Short.MAX_VALUE
            // maximum lets it stretch.
            GroupLayout layout = new GroupLayout(logoPanel);
            logoPanel.setLayout(layout);
            layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 356, Short.MAX_VALUE)
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 326, Short.MAX_VALUE)
            );
	        this.taskMenu.setText("Task");

			this.splitItem.setText("Split a  File");
			this.splitItem.setActionCommand("split");
			this.splitItem.addActionListener(this);
	        this.taskMenu.add(this.splitItem);

			this.mergeItem.setText("Join the split Files");
			this.mergeItem.setActionCommand("merge");
			this.mergeItem.addActionListener(this);
	        this.taskMenu.add(this.mergeItem);

	        this.menuBar.add(this.taskMenu);

	        this.helpMenu.setText("Help");

			this.howToItem.setText("How to Use Split & Merge");
			this.aboutItem.setText("About");
			
			this.howToItem.addActionListener(this);
			this.howToItem.setActionCommand("howtouse");
			this.aboutItem.addActionListener(this);
			this.aboutItem.setActionCommand("about");
	        this.helpMenu.add(this.howToItem);

	        this.helpMenu.add(this.aboutItem);

	        this.menuBar.add(this.helpMenu);

	        setJMenuBar(this.menuBar);

	      
	        // The content pane holds exactly one component, stretched in both directions, so
	        // replacing it in this layout changes the whole visible area below the menu bar.
	        this.contentLayout = new GroupLayout(getContentPane());
	        this.getContentPane().setLayout(this.contentLayout);
	        this.contentLayout.setHorizontalGroup(
	            this.contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addComponent(this.logoPanel, GroupLayout.DEFAULT_SIZE, 
	            GroupLayout.DEFAULT_SIZE, 
	            Short.MAX_VALUE)
	        );
	        this.contentLayout.setVerticalGroup(
	            this.contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addComponent(this.logoPanel, GroupLayout.DEFAULT_SIZE, 
	            GroupLayout.DEFAULT_SIZE, 
	            Short.MAX_VALUE)
	        );
	        
	        //The initial panel:-
	        this.currentPanel = this.logoPanel;

	        // pack runs after the menu bar and layout are set, so the frame fits the menu bar plus
	        // the logo panel's 356 by 326 preferred size; with resizing off and no later pack,
	        // this size stays while other panels are shown.
	        pack();
	        // A null argument centers the frame on the screen.
	        setLocationRelativeTo(null);
	    }

		@Override
		public void actionPerformed(ActionEvent event) {
			// The four checks are separate ifs, but each menu item sets a different command, so at
			// most one matches; any other command leaves the content unchanged.
			if(event.getActionCommand()=="split") {
	        	// replace puts the chosen panel where currentPanel sits in both the horizontal and
	        	// vertical groups, so currentPanel has to be updated right after, or the next swap
	        	// would name a panel the layout no longer holds.
	        	this.contentLayout.replace(this.currentPanel,this.splitPanel);
	        	this.currentPanel = this.splitPanel;
	        } 
			if(event.getActionCommand()=="merge") {
	        	this.contentLayout.replace(this.currentPanel,this.mergePanel);
	        	this.currentPanel = this.mergePanel;
	        }
			if(event.getActionCommand()=="howtouse") {
	        	this.contentLayout.replace(this.currentPanel,this.helpPanel);
	        	this.currentPanel = this.helpPanel;
	        }
			if(event.getActionCommand()=="about") {
	        	this.contentLayout.replace(this.currentPanel,this.aboutPanel);
	        	this.currentPanel = this.aboutPanel;
	        } 
		}
	    
		/**
		 * @param args the command line arguments
		 */
		public static void main(String args[]) {
			// The constructor builds and packs the whole window before setVisible shows it.
			MainFrame frame = new MainFrame();
			frame.setVisible(true);
		}
	}
