/*
 * Shows one image from the class path stretched over a fixed 356 by 326 area, the size AboutPanel
 * uses, while the no-argument constructor loads nothing.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public final class ImagePanel extends JPanel {

	private BufferedImage image;

    public final void paintComponent(Graphics g) {
    	
        super.paintComponent(g);

        g.drawImage(image,0, 0, 356, 326, null);
    }
    
    public ImagePanel(final String fileName){
    	try{
    		
            // Resolved through the context class loader, so fileName is a resource path; a read
            // failure leaves image null.
            image=ImageIO.read(Thread.currentThread().getContextClassLoader().getResource( fileName ) );
            
    	}catch(final IOException exc){
    		
    	}
    	  this.setLayout(null);
          this.setSize(356, 326);
          this.setVisible(true);
    }
    
    public ImagePanel(){
        
    }
    
}
