/*
 * Builds a fixed-size about panel from labels, a read-only text area and two buttons styled as
 * links, all placed with absolute pixel bounds. The panel is also its own mouse and action
 * listener. Clicking the contact label opens the desktop mail client, and each button's action
 * command picks which page openLink hands to the desktop browser. Hovering any component that has
 * this listener turns the whole panel's cursor into a hand, and leaving restores the default. The
 * contribution address and the button text are stored shifted and restored by decode during
 * construction, so openLink depends on initComponents having set contributionLink first.
 */
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public final class AboutPanel extends JPanel implements ActionListener,MouseListener {
	
	

    /** Creates new form AboutPanel */
    public AboutPanel() {
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panel = new JPanel();
        feedbackLabel = new JLabel();
        contributionLabel = new JLabel();
        suggestionLabel = new JLabel();
        contactLabel = new JLabel();
        developerLabel = new JLabel();
        versionLabel = new JLabel();
        scrollPane=new JScrollPane();
        donationText=new JTextArea();
        contributionButton=new JButton();
        releaseButton=new JButton();
        
        // With a null layout nothing is sized automatically, so each child needs its own setBounds
        // call below or it stays zero-sized and does not show.
        setLayout(null);

		setSize(356, 326);
        panel.setLayout(null);

        feedbackLabel.setText("Visit Web-blog for feedback:-");
        panel.add(feedbackLabel);
        feedbackLabel.setBounds(0, 80, 340, 14);
        feedbackLabel.setEnabled(true);
       
        contributionLabel.setText("Visit for Contributions:-");
        panel.add(contributionLabel);
        contributionLabel.setBounds(0, 270, 340, 14);
        contributionLabel.setEnabled(true);

        suggestionLabel.setText("For Suggetions, Feedback or bugs:-");
        panel.add(suggestionLabel);
        suggestionLabel.setBounds(0, 40, 340, 14);

        contactLabel.setText("<html>Contact:- <a href='mailto:developer@mail.example'>developer@mail.example</a></html>");
        panel.add(contactLabel);
        // A JLabel does not follow the HTML link it displays; the click is handled by mouseClicked
        // through this listener instead.
        contactLabel.addMouseListener(this);
        contactLabel.setBounds(0, 60, 340, 14);
        
        // Restored once here with decode; openLink later builds the browser URI from this field,
        // so it must be set before any button can be pressed.
        contributionLink=decode("lxxt>33neze1ty~~pi2fpskwtsx2gsq3644<34:3gsrxvmfyxmsrw2lxqp");
        // Button markup is stored shifted the same way and restored by decode on the next line.
        String contributionHtml="@lxqpB@e$lvijA+lxxt>33neze1ty~~pi2fpskwtsx2gsq3644<34:3gsrxvmfyxmsrw2lxqp+Blxxt>33neze1ty~~pi2fpskwtsx2gsq3644<34:3gsrxvmfyxmsrw2lxqp@3eB@3lxqpB";
        
        contributionButton.setText(decode(contributionHtml));
        contributionButton.setHorizontalAlignment(SwingConstants.LEFT);
        contributionButton.setVerticalAlignment(SwingConstants.TOP);
        // This call and the paint flags below remove the border, fill and focus painting so the
        // button looks like plain link text but still fires action events.
        contributionButton.setBorder(null);
        contributionButton.setFocusPainted(false);
    	contributionButton.setRolloverEnabled(false);
    	contributionButton.setContentAreaFilled(false);
    	contributionButton.setBorderPainted(false);
    	contributionButton.setOpaque(false);
    	contributionButton.addMouseListener(this);
    	contributionButton.addActionListener(this);
    	// Command "2" routes clicks to openLink(2), the contribution page; releaseButton below
    	// uses "1" for the release page.
    	contributionButton.setActionCommand("2");
        
        releaseButton.setText("<html><a href='http://blog.example'>WoodCutter Release Page</a></html>");
        releaseButton.setHorizontalAlignment(SwingConstants.LEFT);
        releaseButton.setVerticalAlignment(SwingConstants.TOP);
    	releaseButton.setFocusPainted(false);
    	releaseButton.setRolloverEnabled(false);
    	releaseButton.setContentAreaFilled(false);
    	releaseButton.setBorder(null);
    	releaseButton.setBorderPainted(false);
    	releaseButton.setOpaque(false);
    	releaseButton.addMouseListener(this);
    	releaseButton.addActionListener(this);
    	releaseButton.setActionCommand("1");
    	
        developerLabel.setText("Developer: Jane Doe");
        panel.add(developerLabel);
        developerLabel.setBounds(0, 20, 350, 14);

        

        versionLabel.setText("WoodCutter 1.0");
        panel.add(versionLabel);
        versionLabel.setBounds(0, 0, 350, 14);
        
        donationText.setColumns(20);
        donationText.setEditable(false);
        donationText.setLineWrap(true);
        donationText.setRows(5);
        donationText.setText("Though the software is a freeware and can be distributed freely, development costs both time and money.\nThus if the software has been useful to you and you have liked the software, or it has helped positively in the productivity of your organization, please consider contributing some money to assist the development.");
        donationText.setWrapStyleWord(true);
        // The text area sits inside the scroll pane's viewport, so the scroll pane, not the text
        // area, is added to the panel and given bounds.
        scrollPane.setViewportView(donationText);
       	
        panel.add(scrollPane);
        // Spans y 130 to 270, ending where contributionLabel starts at y 270.
        scrollPane.setBounds(0, 130,356, 140);
        
        panel.add(contributionButton);
        contributionButton.setBounds(0, 290, 350, 23);
          
        panel.add(releaseButton);
        releaseButton.setBounds(0, 100, 350, 23);
        
        add(panel);
        // Same 356 by 326 size as the outer panel, so the inner panel fills it exactly.
        panel.setBounds(0, 0, 356, 326);
        setEnabled(true);
		setVisible(true);
    }

    private JButton contributionButton;
    private JButton releaseButton;
    private JLabel versionLabel;
    private JLabel developerLabel;
    private JLabel contactLabel;
    private JLabel feedbackLabel;
    private JLabel suggestionLabel;
    private JLabel contributionLabel;
    private JPanel panel;
    private JScrollPane scrollPane;
    private JTextArea donationText;
    private String contributionLink;
    
    @Override
    public final void mouseClicked(final MouseEvent e) {
    	
    	// contactLabel is the only JLabel registered with this listener, so only contact clicks
    	// get past this test; mouse clicks on the buttons fail it and are handled by
    	// actionPerformed.
    	if((e.getComponent())instanceof JLabel){
    		System.out.println("\n\nI got success");
    		// Without this check, getDesktop throws UnsupportedOperationException on platforms
    		// with no desktop integration.
    		if (Desktop.isDesktopSupported()) {
    		    Desktop desktop = Desktop.getDesktop();
    		    URI uri_mail = null;
    		     
    		    try {
					uri_mail = new URI("mailto:developer@mail.example");
				} catch (URISyntaxException e1) {
				}
    		    
    		    try {
					// If the mail client cannot be launched, the IOException is swallowed and
					// nothing is shown to the user.
					desktop.mail(uri_mail);
				} catch (IOException e1) {
				}
    		}
    	}
    }

	@Override
	public final void mousePressed(final MouseEvent arg0) {
		
		
	}

	@Override
	public final void mouseReleased(final MouseEvent arg0) {
		
		
	}
	

    private Cursor handCursor;
    private Cursor exitCursor;
   @Override
	public final void mouseEntered(final MouseEvent e) {
    	 // The cursor is set on the panel itself, not on the hovered component, so the hand stays
    	 // over the whole panel until an exit event arrives.
    	 handCursor=new Cursor( Cursor.HAND_CURSOR );
         this.setCursor(handCursor);
	}

	@Override
	public final
	void mouseExited(final MouseEvent e) {
		exitCursor=new Cursor( Cursor.DEFAULT_CURSOR );
		this.setCursor(exitCursor);
		
		
		
	}

	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Two independent checks; any command other than "1" or "2" does nothing.
		if(arg0.getActionCommand().equals("1")){
			openLink(1);
		}
		
		if(arg0.getActionCommand().equals("2")){
			openLink(2);
		}
	}
	
	/**
	 * Builds the URIs for both pages, then browses only the one that num selects: 1 for the
	 * release page, 2 for contributionLink.
	 */
	private void openLink(final int num){
    	if (Desktop.isDesktopSupported()) {
		    Desktop desktop = Desktop.getDesktop();
		    URI uri_browse = null;
		     URI contribution_browse=null;
		    try {
				uri_browse= new URI("http://blog.example/2009/07/woodcutter.html");
				contribution_browse=new URI(contributionLink);
				
			} catch (URISyntaxException e1) {
			}
		    
		    if(num==1){
		    	try {
					desktop.browse(uri_browse);
					
				} catch (IOException e1) {
				}
		    }
		    
		    if(num==2){
		    	try {
					desktop.browse(contribution_browse);
					
				} catch (IOException e1) {
				}
		    }
		}
	}
	
	/**
	 * Subtracts 4, the length of the four-letter literal, from each character code; for example
	 * 'e' (101) becomes 'a' (97). An empty input gives an empty string.
	 */
	private static String decode(final String enc) {
		    char[] charArray = enc.toCharArray();
		    StringBuilder st = new StringBuilder("");
		    for (final char ch : charArray) {
		      st.append((char) (ch - "halo".length()));
		    }
		    return st.toString();
  }

}
